/*
 * Keeps one shared instance holding a call account, its password and a room number. The setters
 * fill these fields, and the instance copies them to or from a private SharedPreferences file
 * named by PREFS.
 */
package com.briberio.im.tencent2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 音视频通话的账号与房间号，保存在 SharedPreferences
 */
public class RoomInfo {

    private static final String PREFS = "room_info";
    private static final RoomInfo instance = new RoomInfo();

    private String account;
    private String password;
    private int room;

    private RoomInfo() {
    }

    public static RoomInfo getInstance() {
        return instance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    /**
     * Saves the current fields with apply(), which writes to disk in the background.
     */
    public void writeToCache(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("account", account)
                .putString("password", password)
                .putInt("room", room)
                .apply();
    }

    /**
     * Overwrites all three fields, even when an entry is missing: then account and password become
     * null and room becomes 0.
     */
    public void getCache(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        account = prefs.getString("account", null);
        password = prefs.getString("password", null);
        room = prefs.getInt("room", 0);
    }
}
