/*
 * Gson target for a tweet's media list; each Video entry carries the JSON keys "url" and "type" as
 * strings.
 */
package com.application.tamilstatusdp.downloader.model;

import java.util.List;

/** A tweet's media, each with its address and type. */
public class TwitterResponse {
    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    public static class Video {
        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
