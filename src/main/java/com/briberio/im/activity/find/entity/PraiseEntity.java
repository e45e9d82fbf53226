/*
 * Carries one notice about a moment of mine: who acted (name and avatar), what they wrote, when it
 * happened, and a resourceUrl.
 */
package com.briberio.im.activity.find.entity;

/**
 * A like/comment notice on one of my moments.
 */
public class PraiseEntity {

    private String id;
    private String userName;
    private String avatar;
    private String content;
    private String publishTime;
    private String resourceUrl;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
