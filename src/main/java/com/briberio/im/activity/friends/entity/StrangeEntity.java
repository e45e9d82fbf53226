/*
 * Holds one entry of the friend-request and group-invite list: who applied, the reason, the target
 * group when it is an invite, who sent it and its state. Every field is read-only except state, so
 * a caller can mark an entry as handled in place.
 */
package com.briberio.im.activity.friends.entity;

/**
 * A friend request or group invite.
 */
public class StrangeEntity {

    private String applyId;
    private String userId;
    private String userName;
    private String avatar;
    private String reason;
    private String groupId;
    private String selfApply; // "1" = sent by me
    /**
     * Kept alongside the string selfApply; both are exposed as received and the shown code does
     * not derive one from the other.
     */
    private boolean self;
    private int type; // 0 friend request, 1 group invite
    private int way;
    private int state; // 0 pending, 1 agreed, 2 refused
    private long updateTime;

    public String getApplyId() {
        return applyId;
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

    public String getReason() {
        return reason;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSelfApply() {
        return selfApply;
    }

    public boolean isSelf() {
        return self;
    }

    public int getType() {
        return type;
    }

    public int getWay() {
        return way;
    }

    public int getState() {
        return state;
    }

    /**
     * The only setter, so state is the single field a caller can change on an existing entry,
     * keeping the codes listed beside the field.
     */
    public void setState(int state) {
        this.state = state;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
