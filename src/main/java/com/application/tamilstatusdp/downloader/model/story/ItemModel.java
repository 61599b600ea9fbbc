/*
 * Gson target for one story. media_type 2 marks a video, video_versions lists video sources and
 * image_versions2.candidates lists pictures. Media is shared by both lists and holds only a url.
 * StoriesListAdapter reads candidate 0 for the thumbnail.
 */
package com.application.tamilstatusdp.downloader.model.story;

import java.util.List;

/** One story: media_type 2 is a video. */
public class ItemModel {
    /**
     * A missing key leaves 0, which the adapter treats as not a video.
     */
    private int media_type;
    private List<Media> video_versions;
    private ImageVersions image_versions2;

    public int getMedia_type() {
        return media_type;
    }

    public List<Media> getVideo_versions() {
        return video_versions;
    }

    public ImageVersions getImage_versions2() {
        return image_versions2;
    }

    public static class ImageVersions {
        private List<Media> candidates;

        public List<Media> getCandidates() {
            return candidates;
        }
    }

    public static class Media {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
