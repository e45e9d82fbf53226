package com.briberio.im.activity.wallet.entity;

/**
 * One name/value row of a record's detail.
 */
public class DetailEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
