/*
 * Gson model of one media entry in the logged-in post data. Gson fills the private fields by
 * reflection from the keys the annotations name, and a key the data lacks leaves its field null or
 * 0.
 */
package com.application.tamilstatusdp.newpackages.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One media of a post: media_type 2 is a video, with its versions; a picture has image versions.
 */
public class CarouselMedia {
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("video_versions")
    private List<Version> videoVersions;
    @SerializedName("image_versions2")
    private ImageVersions imageVersions2;

    public int getMediaType() {
        return mediaType;
    }

    public List<Version> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions getImageVersions2() {
        return imageVersions2;
    }

    /**
     * Wraps the candidates list of image_versions2; each candidate is a Version with its own url.
     */
    public static class ImageVersions {
        private List<Version> candidates;

        public List<Version> getCandidates() {
            return candidates;
        }
    }

    public static class Version {
        private String url;

        public String geturl() {
            return url;
        }
    }
}
