// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Keeps only the context and the download limit, while Fetch2's real builder takes many more
 * settings.
 */
public class FetchConfiguration {
    final Context context;
    final int concurrentLimit;

    FetchConfiguration(Context context, int concurrentLimit) {
        this.context = context;
        this.concurrentLimit = concurrentLimit;
    }

    public static class Builder {
        private final Context context;
        private int concurrentLimit = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, concurrentLimit);
        }
    }
}
