// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it loads no ad and
// answers as the real SDK does when there is no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Runs the failure on the main thread, after the caller's own code, as the SDK does. */
    static void noFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.failed(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public interface Callback {
        void failed(LoadAdError error);
    }
}
