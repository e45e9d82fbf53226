/*
 * A single instance keeps a push token: setThirdPushToken stores the latest value and
 * setPushTokenToTIM copies it into uploadedToken.
 */
package com.briberio.im.thirdpush;

/**
 * 厂商推送 token 管理（离线推送在进程内不可用，这里只保存 token）
 */
public class ThirdPushTokenMgr {

    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    private String thirdPushToken;
    private String uploadedToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    /**
     * 把 token 交给 IM（记下已交的 token）
     */
    public void setPushTokenToTIM() {
        // A null or empty token leaves the last copied value in place.
        if (thirdPushToken != null && !thirdPushToken.isEmpty()) {
            uploadedToken = thirdPushToken;
        }
    }
}
