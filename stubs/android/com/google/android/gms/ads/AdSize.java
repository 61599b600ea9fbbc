// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it loads no ad and
// answers as the real SDK does when there is no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK also caps this height by the screen height.
        return new AdSize(width, Math.max(50, width * 50 / 320));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
