/*
 * Holds a context and defers the check to UserStatus.isNetworkConnected, which reads the active
 * network's state.
 */
package com.application.tamilstatusdp.utils;

import android.content.Context;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return UserStatus.isNetworkConnected(context);
    }
}
