/*
 * Static color helpers: a table of color resource ids and functions that scale the red, green and
 * blue channels of a packed ARGB int down or up. Alpha is never changed.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.graphics.Color;

import com.application.tamilstatusdp.R;

public class ColorUtil {
    /**
     * These are resource ids, not ARGB values, so they must be resolved to colors before being
     * passed to darken or lighten; holo_blue_bright and holo_blue_dark each appear twice.
     */
    public static  Integer[] mThumbIds = {
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            R.color.back_home_compose,
            R.color.back_home_explore,
            android.R.color.holo_blue_bright,
            R.color.back_tooltip_compose,
            R.color.back_home_feed,
            android.R.color.holo_red_light,
            android.R.color.holo_blue_bright,
            android.R.color.holo_blue_dark,
            android.R.color.holo_red_dark,
            android.R.color.holo_purple,
            R.color.back_home_profile,
            android.R.color.holo_blue_dark,
    };

    /**
     * Each channel shrinks by the same fraction, e.g. red 200 at fraction 0.2 becomes 200 - 40 =
     * 160.
     */
    public static int darken(final int color, final double fraction) {

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = darkenColor(red, fraction);
        green = darkenColor(green, fraction);
        blue = darkenColor(blue, fraction);
        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }

    private static int darkenColor(int color, double fraction) {

        // A fraction above 1 would go negative, so the result is clamped at 0; the int cast
        // truncates.
        return (int) Math.max(color - (color * fraction), 0);
    }
    /**
     * Scales each channel up by its own value, so a channel at 0 stays 0 whatever the fraction.
     */
    public static int lighten(final int color, final double fraction) {

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = lightenColor(red, fraction);
        green = lightenColor(green, fraction);
        blue = lightenColor(blue, fraction);
        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }

    private static int lightenColor(int color, double fraction) {

        // Clamped at 255, e.g. 200 at fraction 0.5 gives 300, which becomes 255.
        return (int) Math.min(color + (color * fraction), 255);
    }
}
