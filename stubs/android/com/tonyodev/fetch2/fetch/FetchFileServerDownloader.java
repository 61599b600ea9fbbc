// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.FileServerDownloader;

/**
 * Empty in this stub, unlike Fetch2, whose class connects to the file server and runs the
 * transfer.
 */
public class FetchFileServerDownloader implements FileServerDownloader {
}
