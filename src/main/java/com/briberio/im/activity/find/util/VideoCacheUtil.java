/*
 * Lazily creates one HttpProxyCacheServer, bound to the application context rather than the
 * caller, and returns that same instance on every later call. The method is synchronized so two
 * threads cannot each create a server.
 */
package com.briberio.im.activity.find.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * One video cache server for the whole app.
 */
public class VideoCacheUtil {

    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
