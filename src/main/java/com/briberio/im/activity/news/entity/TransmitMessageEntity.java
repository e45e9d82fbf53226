/*
 * One message inside a forwarded bundle: its content, a kind code, and the sender's name, avatar
 * and send time. Every field can be set.
 */
package com.briberio.im.activity.news.entity;

/**
 * One forwarded message.
 */
public class TransmitMessageEntity {

    /**
     * Text when type is 0, the image reference when type is 1.
     */
    private String content;
    private int type; // 0 text, 1 image
    private String senderName;
    private String senderAvatar;
    /**
     * In seconds, so multiply by 1000 for millisecond APIs such as Date: 60 becomes 60000.
     */
    private long senderTime; // seconds

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public long getSenderTime() {
        return senderTime;
    }

    public void setSenderTime(long senderTime) {
        this.senderTime = senderTime;
    }
}
