package com.briberio.im.activity.mine.entity;

/**
 * Settings text; data holds the customer-service phone.
 */
public class AboutUsEntity {

    private String data;

    public String getData() {
        return data;
    }
}
