/*
 * Read-only holder for one saved article: an id, a cover image, a title, body text and the time it
 * was saved. It has no setters or constructor, so no shown code writes its fields.
 */
package com.briberio.im.activity.mine.entity;

/**
 * A collected news article.
 */
public class MineCollectEntity {

    private String newsId;
    private String cover;
    private String title;
    private String content;
    private long cltTime;

    public String getNewsId() {
        return newsId;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCltTime() {
        return cltTime;
    }
}
