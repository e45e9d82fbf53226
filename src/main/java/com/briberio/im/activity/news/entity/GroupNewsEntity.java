/*
 * One announcement with its id, title, text, image list, author and publish time; for the group
 * rules only content is filled.
 */
package com.briberio.im.activity.news.entity;

/**
 * A group announcement, or the group rules (content only).
 */
public class GroupNewsEntity {

    private String noticeId;
    private String title;
    private String content;
    /**
     * split(",") on "a,b" gives two URLs, but an empty or null string must be checked first.
     */
    private String images; // comma-separated URLs
    private String userName;
    private String publishTime;

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getUserName() {
        return userName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
