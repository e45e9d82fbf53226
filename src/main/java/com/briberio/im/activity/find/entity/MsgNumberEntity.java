package com.briberio.im.activity.find.entity;

/**
 * Count of unread moment notices.
 */
public class MsgNumberEntity {

    private int msgCount;

    public int getMsgCount() {
        return msgCount;
    }
}
