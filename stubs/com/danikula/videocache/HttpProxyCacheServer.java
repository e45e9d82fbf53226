// Stand-in for AndroidVideoCache's HttpProxyCacheServer. No local proxy: getProxyUrl returns the
// original URL and starts caching it in the background (file:// URL of the cache once complete);
// listeners get the percentage cached and 100 with the finished file.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cached files are never evicted in this stub, unlike the library, which by default trims its
 * cache to 512 MB, oldest first.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Set<String> loading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        File base = context.getExternalCacheDir();
        cacheDir = new File(base != null ? base : context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) return Uri.fromFile(file).toString();
        // The whole file is fetched here as soon as a URL is asked for, even if playback stops;
        // the library fetches only as the player reads through its local proxy, so here the player
        // streams the original URL separately.
        startCaching(url);
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) listeners.put(url, list = new CopyOnWriteArrayList<>());
        list.add(listener);
    }

    public synchronized void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) list.remove(listener);
    }

    /** MD5 of the URL plus the URL's file extension. */
    private File cacheFile(String url) {
        String ext = "";
        String last = Uri.parse(url).getLastPathSegment();
        int dot = last == null ? -1 : last.lastIndexOf('.');
        if (dot >= 0 && last.length() - dot <= 5) ext = last.substring(dot);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)) + ext);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void startCaching(String url) {
        if (!loading.add(url)) return;
        new Thread(() -> {
            File done = cacheFile(url);
            File part = new File(done.getPath() + ".download");
            try {
                cacheDir.mkdirs();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                long total = conn.getContentLengthLong(), read = 0;
                int lastPercent = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16384];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        read += n;
                        int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            notify(part, url, percent);
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                if (part.renameTo(done)) notify(done, url, 100);
            } catch (Exception e) {
                part.delete();
            } finally {
                synchronized (this) {
                    loading.remove(url);
                }
            }
        }, "video-cache").start();
    }

    private void notify(File file, String url, int percent) {
        main.post(() -> {
            List<CacheListener> list;
            synchronized (this) {
                list = listeners.get(url);
            }
            if (list != null) for (CacheListener l : list) l.onCacheAvailable(file, url, percent);
        });
    }
}
