/*
 * Lazy singleton: getInstance creates the object on demand under the class lock, and clear drops
 * the reference only if it still points to this object.
 */
package com.briberio.im.tencent.model;

/**
 * 群资料缓存（退出登录时清除）
 */
public class GroupInfo {

    private static GroupInfo instance;

    private GroupInfo() {
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    /**
     * 清除缓存，下次 getInstance 得到新实例
     */
    public void clear() {
        synchronized (GroupInfo.class) {
            if (instance == this) instance = null;
        }
    }
}
