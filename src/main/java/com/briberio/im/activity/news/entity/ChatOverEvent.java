/*
 * Carries a room id and a closeChat flag. A second constructor also sets a connection list, a user
 * id and a news state.
 */
package com.briberio.im.activity.news.entity;

public class ChatOverEvent {
    //房间id
    private String roomId;
    //连麦列表
    private String connectList;
    //userid
    private String UserId;
    private String newsState;
    private boolean closeChat;

    /**
     * Leaves connectList, UserId and newsState null. Readers of this form should rely only on
     * roomId and closeChat.
     */
    public ChatOverEvent(String roomId, boolean closeChat) {
        this.roomId = roomId;
        this.closeChat = closeChat;
    }

    /**
     * Sets every field. The lists and states are plain strings, so any parsing is left to the code
     * that reads them.
     */
    public ChatOverEvent(String roomId, String connectList, String userId, String newsState, boolean closeChat) {
        this.roomId = roomId;
        this.connectList = connectList;
        UserId = userId;
        this.newsState = newsState;
        this.closeChat = closeChat;
    }

    public boolean isCloseChat() {
        return closeChat;
    }

    public void setCloseChat(boolean closeChat) {
        this.closeChat = closeChat;
    }

    public String getNewsState() {
        return newsState;
    }

    public void setNewsState(String newsState) {
        this.newsState = newsState;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getConnectList() {
        return connectList;
    }

    public void setConnectList(String connectList) {
        this.connectList = connectList;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
