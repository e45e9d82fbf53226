/*
 * Singleton that routes voice playback through the shared OpusPlayer and relays its events to
 * per-play listeners. toggle is the entry point: it stops or switches the current file, registers
 * the caller's listener, and starts playback. Each listener receives onStarted and onProgress,
 * then is removed after onStop when play finishes or fails. A separate MediaPlayer field backs
 * isPlaying, stop and getDuration, apart from the Opus path.
 */
package com.briberio.im.tencent.util;

import android.media.MediaPlayer;
import android.net.Uri;

import com.briberio.im.basic.MyApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import top.oply.opuslib.OpusEventListener;
import top.oply.opuslib.OpusPlayer;

/**
 * 对播放语音使用的播放器进行管理。
 */
public class MediaUtil {

    private static final String TAG = MediaUtil.class.getSimpleName();

    private MediaPlayer player;
    /**
     * A copy-on-write list lets the failure and finish handlers remove listeners mid-loop, because
     * each loop walks a snapshot.
     */
    private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Created eagerly at class load, so the relay listener is registered with OpusPlayer once.
     */
    private static MediaUtil instance = new MediaUtil();

    private OpusEventListener audioListener = new OpusEventListener() {
        @Override
        public void onPlayStarted() {
            for (EventListener listener : eventListeners) {
                listener.onStarted();
            }
        }

        @Override
        public void onPlayPaused() {

        }

        @Override
        public void onPlayFailed() {
            // Each listener is told to stop and then dropped, so a listener serves a single
            // playback.
            for (EventListener listener : eventListeners) {
                listener.onStop();
                removeEventListener(listener);
            }
        }

        @Override
        public void onPlayFinished() {
            for (EventListener listener : eventListeners) {
                listener.onStop();
                removeEventListener(listener);
            }
        }

        @Override
        public void onProgress(long percent, long duration) {
            for (EventListener listener : eventListeners) {
                listener.onProgress(percent, duration);
            }
        }
    };

    private MediaUtil() {
        player = new MediaPlayer();
        // The relay listener is never removed in this class, so every OpusPlayer event reaches the
        // current listeners.
        OpusPlayer.getInstance().addEventListener(audioListener);
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * 音频播放完毕或出现异常调用，动画逻辑在外部实现。
     */
    public static abstract class EventListener {

        public abstract void onStop();

        public void onStarted() {

        }

        public void onProgress(long percent, long duration) {

        }
    }

    private void addEventListener(EventListener eventListener) {
        eventListeners.add(eventListener);
    }

    private void removeEventListener(EventListener eventListener) {
        eventListeners.remove(eventListener);
    }

    public void playAudio(String audioPath) {
        OpusPlayer.getInstance().play(audioPath);
    }

    public void stopAudio() {
        OpusPlayer.getInstance().stop();
    }

    public void toggle(String filePath, EventListener playerListener) {
        OpusPlayer opusPlayer = OpusPlayer.getInstance();
        // Same file that is playing or paused: the tap means stop, and no listener is added.
        if (opusPlayer.isCurrentFile(filePath)) {
            if (opusPlayer.isWorking()) {
                stopAudio();//如果是播放或者暂停，则当前操作是停止播放
                return;
            }
        } else {
            // A different file stops whatever was playing before the new one starts.
            stopAudio();//文件不一致，停止上一个
        }
        // Reached for a new file or for the same file while idle, so that file starts with the new
        // listener.
        addEventListener(playerListener);
        playAudio(filePath);
    }

    public boolean isAudioPlaying() {
        // Covers playing and paused, unlike isPlaying, which asks the separate MediaPlayer.
        return OpusPlayer.getInstance().isWorking();
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public long getDuration(String url) {
        MediaPlayer previous = player;
        // Replaces player with one created for url and releases the old one, so later isPlaying
        // and stop calls act on this new instance. The duration is in milliseconds, as MediaPlayer
        // reports it.
        player = MediaPlayer.create(MyApplication.getContext(), Uri.parse(url));
        if (previous != null) {
            previous.release();
        }
        return player.getDuration();
    }
}
