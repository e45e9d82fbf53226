package com.briberio.im.activity.login.entity;

/**
 * Asks the login screen to log in; userId/type carry account/password or openId/platform.
 */
public class OtherLoginEvent {

    private String tag;
    private String userId;
    private String type;

    public OtherLoginEvent(String tag, String userId, String type) {
        this.tag = tag;
        this.userId = userId;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }
}
