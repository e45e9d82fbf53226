/*
 * Sends Android logcat output only while the static isDebug switch is true; otherwise every method
 * does nothing. The short methods write one line at their own level, under either the fixed tag or
 * the caller's tag. log() always writes at error level and splits long messages into pieces.
 */
package com.briberio.im.basic;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    /**
     * This is a single global switch that every call reads. It defaults to false, so nothing is
     * logged until it is set.
     */
    public static boolean isDebug = false;

    private static final String TAG = "zz";

    private LogUtils() {
        // Throwing here stops instances from being made even through reflection, so the class is
        // used only through its static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void log(String tag, String msg) {
        // A null or empty message is dropped before the debug flag is checked.
        if (TextUtils.isEmpty(msg)) return;
        if (isDebug) {
            // Logcat truncates long lines, so print in 4000-char segments
            int segmentSize = 4 * 1000;
            int length = msg.length();
            // A message shorter than 4000 characters goes out in one call. A message of exactly
            // 4000 takes the splitting path.
            if (length < segmentSize) {
                Log.e(tag, msg);
            } else {
                // For example, a 9500-character message gives countOfSub = 2, so the loop prints
                // 0–4000 and 4000–8000, and the tail from index 8000 prints the last 1500.
                int countOfSub = length / segmentSize;
                String sub;
                int index = 0;
                for (int i = 0; i < countOfSub; i++) {
                    sub = msg.substring(index, index + segmentSize);
                    Log.e(tag, sub);
                    index += segmentSize;
                }
                sub = msg.substring(index);
                Log.e(tag, sub);
            }
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

}
