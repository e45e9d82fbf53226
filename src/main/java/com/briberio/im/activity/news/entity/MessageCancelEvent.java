/*
 * Carries an event that a tag labels, with a large set of optional fields. Each constructor sets
 * the tag plus a different subset: a TIMMessage, a TIMMessageLocator, a LocalMessage, an id list,
 * an identify with a summary and state, or top and disturb flags. Fields outside that subset keep
 * their defaults (null, 0 or false), except giftType, which starts empty. Several fields, such as
 * recordSeq, conversationType, createTime, userId, userName, avatar, endTime and roomId, can only
 * be filled through setters.
 */
package com.briberio.im.activity.news.entity;

import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageLocator;
import com.briberio.im.common.LocalMessage;

import java.util.List;

public class MessageCancelEvent {

    private TIMMessage message;
    private String roomId;

    public String getRecordSeq() {
        return recordSeq;
    }

    public void setRecordSeq(String recordSeq) {
        this.recordSeq = recordSeq;
    }

    /**
     * Declared between methods, like several fields below. Field order does not matter in Java, so
     * these still belong to every instance.
     */
    private String recordSeq;
    /**
     * The SDK-side locator, kept apart from the LocalMessage locator field. The two are set by
     * different constructors and are never filled together by one.
     */
    private TIMMessageLocator timLocator;
    private int msgState;
    private String tag;
    private String senderName;
    /**
     * Starts as an empty string rather than null, but the six-argument constructor overwrites it
     * with whatever is passed, null included.
     */
    private String giftType = "";
    private String identifyList;
    private String identify;
    private long uniqueId;
    private String summary;

    //播放状态
    private String playState;
    //会话类型
    private TIMConversationType conversationType;

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(TIMConversationType conversationType) {
        this.conversationType = conversationType;
    }

    private String createTime;
    private String userId;
    private String userName;
    private String avatar;

    private String endTime;
    private boolean top;
    private boolean disturb;
    private LocalMessage locator;
    private List<String> idList;

    public MessageCancelEvent() {
    }

    public MessageCancelEvent(String tag) {
        this.tag = tag;
    }

    /**
     * The two-argument constructors (tag with a TIMMessageLocator, String, List or LocalMessage)
     * differ only in their second type. A bare null as that argument is ambiguous and will not
     * compile without a cast.
     */
    public MessageCancelEvent(String tag, TIMMessageLocator timLocator) {
        this.tag = tag;
        this.timLocator = timLocator;
    }

    public MessageCancelEvent(TIMMessage message, String tag, String identify) {
        this.message = message;
        this.tag = tag;
        this.identify = identify;
    }

    public MessageCancelEvent(String tag, List<String> list) {
        this.tag = tag;
        // The list is stored as given, so later changes the caller makes to it are seen through
        // getIdList.
        this.idList = list;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public MessageCancelEvent(String tag, String summary, int msgState, String identify) {
        this.tag = tag;
        this.summary = summary;
        this.msgState = msgState;
        this.identify = identify;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    /**
     * The only constructor that sets top and disturb. Every other one leaves both false.
     */
    public MessageCancelEvent(String tag, String identify, boolean top, boolean disturb) {
        this.tag = tag;
        this.identify = identify;
        this.top = top;
        this.disturb = disturb;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }


    public MessageCancelEvent(String tag, LocalMessage locator) {
        this.tag = tag;
        this.locator = locator;
    }

    public LocalMessage getLocator() {
        return locator;
    }

    public void setLocator(LocalMessage locator) {
        this.locator = locator;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public MessageCancelEvent(TIMMessage message, String tag) {
        this.message = message;
        this.tag = tag;
    }

    public MessageCancelEvent(String tag, String identify) {
        this.tag = tag;
        this.identify = identify;
    }

    public MessageCancelEvent(String tag, String identify, String summary) {
        this.tag = tag;
        this.identify = identify;
        this.summary = summary;
    }

    /**
     * The only constructor that sets senderName, uniqueId and giftType. Elsewhere uniqueId stays 0
     * unless setUniqueId is used.
     */
    public MessageCancelEvent(TIMMessage message, String tag, String senderName, String identify, long uniqueId, String giftType) {
        this.message = message;
        this.tag = tag;
        this.senderName = senderName;
        this.identify = identify;
        this.uniqueId = uniqueId;
        this.giftType = giftType;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getIdentifyList() {
        return identifyList;
    }

    public void setIdentifyList(String identifyList) {
        this.identifyList = identifyList;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlayState() {
        return playState;
    }

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public TIMMessageLocator getTimLocator() {
        return timLocator;
    }

    public void setTimLocator(TIMMessageLocator timLocator) {
        this.timLocator = timLocator;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
