/*
 * Holds one news list item: id, title, body text, cover image and a creation time kept as a long,
 * all read-only.
 */
package com.briberio.im.activity.find.entity;

/**
 * A news item in a category list.
 */
public class HotNewsEntity {

    private String id;
    private String title;
    private String content;
    private String cover;
    private long creTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public long getCreTime() {
        return creTime;
    }
}
