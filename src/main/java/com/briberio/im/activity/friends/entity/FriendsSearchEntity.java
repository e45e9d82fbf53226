/*
 * Holds one user from a friend list or a search: an id separate from userId, plus name, avatar,
 * yxNum and remark, with quiet and gender as ints. All fields are read-only.
 */
package com.briberio.im.activity.friends.entity;

/**
 * A user in a friend list or user search.
 */
public class FriendsSearchEntity {

    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private String yxNum;
    private String remark;
    private int quiet;
    private int gender;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getYxNum() {
        return yxNum;
    }

    public String getRemark() {
        return remark;
    }

    public int getQuiet() {
        return quiet;
    }

    public int getGender() {
        return gender;
    }
}
