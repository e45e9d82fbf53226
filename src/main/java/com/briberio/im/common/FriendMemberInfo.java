/*
 * Stores one friend of one signed-in account as a Realm row, so friend lists can be read locally.
 * Each row pairs the owner (userIdentify) with the friend (identify), so the same friend may
 * appear once for each account on the device.
 */
package com.briberio.im.common;

import io.realm.RealmObject;

/**
 * Realm cache of a friend of the signed-in user (userIdentify). customType marks list placeholder rows.
 */
public class FriendMemberInfo extends RealmObject {

    private String userIdentify; // 当前用户 identify
    private String identify; // 好友 identify
    private String username;
    private String remark;
    private String avatar;
    private String yxNum;
    private int quiet; // 1 = 免打扰
    /**
     * gender, quiet and customType are primitive ints, so a row that never set them stores 0.
     */
    private int gender;
    private int customType;

    public String getUserIdentify() {
        return userIdentify;
    }

    /**
     * On a managed Realm object every setter writes to the database, so it must run inside a write
     * transaction.
     */
    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getYxNum() {
        return yxNum;
    }

    public void setYxNum(String yxNum) {
        this.yxNum = yxNum;
    }

    public int getQuiet() {
        return quiet;
    }

    public void setQuiet(int quiet) {
        this.quiet = quiet;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }
}
