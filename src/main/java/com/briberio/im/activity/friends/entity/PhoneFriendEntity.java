/*
 * Describes one phone contact who is a registered user, with an isFriend flag. Only title has a
 * setter, so it is the single field a caller can fill in after the entry is received.
 */
package com.briberio.im.activity.friends.entity;

/**
 * A registered user found among the phone contacts.
 */
public class PhoneFriendEntity {

    private String phone;
    private String userId;
    private String name;
    private String avatar;
    private String title;
    private boolean isFriend;

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsFriend() {
        return isFriend;
    }
}
