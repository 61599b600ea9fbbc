/*
 * Each implementer makes its folder, reads a link's id and downloads.
 */
package com.application.tamilstatusdp.downloader.utils;

/**
 * A site's video link finder.
 */
public interface VideoDownloader {
    String createDirectory();

    String getVideoId(String link);

    void DownloadVideo();
}
