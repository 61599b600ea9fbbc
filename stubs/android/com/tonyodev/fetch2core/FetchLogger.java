// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2core;

import android.util.Log;

public class FetchLogger implements Logger {
    /**
     * Fixed at construction in this stub; in Fetch2 the logger's enabled flag can be switched
     * later.
     */
    private final boolean enabled;
    private final String tag;

    public FetchLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public void d(String message) {
        if (enabled) Log.d(tag, message);
    }
}
