/*
 * Each getter builds a new Retrofit over a new OkHttpClient, and all of them share one
 * process-wide disk cache under the app's cache directory. The network interceptor marks every
 * reply as storable but already stale, so online calls go to the server. The cached client forces
 * cache reads whenever UserStatus reports no network.
 */
package com.application.tamilstatusdp.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.UserStatus;

import java.io.File;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the backend, whose address is the "base_url" setting (and
 * "video_url" for the video calls, the same address unless set). Replies are kept in an HTTP
 * cache, which the cached client reads from when the device is offline.
 */
public class RetrofitManager {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk for stored replies.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    /** One cache for the process: OkHttp allows only one at a time on a directory. */
    private static Cache cache;
    private final Context context;

    public RetrofitManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private String baseUrl() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("base_url", context.getString(R.string.base_url));
    }

    private synchronized Cache cache() {
        File dir = new File(context.getCacheDir(), "http");
        // A new Cache is made only on first use or when the cache directory path changes;
        // synchronized keeps two threads from creating two caches on one directory.
        if (cache == null || !cache.directory().equals(dir)) cache = new Cache(dir, CACHE_SIZE);
        return cache;
    }

    private Retrofit build(String baseUrl, boolean cached) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .cache(cache())
                .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                        .header("Cache-Control", "public, max-age=0").removeHeader("Pragma").build());
        if (cached) {
            client.addInterceptor(chain -> {
                Request request = chain.request();
                if (!UserStatus.isNetworkConnected(context)) {
                    // FORCE_CACHE answers from the stored reply however stale, or with a 504 when
                    // nothing is stored, without using the network.
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                // Replies come back on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return build(baseUrl(), false);
    }

    public Retrofit getCachedRetrofit() {
        return build(baseUrl(), true);
    }

    public Retrofit getVideoRetrofit() {
        // Falls back to the base address when "video_url" is unset.
        String video = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("video_url", baseUrl());
        return build(video, false);
    }
}
