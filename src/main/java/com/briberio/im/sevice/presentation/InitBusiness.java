package com.briberio.im.sevice.presentation;

import android.content.Context;

/**
 * 初始化IM：注册消息、刷新、好友和群事件的监听
 */
public class InitBusiness {

    private InitBusiness() {
    }

    /**
     * @param context  context
     * @param logLevel 日志级别（TIMLogLevel 的序号）
     */
    public static void start(Context context, int logLevel) {
        // Each event singleton registers itself with TIMManager when first created.
        MessageEvent.getInstance();
        RefreshEvent.getInstance();
        FriendshipEvent.getInstance();
        GroupEvent.getInstance();
    }
}
