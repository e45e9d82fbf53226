/*
 * Holds a system message's title, body and publish time as read-only strings. The body is HTML, so
 * it needs HTML rendering.
 */
package com.briberio.im.activity.find.entity;

/**
 * One system message.
 */
public class MsgDetailEntity {

    private String title;
    private String content; // HTML
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
