// Stand-in for the Baidu map SDK's SDKInitializer (plain: maps are not available here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
