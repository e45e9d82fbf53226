package com.briberio.im.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file (the app update apk) with the system DownloadManager; DownloadReceiver installs it.
 */
public class DownloadManagerUtil {

    private final Context context;

    public DownloadManagerUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns the download id, or -1 when the download could not be queued. */
    public long download(String url, String title, String description) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(description);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            return manager.enqueue(request);
        } catch (Exception e) {
            ZZToast.showError("下载失败");
            return -1;
        }
    }
}
