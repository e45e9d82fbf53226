// Stand-in for the Tencent IM SDK's TIMCallBack: result of an asynchronous call, delivered on the main looper.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
