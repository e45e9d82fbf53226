// Stand-in for the iLive SDK's ILiveLoginManager (video/voice calls: plain stand-in, any id and sig log in).
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {
    public interface TILVBStatusListener {
        void onForceOffline(int error, String message);
    }

    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    private String userId = "";
    TILVBStatusListener statusListener;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void iLiveLogin(String id, String sig, ILiveCallBack cb) {
        boolean ok = id != null && !id.isEmpty() && sig != null && !sig.isEmpty();
        if (ok) userId = id;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) return;
            if (ok) cb.onSuccess(null);
            else cb.onError("ILiveSDK", 8002, "invalid id or sig");
        });
    }

    public void iLiveLogout() {
        userId = "";
        ILiveRoomManager.getInstance().onDestory();
    }

    public String getMyUserId() {
        return userId;
    }

    public void setUserStatusListener(TILVBStatusListener l) {
        statusListener = l;
    }
}
