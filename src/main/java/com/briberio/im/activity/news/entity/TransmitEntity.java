/*
 * Mutable container for a forwarded bundle: a title, a time label and the messages inside. Every
 * field has a setter, so it can be filled in before it is turned into JSON.
 */
package com.briberio.im.activity.news.entity;

import java.util.List;

/**
 * A bundle of forwarded messages (Gson round trip).
 */
public class TransmitEntity {

    private String title;
    private String time;
    /**
     * Null until setMessageList is called.
     */
    private List<TransmitMessageEntity> messageList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<TransmitMessageEntity> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<TransmitMessageEntity> messageList) {
        this.messageList = messageList;
    }
}
