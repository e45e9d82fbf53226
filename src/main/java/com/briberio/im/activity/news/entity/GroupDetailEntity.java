/*
 * Group detail as the current user sees it: ids, name and avatar, the user's own nickname and
 * role, member count, pin and mute flags, the latest announcement and the member list. Only name,
 * avatar and nickname have setters, so those three can change on the object after an edit without
 * refetching.
 */
package com.briberio.im.activity.news.entity;

import java.util.List;

/**
 * A group plus my settings in it.
 */
public class GroupDetailEntity {

    private String groupId;
    private String imGroupId;
    private String groupName;
    private String avatar;
    private String selfName;
    /**
     * Only the owner has 2, so "admin or owner" is manager >= 1.
     */
    private int manager; // 0 member, 1 admin, 2 owner
    private int memberCount;
    /**
     * Flags are strings, so compare them with equals("1").
     */
    private String topChat; // "0"/"1"
    private String quiet; // "0"/"1"
    private GroupNewsEntity groupGg; // latest announcement
    private List<GroupMemberEntity> members;

    public String getGroupId() {
        return groupId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSelfName() {
        return selfName;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public int getManager() {
        return manager;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getTopChat() {
        return topChat;
    }

    public String getQuiet() {
        return quiet;
    }

    public GroupNewsEntity getGroupGg() {
        return groupGg;
    }

    public List<GroupMemberEntity> getMembers() {
        return members;
    }
}
