/*
 * Describes one device the account has logged in from: device and client names, login time and
 * province as received strings, plus id and uuid. deviceName is the only field with a setter.
 */
package com.briberio.im.activity.login.entity;

/**
 * One device the account has logged in from.
 */
public class LoginRecordEntity {

    private String id;
    private String deviceName;
    private String clientName;
    private String loginTime;
    private String province;
    private String uuid;

    public String getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The only setter, so deviceName is the single value a caller can replace on a received
     * record.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getProvince() {
        return province;
    }

    public String getUuid() {
        return uuid;
    }
}
