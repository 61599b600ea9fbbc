/*
 * Holds one media address with a getter and a setter.
 */
package com.application.tamilstatusdp.downloader.model;

/** A media link found for a video page. */
public class VideoModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
