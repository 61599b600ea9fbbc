/*
 * Declares an empty final class; it has no state or behaviour.
 */
package com.application.tamilstatusdp.downloader;

public final class DownloadRecord {

}
