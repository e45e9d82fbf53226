// Stand-in for the Meizu push SDK's PushManager (plain: no push service here).
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
