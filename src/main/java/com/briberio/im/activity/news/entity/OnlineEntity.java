/*
 * Wraps a status string. isOnline is true only for exactly "ok", and false for null.
 */
package com.briberio.im.activity.news.entity;

public class OnlineEntity {

    String online;

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public boolean isOnline() {
        return "ok".equals(online);
    }
}
