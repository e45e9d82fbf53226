package com.briberio.im.activity.mine.entity;

/**
 * Update check; versionCode > 0 means a newer version exists.
 */
public class AppUpdateEntity {

    private int versionCode;
    private int forceUpdate; // 1 = forced
    private String filePath; // APK url
    private String updateTips;

    public int getVersionCode() {
        return versionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUpdateTips() {
        return updateTips;
    }
}
