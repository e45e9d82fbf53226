// Stand-in for Bugly's com.tencent.bugly.imsdk.crashreport.CrashReport (crash reporting: plain stand-in, nothing is sent).
package com.tencent.bugly.imsdk.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
