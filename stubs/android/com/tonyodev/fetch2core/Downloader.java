// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2core;

/** How a download is transferred. */
public interface Downloader<T, R> {
}
