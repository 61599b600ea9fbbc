/*
 * Returns the platform's normal sans-serif typeface for every caller, whatever context is passed.
 */
package com.application.tamilstatusdp.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface the statuses are written in.
 */
public class FontUtil {

    public static Typeface getDefaultFont(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
