/*
 * Turns relationship-change system messages from the IM SDK into observer notifications. The
 * singleton registers itself as a message listener when it is first built, so getInstance must be
 * called before such messages arrive. For each message in the system conversation, onNewMessages
 * collects the user identifiers of every relationship element. It then hands all observers a
 * NotifyCmd holding the matching NotifyType and that list of ids.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMSNSSystemElem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 好友关系链事件，由系统会话中的关系链消息产生
 */
public class FriendshipEvent extends Observable implements TIMMessageListener {

    /**
     * volatile makes sure a thread that skips the lock never sees a reference to a partly
     * constructed instance.
     */
    private static volatile FriendshipEvent instance;

    private FriendshipEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            if (message.getConversation().getType() != TIMConversationType.System) continue;
            for (int i = 0; i < message.getElementCount(); i++) {
                if (!(message.getElement(i) instanceof TIMSNSSystemElem)) continue;
                TIMSNSSystemElem elem = (TIMSNSSystemElem) message.getElement(i);
                // A new list is built for each element, so an element whose change list holds
                // users a and b gives observers the data [a, b].
                List<String> ids = new ArrayList<>();
                for (TIMSNSChangeInfo info : elem.getChangeInfoList()) {
                    ids.add(info.getIdentifier());
                }
                // Sub-types other than add, delete and add-request raise no notification.
                switch (elem.getSubType()) {
                    case TIM_SNS_SYSTEM_ADD_FRIEND:
                        notify(NotifyType.ADD, ids);
                        break;
                    case TIM_SNS_SYSTEM_DEL_FRIEND:
                        notify(NotifyType.DEL, ids);
                        break;
                    case TIM_SNS_SYSTEM_ADD_FRIEND_REQ:
                        notify(NotifyType.ADD_REQ, ids);
                        break;
                }
            }
        }
        // Returning false leaves the messages unclaimed, so other registered message listeners
        // still receive them.
        return false;
    }

    private void notify(NotifyType type, Object data) {
        // Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }

    public static class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public enum NotifyType {
        ADD_REQ,
        READ_MSG,
        ADD,
        DEL,
    }
}
