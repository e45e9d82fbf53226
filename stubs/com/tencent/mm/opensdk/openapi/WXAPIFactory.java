// Stand-in for the WeChat open SDK's WXAPIFactory (payment: plain stand-in; WeChat is never reached, so
// every request is refused and nothing is paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
