// Stand-in for the iLive SDK's ILiveCallBack (video/voice calls: plain stand-in).
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
