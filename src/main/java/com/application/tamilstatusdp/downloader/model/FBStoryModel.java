/*
 * Gson targets for Facebook story data. EdgesModel holds an "edges" list of NodeModel, and each
 * node's NodeDataModel carries an id, an owner and attachments. Each attachment's media gives its
 * type, an HD playable address and a preview image. SerializedName maps "edges", "node",
 * "attachments" and "media" onto the Java field names, and unmarked fields must match the JSON
 * keys exactly.
 */
package com.application.tamilstatusdp.downloader.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Facebook story buckets and stories as the graphql reply holds them. */
public class FBStoryModel {

    public static class EdgesModel {
        @SerializedName("edges")
        private List<NodeModel> edgeModel;

        public List<NodeModel> getEdgeModel() {
            return edgeModel;
        }
    }

    public static class NodeModel {
        @SerializedName("node")
        private NodeDataModel nodeDataModel;

        public NodeDataModel getNodeDataModel() {
            return nodeDataModel;
        }
    }

    public static class NodeDataModel {
        private String id;
        private Owner owner;
        @SerializedName("attachments")
        private List<MediaModel> attachmentsList;

        public String getId() {
            return id;
        }

        public Owner getOwner() {
            return owner;
        }

        public List<MediaModel> getAttachmentsList() {
            return attachmentsList;
        }
    }

    public static class Owner {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class MediaModel {
        @SerializedName("media")
        private MediaDataModel mediaDataModel;

        public MediaDataModel getMediaDataModel() {
            return mediaDataModel;
        }
    }

    public static class MediaDataModel {
        private String __typename;
        private String playable_url_quality_hd;
        /**
         * Kept as a raw JsonObject; the stories adapter reads its "uri" member as a string.
         */
        private JsonObject previewImage;

        /**
         * The stories adapter compares this, ignoring case, with "Video" to decide the play icon.
         */
        public String get__typename() {
            return __typename;
        }

        public String getPlayable_url_quality_hd() {
            return playable_url_quality_hd;
        }

        public JsonObject getPreviewImage() {
            return previewImage;
        }
    }
}
