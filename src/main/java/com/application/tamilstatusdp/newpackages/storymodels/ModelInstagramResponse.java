/*
 * Gson model of the public post data, read from graphql through shortcode_media to a Post. Post
 * extends Media, so the post itself tells whether it is a video and gives its video_url and
 * display_resources. When present, edge_sidecar_to_children lists the children as the same Media
 * type.
 */
package com.application.tamilstatusdp.newpackages.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's public page data: graphql.shortcode_media, with its owner and, for a carousel, children.
 */
public class ModelInstagramResponse {
    @SerializedName("graphql")
    private Graphql modelGraphshortcode;

    public Graphql getModelGraphshortcode() {
        return modelGraphshortcode;
    }

    public static class Graphql {
        /**
         * Fields with no annotation take their JSON key from the field name, so these names must
         * stay spelled as the keys are.
         */
        private Post shortcode_media;

        public Post getShortcode_media() {
            return shortcode_media;
        }
    }

    public static class Media {
        private boolean is_video;
        private String video_url;
        private List<Resource> display_resources;

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<Resource> getDisplay_resources() {
            return display_resources;
        }
    }

    public static class Post extends Media {
        private ModelGetEdgetoNode edge_sidecar_to_children;
        private Owner owner;

        public ModelGetEdgetoNode getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }

        public Owner getOwner() {
            return owner;
        }
    }

    public static class Owner {
        private String username;

        public String getUsername() {
            return username;
        }
    }

    /**
     * One entry of display_resources; src is its link.
     */
    public static class Resource {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
