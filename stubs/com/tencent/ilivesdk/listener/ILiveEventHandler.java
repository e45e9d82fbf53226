// Stand-in for the iLive SDK's ILiveEventHandler (video/voice calls: plain stand-in, no events occur).
package com.tencent.ilivesdk.listener;

public class ILiveEventHandler {
    public void onGroupDisband(int roomId, String groupId) {
    }
}
