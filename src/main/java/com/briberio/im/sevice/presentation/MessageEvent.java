/*
 * Forwards each new IM message, and each message the app reports itself, to observers as the raw
 * message. The singleton adds itself as a message listener when created. clear removes that
 * listener and drops the reference, so the next getInstance registers a fresh instance.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 消息通知事件，上层界面可以订阅此事件
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    /**
     * volatile pairs with the locked second check so no half-built instance is published.
     */
    private static volatile MessageEvent instance;

    private MessageEvent() {
        //注册消息监听器
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            onNewMessage(item);
        }
        // Returning false does not claim the messages for this listener alone.
        return false;
    }

    /**
     * 主动通知新消息（也用于自己发出的消息）；null 被忽略
     */
    public void onNewMessage(TIMMessage message) {
        if (message == null) return;
        setChanged();
        notifyObservers(message);
    }

    /**
     * 退出登录时丢弃本实例；下次 getInstance 重新注册（旧实例的订阅者不再收到消息）
     */
    public void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        instance = null;
    }
}
