// Stand-in for the iLive SDK's ILiveSDK (video/voice calls: plain stand-in, no audio or video is carried).
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.ilivesdk.adapter.AudioEngine;
import com.tencent.ilivesdk.adapter.CommonConstants;
import com.tencent.ilivesdk.listener.ILiveEventHandler;

import java.util.ArrayList;
import java.util.List;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final AudioEngine audioEngine = new AudioEngine();
    final List<ILiveEventHandler> handlers = new ArrayList<>();
    Context context;
    int appId, accountType, captureMode;
    CommonConstants.E_ChannelMode channelMode;

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, int appId, int accountType) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.accountType = accountType;
    }

    public void setCaptureMode(int mode) {
        captureMode = mode;
    }

    public void setChannelMode(CommonConstants.E_ChannelMode mode) {
        channelMode = mode;
    }

    public void addEventHandler(ILiveEventHandler handler) {
        handlers.add(handler);
    }

    public AudioEngine getAudioEngine() {
        return audioEngine;
    }
}
