// Stand-in for the iLive SDK's AudioEngine (video/voice calls: plain stand-in).
package com.tencent.ilivesdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

public class AudioEngine {
    public enum AudioOutputMode {
        AudioHeadset, AudioSpeader
    }

    private AudioOutputMode mode = AudioOutputMode.AudioSpeader;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setOutputMode(AudioOutputMode mode, ILiveCallBack cb) {
        this.mode = mode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb != null) cb.onSuccess(null);
        });
    }
}
