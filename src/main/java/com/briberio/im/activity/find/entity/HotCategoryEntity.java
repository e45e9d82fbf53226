/*
 * Pairs a category id with its display name, both read-only.
 */
package com.briberio.im.activity.find.entity;

/**
 * A news category.
 */
public class HotCategoryEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
