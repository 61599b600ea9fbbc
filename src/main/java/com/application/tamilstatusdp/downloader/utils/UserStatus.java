/*
 * Forwards the network check to the app-wide UserStatus in the utils package, so the downloader
 * and the rest of the app answer it the same way.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.content.Context;

/**
 * The downloader's view of the device's state.
 */
public class UserStatus {

    public static boolean isNetworkConnected(Context context) {
        return com.application.tamilstatusdp.utils.UserStatus.isNetworkConnected(context);
    }
}
