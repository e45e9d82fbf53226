// Stand-in for the mabeijianxi small video recorder's JianXiCamera: keeps the cache path
// (plain: there is no recorder here).
package com.mabeijianxi.smallvideorecord2;

public class JianXiCamera {
    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static void initialize(boolean isDebug, String logPath) {
    }
}
