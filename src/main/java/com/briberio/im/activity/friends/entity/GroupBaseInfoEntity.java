/*
 * Holds a group's name, avatar, member count and the inviteConfirm int shown before joining, all
 * read-only.
 */
package com.briberio.im.activity.friends.entity;

/**
 * Public group info for the join screen.
 */
public class GroupBaseInfoEntity {

    private String groupName;
    private String avatar;
    private int members;
    private int inviteConfirm;

    public String getGroupName() {
        return groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMembers() {
        return members;
    }

    public int getInviteConfirm() {
        return inviteConfirm;
    }
}
