/*
 * Static checks of the running device's API level, each true when SDK_INT is at or above the named
 * Android release.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.os.Build;

public class IOUtils {
    private static final String TAG = "IOUtils";

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasMarsallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasLolipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


}
