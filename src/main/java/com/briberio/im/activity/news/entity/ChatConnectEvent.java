/*
 * Immutable event for an ongoing call. It holds the other side's name, avatar and id, the IM
 * conversation type, the room and whether the call is video or voice. All values are set in the
 * constructor and only read after that.
 */
package com.briberio.im.activity.news.entity;

import com.tencent.TIMConversationType;

/**
 * Event: a call is going on in a conversation; playType "1" video, "2" voice.
 */
public class ChatConnectEvent {

    private String name;
    private String headImage;
    /**
     * Tencent IM conversation type, which tells a one-to-one chat from a group.
     */
    private TIMConversationType type;
    private String identify;
    private String roomId;
    /**
     * A string code, so compare it with equals("1"), not ==.
     */
    private String playType;

    public ChatConnectEvent(String name, String headImage, TIMConversationType type, String identify,
                            String roomId, String playType) {
        this.name = name;
        this.headImage = headImage;
        this.type = type;
        this.identify = identify;
        this.roomId = roomId;
        this.playType = playType;
    }

    public String getName() {
        return name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getIdentify() {
        return identify;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPlayType() {
        return playType;
    }
}
