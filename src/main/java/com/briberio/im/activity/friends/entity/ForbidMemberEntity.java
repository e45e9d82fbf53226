package com.briberio.im.activity.friends.entity;

/**
 * A group member in the muted / not-muted lists.
 */
public class ForbidMemberEntity {

    private String userId;
    private String userName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
