// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served here.
package com.tonyodev.fetch2core;

/** A downloader that reads from a Fetch file server. */
public interface FileServerDownloader extends Downloader<Object, Object> {
}
