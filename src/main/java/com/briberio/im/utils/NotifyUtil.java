/*
 * Builds and posts notifications on one high-importance channel under the id given at
 * construction. The constructor resolves the NotificationManager and, on Android 8 and later,
 * registers the channel. notify_normal_singline then builds a notification with NotificationCompat
 * and posts it under that id.
 */
package com.briberio.im.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts a notification under a fixed id (a new one replaces the previous one of the same id).
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "im_message";

    private final Context context;
    private final int notifyId;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int id) {
        this.context = context.getApplicationContext();
        this.notifyId = id;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            // Registering a channel id that already exists does not create a second channel, so
            // every instance can make this call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /** One-line notification; sound, vibrate and lights choose the defaults it uses. */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        // Flags are OR-ed together: sound and lights give DEFAULT_SOUND | DEFAULT_LIGHTS, and all
        // false gives 0, meaning no defaults.
        int defaults = 0;
        if (sound) defaults |= Notification.DEFAULT_SOUND;
        if (vibrate) defaults |= Notification.DEFAULT_VIBRATE;
        if (lights) defaults |= Notification.DEFAULT_LIGHTS;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults)
                .build();
        // Reusing notifyId replaces the earlier notification with this id rather than adding
        // another one.
        if (manager != null) manager.notify(notifyId, notification);
    }
}
