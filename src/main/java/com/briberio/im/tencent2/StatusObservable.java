/*
 * A single instance receives the forced-offline event as a TILVBStatusListener and passes it on to
 * every registered listener. CopyOnWriteArrayList lets a listener add or remove itself inside
 * onForceOffline without disturbing the loop in progress.
 */
package com.briberio.im.tencent2;

import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音视频账号状态（被踢下线）转发给各通话界面
 */
public class StatusObservable implements ILiveLoginManager.TILVBStatusListener {

    private static final StatusObservable instance = new StatusObservable();
    private final List<ILiveLoginManager.TILVBStatusListener> listeners = new CopyOnWriteArrayList<>();

    private StatusObservable() {
    }

    public static StatusObservable getInstance() {
        return instance;
    }

    public void addObserver(ILiveLoginManager.TILVBStatusListener listener) {
        // The contains check keeps a listener from being registered, and so called, twice.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void deleteObserver(ILiveLoginManager.TILVBStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onForceOffline(int error, String message) {
        for (ILiveLoginManager.TILVBStatusListener listener : listeners) {
            listener.onForceOffline(error, message);
        }
    }
}
