/*
 * Holds one pending invite or join application with the sender and receiver names and avatars, a
 * record id and an int state. Every field is read-only through getters, so an instance reflects
 * exactly what was received.
 */
package com.briberio.im.activity.friends.entity;

/**
 * A pending invite/join application (old screen).
 */
public class InvestMemberEntity {

    private String recordId;
    private String fromUserName;
    private String fromUserAvatar;
    private String toUserName;
    private String toUserAvatar;
    private int state;

    public String getRecordId() {
        return recordId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public int getState() {
        return state;
    }
}
