// Stand-in for the Tencent IM SDK's TIMOfflinePushSettings: kept by TIMManager.configOfflinePushSettings.
package com.tencent;

import android.net.Uri;

public class TIMOfflinePushSettings {
    boolean enabled;
    Uri c2cSound, groupSound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setC2cMsgRemindSound(Uri uri) {
        c2cSound = uri;
    }

    public void setGroupMsgRemindSound(Uri uri) {
        groupSound = uri;
    }
}
