package com.application.tamilstatusdp.downloader;

import android.content.Context;
import android.widget.Toast;

/**
 * Network state and toasts for the login screens.
 */
public class Utils {
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return com.application.tamilstatusdp.utils.UserStatus.isNetworkConnected(context);
    }

    public static void setToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
