/*
 * Lazily created singleton. clear resets the shared reference, so the next getInstance builds a
 * new object.
 */
package com.briberio.im.tencent.model;

/**
 * 好友关系链缓存（退出登录时清除）
 */
public class FriendshipInfo {

    private static FriendshipInfo instance;

    private FriendshipInfo() {
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    /**
     * 清除缓存，下次 getInstance 得到新实例
     */
    public void clear() {
        synchronized (FriendshipInfo.class) {
            // Only the current instance resets the reference, so clearing a stale one leaves a
            // newer instance alone.
            if (instance == this) instance = null;
        }
    }
}
