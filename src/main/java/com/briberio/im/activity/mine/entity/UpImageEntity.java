package com.briberio.im.activity.mine.entity;

/**
 * Reply of the upload call: public URL of the stored file.
 */
public class UpImageEntity {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
