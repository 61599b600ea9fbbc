// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;

/** Downloads over a plain HTTP connection. */
public class HttpUrlConnectionDownloader implements Downloader<Object, Object> {
}
