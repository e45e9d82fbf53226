/*
 * Holds one row of a conversation list, built from an IM SDK conversation. The constructor takes
 * the peer id and type from the conversation. It then fills in the display name and avatar from
 * MemberManager's friend or group data. Unread counts and marking messages read go straight to the
 * wrapped conversation. compareTo orders rows by last message time.
 */
package com.briberio.im.activity.news.entity;

import android.text.TextUtils;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.FriendMemberInfo;
import com.briberio.im.common.GroupInfo;
import com.briberio.im.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements raw Comparable, so compareTo takes Object and rejects anything that is not a
 * ChatNewsEntity.
 */
public class ChatNewsEntity implements Comparable {
    private String identify;
    private String name;
    private String photoUrl;
    private String lastMessage;
    private boolean isSelf;
    private long lastMessageTime;
    private boolean allowReceive;
    private boolean isRead;
    private long readNum;
    private int msgType;
    private int CustomInt = 0;
    private TIMMessageStatus status;
    private TIMMessage message;
    private TIMConversation conversation;
    protected TIMConversationType type;

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    public int getCustomInt() {
        return CustomInt;
    }

    public void setCustomInt(int customInt) {
        CustomInt = customInt;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public TIMMessageStatus getStatus() {
        return status;
    }

    public void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public ChatNewsEntity(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
        // For service accounts the constructor stops here, leaving name and photoUrl null until a
        // setter fills them.
        if (Utils.isServiceAccount(identify))
            return;
        switch (type) {
            case C2C:
                FriendMemberInfo memberInfo = MemberManager.getFriendMember(identify);
                if (memberInfo != null) {
                    // A non-empty remark wins over the username. For example, remark "Mom" with
                    // username "lee" shows "Mom".
                    name = TextUtils.isEmpty(memberInfo.getRemark()) ? memberInfo.getUsername() : memberInfo.getRemark();
                    photoUrl = memberInfo.getAvatar();
                } else {
                    // unknown friend: ask for the friend list to be reloaded
                    EventBus.getDefault().post("user_friends_refresh");
                }
                break;
            case Group:
                // Unlike the friend case, an unknown group only leaves name and photoUrl null and
                // posts no refresh event.
                GroupInfo groupInfo = MemberManager.getGroupInfo(identify);
                if (groupInfo != null) {
                    name = groupInfo.getName();
                    photoUrl = groupInfo.getAvatar();
                }
                break;
        }
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        // Null or empty URLs are ignored, so an avatar found in the constructor is not wiped by a
        // later empty value.
        if (TextUtils.isEmpty(photoUrl))
            return;
        this.photoUrl = photoUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }


    public boolean isAllowReceive() {
        return allowReceive;
    }

    public void setAllowReceive(boolean allowReceive) {
        this.allowReceive = allowReceive;
    }


    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public long getReadNum() {
        return readNum;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    /**
     * Read from the conversation each time rather than stored, and 0 when there is no
     * conversation.
     */
    public long getUnreadNum() {
        if (conversation == null)
            return 0;
        return conversation.getUnreadMessageNum();
    }

    public void readAllMessage() {
        // Clears the locally kept readNum and also marks the SDK conversation read, so both counts
        // agree afterwards.
        readNum = 0;
        if (conversation != null)
            conversation.setReadMessage();
    }

    public long getLastMessageTime() {
        // A row without last message text counts as time 0, which puts it after every row that has
        // a message.
        if (lastMessage == null) {
            return 0L;
        }
        return lastMessageTime;
    }

    // newest conversations sort first
    @Override
    public int compareTo(Object o) {
        if (o == this) return 0;
        if (o instanceof ChatNewsEntity) {
            // The other row's time minus this row's gives a descending order. With this row at 100
            // and the other at 200 the result is 100, so 1 is returned and this row sorts after
            // the newer one. The difference is reduced to its sign rather than cast to int, so
            // large gaps cannot overflow the return value.
            long time = ((ChatNewsEntity) o).getLastMessageTime() - getLastMessageTime();
            if (time > 0) {
                return 1;
            } else if (time < 0) {
                return -1;
            } else {
                return 0;
            }
        } else {
            throw new ClassCastException();
        }
    }
}
