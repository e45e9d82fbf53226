/*
 * Keeps one chat message per Realm row so search screens can find past messages locally. Each row
 * holds the conversation peer, message ids (msgId, seq, rand), direction, time, type, a text
 * summary, sender details and media URLs. Nothing in the class checks or links these fields, so
 * whoever writes the row decides which to fill for a given msgType.
 */
package com.briberio.im.common;

import io.realm.RealmObject;

/**
 * Realm copy of a sent or received chat message, used by the chat search screens. msgType: 3 gift, 5 other, 11 image, 12 video.
 */
public class LocalMessage extends RealmObject {

    private String identify; // 会话 peer
    private String msgId;
    private long seq;
    private long rand;
    /**
     * A primitive boolean, so a row that never set it reads false.
     */
    private boolean self;
    private long timestamp;
    /**
     * realDay is stored apart from timestamp and is not derived from it here, so the writer must
     * keep the two consistent.
     */
    private String realDay;
    /**
     * A String, so a query for images compares with "11", not the number 11.
     */
    private String msgType;
    private String summary;
    private String senderId;
    private String senderName;
    private String senderPic;
    private String picVideoUrl;
    private String bigPicUrl;
    private String videoUrl;
    /**
     * recordSeq is a String while seq is a long, so comparing the two needs a conversion first.
     */
    private String recordSeq;

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * On a managed Realm object each setter writes straight to the database and must run inside a
     * write transaction.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public long getRand() {
        return rand;
    }

    public void setRand(long rand) {
        this.rand = rand;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRealDay() {
        return realDay;
    }

    public void setRealDay(String realDay) {
        this.realDay = realDay;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPic() {
        return senderPic;
    }

    public void setSenderPic(String senderPic) {
        this.senderPic = senderPic;
    }

    public String getPicVideoUrl() {
        return picVideoUrl;
    }

    public void setPicVideoUrl(String picVideoUrl) {
        this.picVideoUrl = picVideoUrl;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }
}
