// Stand-in for the Tencent IM SDK's IMFunc: device brand checks.
package com.tencent;

import android.os.Build;

public class IMFunc {
    private static boolean brand(String... names) {
        for (String n : names) {
            if (n.equalsIgnoreCase(Build.BRAND) || n.equalsIgnoreCase(Build.MANUFACTURER)) return true;
        }
        return false;
    }

    public static boolean isBrandHuawei() {
        return brand("huawei", "honor");
    }

    public static boolean isBrandXiaoMi() {
        return brand("xiaomi");
    }
}
