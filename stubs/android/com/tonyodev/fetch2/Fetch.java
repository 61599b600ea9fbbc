// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2;

/** A download manager made from a configuration. */
public interface Fetch {
    FetchConfiguration getFetchConfiguration();

    class Impl {
        public static Fetch getInstance(final FetchConfiguration configuration) {
            // Downloads nothing; only getFetchConfiguration works.
            return new Fetch() {
                @Override
                public FetchConfiguration getFetchConfiguration() {
                    return configuration;
                }
            };
        }
    }
}
