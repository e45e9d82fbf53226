package com.briberio.im.activity.find.entity;

/**
 * Web address of the shop.
 */
public class ShopUrlEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
