/*
 * Holds login settings in package-private static fields that are filled through static setters.
 * TLSService reads sdkAppid when it opens its preferences file, so setSdkAppid must run before
 * initTlsSdk.
 */
package com.briberio.im.sevice.tlslibrary;

/**
 * 登录（TLS）配置
 */
public class TLSConfiguration {

    static long sdkAppid;
    static int accountType;
    static int timeout;
    static String qqAppId, qqAppKey, wxAppId, wxAppSecret;

    private TLSConfiguration() {
    }

    public static void setSdkAppid(long appid) {
        sdkAppid = appid;
    }

    public static void setAccountType(int type) {
        accountType = type;
    }

    public static void setTimeout(int millis) {
        timeout = millis;
    }

    public static void setQqAppIdAndAppKey(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setWxAppIdAndAppSecret(String appId, String appSecret) {
        wxAppId = appId;
        wxAppSecret = appSecret;
    }
}
