// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it loads no ad and
// answers as the real SDK does when there is no fill.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    /**
     * Shows nothing, unlike the SDK's MediaView.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
