/*
 * Holds one article's title, body and creation time, plus the collected flag. The flag is a
 * string, so it is compared as the text "0" or "1" rather than as a number.
 */
package com.briberio.im.activity.find.entity;

/**
 * A news article plus whether I collected it.
 */
public class NewsDetailEntity {

    private String title;
    private String content;
    private long creTime;
    private String collect; // "0"/"1"

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreTime() {
        return creTime;
    }

    public String getCollect() {
        return collect;
    }
}
