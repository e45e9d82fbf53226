/*
 * Serializable, read-only record of a user's real-name verification data. No setter or constructor
 * in this class assigns its fields.
 */
package com.briberio.im.activity.authentication.entity;

import java.io.Serializable;

/**
 * Real-name state.
 */
public class AuthenticationInfoEntity implements Serializable {

    private int isRealName; // 1 = verified
    private String realName;
    private String idCard;
    private String expireDate; // yyyyMMdd

    public int getIsRealName() {
        return isRealName;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
