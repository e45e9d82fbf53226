/*
 * Mutable holder of six integer group settings, each read and written through its own getter and
 * setter.
 */
package com.briberio.im.activity.friends.entity;

public class GroupManagerEntity {

    /**
     * All six ints start at 0 until set, and nothing here restricts flag-like values to 0 or 1.
     */
    private int allowAnonymity;
    private int manager;
    private int forbidPrivateChat;
    private int showMemberTag;
    /**
     * Unlike the flag-like fields, this holds a count, with no lower or upper bound enforced.
     */
    private int applyCount;
    private int inviteConfirm;

    public int getAllowAnonymity() {
        return allowAnonymity;
    }

    public void setAllowAnonymity(int allowAnonymity) {
        this.allowAnonymity = allowAnonymity;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public int getForbidPrivateChat() {
        return forbidPrivateChat;
    }

    public void setForbidPrivateChat(int forbidPrivateChat) {
        this.forbidPrivateChat = forbidPrivateChat;
    }

    public int getShowMemberTag() {
        return showMemberTag;
    }

    public void setShowMemberTag(int showMemberTag) {
        this.showMemberTag = showMemberTag;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getInviteConfirm() {
        return inviteConfirm;
    }

    public void setInviteConfirm(int inviteConfirm) {
        this.inviteConfirm = inviteConfirm;
    }
}
