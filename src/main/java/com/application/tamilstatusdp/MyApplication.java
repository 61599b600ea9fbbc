/*
 * Creates the cache proxy lazily on the first request and hands every caller the same one for the
 * life of the process.
 */
package com.application.tamilstatusdp;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The application object that the manifest names; it keeps the video cache proxy that the feeds
 * and share sheets stream through.
 */
public class MyApplication extends Application {
    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        // Throws ClassCastException unless the manifest names this class.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) app.proxy = new HttpProxyCacheServer(app);
        return app.proxy;
    }
}
