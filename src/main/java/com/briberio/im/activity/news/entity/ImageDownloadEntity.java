package com.briberio.im.activity.news.entity;

/**
 * Event: an image with this uuid finished downloading.
 */
public class ImageDownloadEntity {

    private String tag;
    private String uuid;

    public ImageDownloadEntity(String tag, String uuid) {
        this.tag = tag;
        this.uuid = uuid;
    }

    public String getTag() {
        return tag;
    }

    public String getUuid() {
        return uuid;
    }
}
