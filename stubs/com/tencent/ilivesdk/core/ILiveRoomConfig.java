// Stand-in for the iLive SDK's ILiveRoomConfig.
package com.tencent.ilivesdk.core;

import com.tencent.TIMMessageListener;

public class ILiveRoomConfig<T> {
    TIMMessageListener roomMsgListener;

    public ILiveRoomConfig<T> setRoomMsgListener(TIMMessageListener l) {
        roomMsgListener = l;
        return this;
    }
}
