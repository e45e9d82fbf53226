/*
 * Read-only system message. It holds an id, a title, a body and a publish time, and
 * SystemNewsAdapter binds the last three into its rows.
 */
package com.briberio.im.activity.news.entity;

/**
 * A system message in the list.
 */
public class SystemMsgEntity {

    private String mid;
    private String title;
    private String content;
    private String publishTime;

    public String getMid() {
        return mid;
    }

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
