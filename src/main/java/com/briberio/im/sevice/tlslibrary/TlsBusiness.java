/*
 * Sets the TLS login configuration (app id, account type, 8000 timeout, QQ and WeChat credentials)
 * and then starts the TLS SDK with it. logout clears the stored info for one identity.
 */
package com.briberio.im.sevice.tlslibrary;

import android.content.Context;

/**
 * 登录施工类
 */
public class TlsBusiness {

    private TlsBusiness() {
    }

    /**
     * 登录逻辑配置初始化
     *
     * @param context context
     */
    public static void init(Context context) {
        // Placeholder for the Tencent IM SDK app id
        TLSConfiguration.setSdkAppid(0L);
        TLSConfiguration.setAccountType(36862);
        TLSConfiguration.setTimeout(8000);
        //设置QQ登录
        TLSConfiguration.setQqAppIdAndAppKey("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // 设置微信登录
        TLSConfiguration.setWxAppIdAndAppSecret("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // Called after every setter, so the SDK starts with the values configured above.
        TLSService.getInstance().initTlsSdk(context);
    }

    public static void logout(String identity) {
        TLSService.getInstance().clearUserInfo(identity);
    }

}
