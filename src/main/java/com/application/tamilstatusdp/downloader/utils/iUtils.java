/*
 * Static helpers for the downloader: the network check is passed on to UserStatus, text is tested
 * for a web address, and toasts can be raised from any thread.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.widget.Toast;

/**
 * The downloader's helpers: network state, link check, and a toast from any thread.
 */
public class iUtils {

    public static boolean isNetworkConnected(Context context) {
        return com.application.tamilstatusdp.utils.UserStatus.isNetworkConnected(context);
    }

    /** True when the text holds a web address. */
    public static boolean checkURL(String text) {
        // find() is used instead of matches(), so a link inside longer text still counts. Null
        // gives false instead of throwing.
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }

    public static void ShowToast(final Context context, final String message) {
        // Toasts must be shown from a looper thread, so the toast is posted to the main looper and
        // background threads can call this.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
