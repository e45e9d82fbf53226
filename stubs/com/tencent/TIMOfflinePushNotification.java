// Stand-in for the Tencent IM SDK's TIMOfflinePushNotification (push: plain stand-in).
package com.tencent;

import android.content.Context;

public class TIMOfflinePushNotification {
    TIMGroupReceiveMessageOpt opt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return opt;
    }

    /** Offline pushes never arrive in-process, so there is nothing to show. */
    public void doNotify(Context context, int iconId) {
    }
}
