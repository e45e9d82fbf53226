package com.briberio.im.activity.news.entity;

/**
 * A red-packet cover image.
 */
public class GiftCoverEntity {

    private String cover;

    public String getCover() {
        return cover;
    }
}
