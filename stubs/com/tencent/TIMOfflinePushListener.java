// Stand-in for the Tencent IM SDK's TIMOfflinePushListener (push: there is no offline push in-process).
package com.tencent;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
