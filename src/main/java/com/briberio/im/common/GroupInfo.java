/*
 * Stores one group as seen by one signed-in account in Realm; userIdentify keeps rows of different
 * accounts apart on the same device.
 */
package com.briberio.im.common;

import io.realm.RealmObject;

/**
 * Realm cache of a group the signed-in user (userIdentify) belongs to.
 */
public class GroupInfo extends RealmObject {

    private String groupId;
    private String userIdentify;
    private String name;
    private String avatar;
    /**
     * A stored number, not counted from GroupMemberInfo rows, so nothing here keeps the two in
     * step.
     */
    private int memberCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
