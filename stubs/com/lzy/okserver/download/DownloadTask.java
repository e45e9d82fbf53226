// Stand-in for OkServer's DownloadTask: downloads the request's URL with OkHttp into the download
// folder (file name from the URL path) and reports start, progress, finish or error to the
// registered listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final String tag;
    private final GetRequest<File> request;
    private final File folder;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Progress progress = new Progress();
    private Serializable extra1;
    private boolean started;
    private volatile boolean removed;
    private Call call;

    public DownloadTask(String tag, GetRequest<File> request, File folder) {
        this.tag = tag;
        this.request = request;
        this.folder = folder;
    }

    /**
     * This stub only keeps the value in a field, while OkServer stores it in the task's Progress,
     * where listeners can read it.
     */
    public DownloadTask extra1(Serializable extra1) {
        this.extra1 = extra1;
        return this;
    }

    /** The library stores the task in its database; tasks here live in memory only. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void start() {
        if (started) return;
        started = true;
        post(l -> l.onStart(progress));
        // No Range header is sent, so a restarted download begins at the first byte, unlike
        // OkServer, which resumes a partial file.
        call = OkGo.getInstance().getOkHttpClient().newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    File file = save(body);
                    progress.fraction = 1f;
                    if (removed) return;
                    OkDownload.removeTask(tag);
                    post(l -> l.onFinish(file, progress));
                } catch (IOException e) {
                    fail();
                }
            }
        });
    }

    private File save(ResponseBody body) throws IOException {
        if (!folder.exists() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
        // The name comes only from the URL path, while OkServer tries the response's
        // Content-Disposition header first.
        String name = android.net.Uri.parse(request.getUrl()).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "download_" + System.currentTimeMillis();
        File file = new File(folder, name);
        long total = body.contentLength(), done = 0, lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (total > 0 && now - lastReport >= 300) {
                    lastReport = now;
                    progress.fraction = done / (float) total;
                    post(l -> l.onProgress(progress));
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    /** Stops the transfer (a part already written is deleted) and forgets the task. */
    public DownloadTask remove(boolean isDeleteFile) {
        // isDeleteFile is ignored, so a finished file stays on disk, whereas OkServer deletes it
        // when the flag is true.
        removed = true;
        if (call != null) call.cancel();
        OkDownload.removeTask(tag);
        post(l -> l.onRemove(progress));
        return this;
    }

    private void fail() {
        if (removed) return;
        OkDownload.removeTask(tag);
        post(l -> l.onError(progress));
    }

    private interface Call1 {
        void run(DownloadListener l);
    }

    private void post(Call1 call) {
        main.post(() -> {
            for (DownloadListener l : new ArrayList<>(listeners.values())) call.run(l);
        });
    }
}
