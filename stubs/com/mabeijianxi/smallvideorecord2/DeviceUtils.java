// Stand-in for the mabeijianxi small video recorder's DeviceUtils.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public class DeviceUtils {
    /** True on ZTE phones (they mount the SD card elsewhere). */
    public static boolean isZte() {
        return "zte".equalsIgnoreCase(Build.MANUFACTURER) || (Build.MODEL != null && Build.MODEL.toLowerCase().contains("zte"));
    }
}
