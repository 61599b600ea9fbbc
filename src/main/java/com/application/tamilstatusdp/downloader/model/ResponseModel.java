/*
 * Gson target for a post's data, reached through graphql.shortcode_media. The post is either a
 * single item or a carousel whose children, reached through EdgeSidecarToChildren and Edge, are
 * ShortcodeMedia themselves. No field carries SerializedName, so every field name must match its
 * JSON key exactly.
 */
package com.application.tamilstatusdp.downloader.model;

import java.util.List;

/** A post's page data: graphql.shortcode_media. */
public class ResponseModel {
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    public static class Graphql {
        private ShortcodeMedia shortcode_media;

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }

    /** A post or one of its carousel children. */
    public static class ShortcodeMedia {
        private EdgeSidecarToChildren edge_sidecar_to_children;
        /**
         * A primitive, so a reply without this key reads as false.
         */
        private boolean is_video;
        private String video_url;
        /**
         * The post's pictures, each reached through getSrc.
         */
        private List<DisplayResource> display_resources;

        public EdgeSidecarToChildren getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<DisplayResource> getDisplay_resources() {
            return display_resources;
        }
    }

    public static class DisplayResource {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
