// Stand-in for the iLive SDK's ILiveLog.
package com.tencent.ilivesdk.core;

public class ILiveLog {
    public enum TILVBLogLevel {
        DEBUG
    }

    static TILVBLogLevel level = TILVBLogLevel.DEBUG;

    public static void setLogLevel(TILVBLogLevel l) {
        level = l;
    }
}
