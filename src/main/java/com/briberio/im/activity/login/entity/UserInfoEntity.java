/*
 * Holds the signed-in user's profile. userId, phone and yxNum are read-only, while name, avatar,
 * gender, province, city and zfPw have setters, so a screen can update those fields in place after
 * an edit.
 */
package com.briberio.im.activity.login.entity;

/**
 * The signed-in user's profile; kept as JSON by UserManager.
 */
public class UserInfoEntity {

    private String userId;
    private String name;
    private String avatar;
    private String phone;
    private String yxNum;
    private int gender; // 0 hidden, 1 male, 2 female
    private String province;
    private String city;
    private boolean zfPw; // pay password set

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters exist for name, avatar, gender, province, city and zfPw only; the identity fields
     * userId, phone and yxNum can only be read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getYxNum() {
        return yxNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isZfPw() {
        return zfPw;
    }

    public void setZfPw(boolean zfPw) {
        this.zfPw = zfPw;
    }
}
