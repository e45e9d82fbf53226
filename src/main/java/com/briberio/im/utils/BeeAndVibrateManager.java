/*
 * Static helpers ring the default ringtone in a loop with repeating vibration, and stop both. The
 * player and the repeating Vibrator live in static fields, so closeMediaPlay can stop what
 * playBeeAndVibrate started.
 */
package com.briberio.im.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * Ringing and vibration for incoming calls and new messages.
 */
public class BeeAndVibrateManager {

    private static MediaPlayer mediaPlayer;
    private static Vibrator vibrator;

    /** Rings (the default ringtone, looping) and vibrates in a loop: on 1 s, off for the given ms. */
    public static void playBeeAndVibrate(Context context, long milliseconds) {
        // Stops any earlier ring and vibration first, so a second call never leaves an older
        // player running.
        closeMediaPlay();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // If the ringtone cannot be set up, the player is freed and the vibration below still
            // starts.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = null;
        }
        // The pattern is {wait, on}: with milliseconds 2000 the phone waits 2 s, vibrates 1 s,
        // then repeats from index 0.
        vibrate(context, new long[]{milliseconds, 1000}, true);
    }

    public static void vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) return;
        v.vibrate(pattern, isRepeat ? 0 : -1);
        // Only a repeating vibration is remembered for closeMediaPlay; a one-shot one ends by
        // itself.
        if (isRepeat) vibrator = v;
    }

    /** Stops the ringing and the vibration. */
    public static void closeMediaPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
