// Stand-in for the iLive SDK's ILiveRoomOption: room settings, kept as given.
package com.tencent.ilivesdk.core;

import com.tencent.av.sdk.AVView;
import com.tencent.ilivesdk.ILiveMemStatusLisenter;

public class ILiveRoomOption<T> {
    public interface onExceptionListener {
        void onException(int exceptionId, int errCode, String errMsg);
    }

    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    public interface onRequestViewListener {
        void onComplete(String[] identifiers, AVView[] views, int count, int result, String errMsg);
    }

    boolean imSupport = true, autoCamera, autoMic;
    String controlRole, privateMapKey;
    onExceptionListener exceptionListener;
    onRoomDisconnectListener disconnectListener;
    onRequestViewListener requestViewListener;
    ILiveMemStatusLisenter memberStatusListener;

    public ILiveRoomOption<T> imsupport(boolean v) {
        imSupport = v;
        return this;
    }

    public ILiveRoomOption<T> controlRole(String v) {
        controlRole = v;
        return this;
    }

    public ILiveRoomOption<T> autoCamera(boolean v) {
        autoCamera = v;
        return this;
    }

    public ILiveRoomOption<T> autoMic(boolean v) {
        autoMic = v;
        return this;
    }

    public ILiveRoomOption<T> privateMapKey(String v) {
        privateMapKey = v;
        return this;
    }

    public ILiveRoomOption<T> exceptionListener(onExceptionListener l) {
        exceptionListener = l;
        return this;
    }

    public ILiveRoomOption<T> roomDisconnectListener(onRoomDisconnectListener l) {
        disconnectListener = l;
        return this;
    }

    public ILiveRoomOption<T> setRequestViewLisenter(onRequestViewListener l) {
        requestViewListener = l;
        return this;
    }

    public ILiveRoomOption<T> setRoomMemberStatusLisenter(ILiveMemStatusLisenter l) {
        memberStatusListener = l;
        return this;
    }
}
