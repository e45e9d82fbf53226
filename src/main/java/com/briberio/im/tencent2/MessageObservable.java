/*
 * Singleton Observable that hands each message of a batch passed to onNewMessages to its observers
 * one at a time, as the raw message. It returns false, leaving the batch unclaimed.
 */
package com.briberio.im.tencent2;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 音视频房间的消息，转发给订阅者
 */
public class MessageObservable extends Observable implements TIMMessageListener {

    private static final MessageObservable instance = new MessageObservable();

    private MessageObservable() {
    }

    public static MessageObservable getInstance() {
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            setChanged();
            notifyObservers(message);
        }
        return false;
    }
}
