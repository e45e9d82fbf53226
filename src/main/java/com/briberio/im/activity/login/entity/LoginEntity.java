package com.briberio.im.activity.login.entity;

/**
 * Reply of the login calls; kept as JSON by UserManager.
 */
public class LoginEntity {

    private String identifier;
    private String userSign;
    private String userId;

    public String getIdentifier() {
        return identifier;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getUserId() {
        return userId;
    }
}
