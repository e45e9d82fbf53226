/*
 * Stores one account that has signed in on this device in Realm, keyed by phone, with username,
 * avatar and password as plain fields with setters. AccountAdapter shows these records, with the
 * current account first.
 */
package com.briberio.im.activity.login.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm record of an account that has signed in on this device, keyed by phone.
 */
public class LoginAccount extends RealmObject {

    /**
     * As Realm primary key, phone must be unique among stored accounts, and Realm's
     * insert-or-update calls replace the record that has the same phone instead of adding a second
     * one.
     */
    @PrimaryKey
    private String phone;
    private String username;
    private String avatar;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
