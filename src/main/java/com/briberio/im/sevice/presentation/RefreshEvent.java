/*
 * Wraps the IM SDK refresh callback as an Observable singleton. Creating it sets it as the refresh
 * listener, and each onRefresh notifies all observers with Boolean.TRUE as the argument.
 */
package com.briberio.im.sevice.presentation;

import com.tencent.TIMManager;
import com.tencent.TIMRefreshListener;

import java.util.Observable;

/**
 * 登录后数据刷新事件
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
        TIMManager.getInstance().setRefreshListener(this);
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public void onRefresh() {
        // Without setChanged, the notifyObservers call that follows would do nothing.
        setChanged();
        // Observers skip null data, so a non-null value is passed.
        notifyObservers(Boolean.TRUE);
    }
}
