/*
 * Read-only record of one saved chat message: its id, its kind, its text or media address, a
 * cover, the sender name and the time it was saved.
 */
package com.briberio.im.activity.news.entity;

/**
 * A collected chat message: type "0" text, "1" image, "2" video.
 */
public class CollectMsgListBean {

    private String messageId;
    /**
     * A string code, so compare it with "0", "1" or "2", not with ints.
     */
    private String type;
    private String content; // text or url
    private String cover;
    private String userName;
    private String collectTime;

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getUserName() {
        return userName;
    }

    public String getCollectTime() {
        return collectTime;
    }
}
