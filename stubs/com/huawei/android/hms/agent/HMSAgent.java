// Stand-in for Huawei's HMSAgent (plain: no HMS push service here).
package com.huawei.android.hms.agent;

import android.app.Application;

public class HMSAgent {
    public static boolean init(Application app) {
        return false;
    }
}
