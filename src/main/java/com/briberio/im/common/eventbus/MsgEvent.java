/*
 * EventBus payload. Its three constructors fill different subsets of the fields and leave the rest
 * at null, 0 or false, so the tag tells a subscriber which fields hold data.
 */
package com.briberio.im.common.eventbus;

/**
 * EventBus message: a tag plus the id (or unread count) it is about.
 */
public class MsgEvent {

    private String tag;
    private String identify;
    private String userId;
    private int unRedNum;
    /**
     * No constructor or setter here assigns circleRedPoint or newsRedPoint, so both read false.
     */
    private boolean circleRedPoint;
    private boolean newsRedPoint;

    public MsgEvent(String tag, String identify) {
        this.tag = tag;
        this.identify = identify;
    }

    public MsgEvent(String tag, String identify, String userId) {
        this(tag, identify);
        this.userId = userId;
    }

    /**
     * This form leaves identify and userId null, so subscribers check the tag before reading them.
     */
    public MsgEvent(String tag, int unRedNum) {
        this.tag = tag;
        this.unRedNum = unRedNum;
    }

    public String getTag() {
        return tag;
    }

    public String getIdentify() {
        return identify;
    }

    public String getUserId() {
        return userId;
    }

    public int getUnRedNum() {
        return unRedNum;
    }

    public boolean isCircleRedPoint() {
        return circleRedPoint;
    }

    public boolean isNewsRedPoint() {
        return newsRedPoint;
    }
}
