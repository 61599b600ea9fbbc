/*
 * Reads the display width in pixels from the activity's resource metrics on each call.
 */
package com.application.tamilstatusdp.mediapicker.utils;

import android.app.Activity;

/**
 * Screen measures for sizing the picker's cells.
 */
public class ScreenUtil {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
