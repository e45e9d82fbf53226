// Stand-in for OkServer's OkDownload: one DownloadTask per tag while it is pending or running.
package com.lzy.okserver;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OkDownload {
    private static final Map<String, DownloadTask> TASKS = new HashMap<>();

    public static synchronized DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = TASKS.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request, folder());
            TASKS.put(tag, task);
        }
        return task;
    }

    /** Called by a task when it has finished or failed. */
    public static synchronized void removeTask(String tag) {
        TASKS.remove(tag);
    }

    /** App-specific external Download folder, or files/download if there is none. */
    private static File folder() {
        Context context = OkGo.getInstance().getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        return dir;
    }
}
