/*
 * Shows one custom toast at a time from a shared layout, choosing an icon for each kind of
 * message. Calls from other threads are re-posted to the main looper. Each new toast cancels the
 * one still on screen through the static toast field.
 */
package com.briberio.im.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.briberio.im.R;

/**
 * App toast: an icon (done / error / info) above the message, centred. Safe from any thread.
 */
public class ZZToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showOk(String msg) {
        show(msg, R.mipmap.qmui_tips_done);
    }

    public static void showError(String msg) {
        show(msg, R.mipmap.qmui_tips_error);
    }

    public static void showError(int resId) {
        showError(Utils.getApp().getString(resId));
    }

    public static void showInfo(String msg) {
        show(msg, R.mipmap.qmui_tips_info);
    }

    private static void show(String msg, int icon) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show on the main thread, where the checks run again before the view is
            // built.
            HANDLER.post(() -> show(msg, icon));
            return;
        }
        // Cancelling first keeps quick successive messages from queuing behind each other.
        if (toast != null) toast.cancel();
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_tips, null);
        ((TextView) view.findViewById(R.id.toastText)).setText(msg);
        ((ImageView) view.findViewById(R.id.iv_toastImage)).setImageResource(icon);
        toast = new Toast(Utils.getApp());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
