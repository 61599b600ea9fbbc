// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it loads no ad and
// answers as the real SDK does when there is no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails with no fill even with no size or unit id set, where the SDK throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }
}
