/*
 * One cell of the group member grid: id, display name, avatar and role code. Id, name and role
 * have setters, so the add and remove cells can be built in code, but avatar has no setter.
 */
package com.briberio.im.activity.news.entity;

/**
 * A member shown in group detail; manager -1/-2 mark the add/remove cells.
 */
public class GroupMemberEntity {

    private String userId;
    private String userName;
    private String avatar;
    /**
     * Negative values mean the cell is not a person, so leave those cells out when counting
     * members.
     */
    private int manager;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }
}
