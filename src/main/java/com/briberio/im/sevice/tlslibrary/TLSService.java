/*
 * Singleton that keeps a private SharedPreferences file named after the configured app id, and
 * removes one user's entry from it when clearUserInfo is called.
 */
package com.briberio.im.sevice.tlslibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录（TLS）服务：保存用户登录信息，退出时清除（账号签名由后台下发，这里不做网络登录）
 */
public class TLSService {

    private static final TLSService instance = new TLSService();
    private SharedPreferences prefs;

    private TLSService() {
    }

    public static TLSService getInstance() {
        return instance;
    }

    public void initTlsSdk(Context context) {
        // With sdkAppid 1400 the file is named tls_1400. The application context keeps the
        // singleton from retaining an activity.
        prefs = context.getApplicationContext().getSharedPreferences("tls_" + TLSConfiguration.sdkAppid, Context.MODE_PRIVATE);
    }

    public void clearUserInfo(String identifier) {
        // Before initTlsSdk runs, prefs is null and clearing does nothing.
        if (prefs != null) prefs.edit().remove(identifier).apply();
    }
}
