/*
 * Builds OkHttp requests for several JSON services, runs each on RxJava's io scheduler and parses
 * the body with Gson into the requested type. The result or the error is then posted to the
 * observer on the main looper. Every call goes through fetch for the HTTP and parsing work and
 * through deliver for the threading. Instagram requests carry the caller's cookie and a fixed
 * mobile user agent, while the tweet and short-link calls are form POSTs to addresses the caller
 * supplies. One client and one Gson are shared through a lazily created instance.
 */
package com.application.tamilstatusdp.downloader.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.application.tamilstatusdp.downloader.model.TwitterResponse;
import com.application.tamilstatusdp.downloader.model.story.FullDetailModel;
import com.application.tamilstatusdp.downloader.model.story.StoryModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The downloader's calls to the sites' JSON services; each reply is parsed off the main thread
 * and handed to the observer on it.
 */
public class CommonClassForAPI {
    static final String INSTAGRAM_API = "https://i.instagram.com/api/v1/";
    static final String INSTAGRAM_AGENT = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";
    private static CommonClassForAPI instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static CommonClassForAPI getInstance(Activity activity) {
        // Created on the first call without locking, so callers are expected to come from one
        // thread.
        if (instance == null) instance = new CommonClassForAPI();
        return instance;
    }

    /** A post's data as JSON, with the login's cookie. */
    public void callResult(DisposableObserver<JsonObject> observer, String url, String cookie) {
        deliver(observer, () -> fetch(instagram(url, cookie), JsonObject.class));
    }

    /** The accounts with stories, for the logged-in user. */
    public void getStories(DisposableObserver<StoryModel> observer, String cookie) {
        deliver(observer, () -> fetch(instagram(INSTAGRAM_API + "feed/reels_tray/", cookie), StoryModel.class));
    }

    /** One account's stories. */
    public void getFullDetailFeed(DisposableObserver<FullDetailModel> observer, String userId, String cookie) {
        // userId goes into the path as given, and max_id is sent empty.
        deliver(observer, () -> fetch(instagram(INSTAGRAM_API + "users/" + userId + "/full_detail_info?max_id=", cookie), FullDetailModel.class));
    }

    /** A tweet's media, from the downloader service at url. */
    public void callTwitterApi(DisposableObserver<TwitterResponse> observer, String url, String tweetId) {
        // The tweet id is sent as the form field "id" in a POST to the address the caller passes.
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().add("id", tweetId).build()).build();
        deliver(observer, () -> fetch(request, TwitterResponse.class));
    }

    /** A short link's video, from the signed lookup at url. */
    public void callSnackVideoData(DisposableObserver<JsonObject> observer, String url, String shortKey, String os, String sig, String clientKey) {
        Request request = new Request.Builder().url(url).post(new FormBody.Builder()
                .add("shortKey", shortKey).add("os", os).add("sig", sig).add("client_key", clientKey).build()).build();
        deliver(observer, () -> fetch(request, JsonObject.class));
    }

    static Request instagram(String url, String cookie) {
        // header() replaces any earlier value for the same name, so each request carries exactly
        // one Cookie and one User-Agent.
        return new Request.Builder().url(url).header("Cookie", cookie).header("User-Agent", INSTAGRAM_AGENT).build();
    }

    <T> T fetch(Request request, Class<T> type) throws IOException {
        // try-with-resources closes the response and its body on every path, including when
        // parsing throws.
        try (Response response = client.newCall(request).execute()) {
            // A status outside 200 to 299 becomes an IOException naming the code, for example
            // "HTTP 404", which reaches the observer through onError.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            T result = gson.fromJson(response.body().string(), type);
            // Gson returns null for an empty body; turning that into an error means onNext never
            // receives null.
            if (result == null) throw new IOException("empty reply");
            return result;
        }
    }

    /** Calls the observer directly, so the screen can reuse it for every request. */
    static <T> void deliver(DisposableObserver<T> observer, Callable<T> call) {
        // The Handler is bound to the main looper, so it works whichever thread calls deliver.
        Handler main = new Handler(Looper.getMainLooper());
        // The work is scheduled directly rather than through an Observable, so the observer is
        // never subscribed; disposing it stops neither the request nor the callbacks.
        Schedulers.io().scheduleDirect(() -> {
            try {
                T result = call.call();
                // onNext and onComplete run back to back in one posted task on the main thread.
                main.post(() -> {
                    observer.onNext(result);
                    observer.onComplete();
                });
            } catch (Exception e) {
                // Any exception from the call, including fetch's IOException and Gson's parse
                // errors, is delivered here, and onComplete is then never called.
                main.post(() -> observer.onError(e));
            }
        });
    }
}
