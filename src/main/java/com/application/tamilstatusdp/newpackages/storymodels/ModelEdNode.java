/*
 * Gson wrapper of one edge: the node key holds the child as a Media with is_video, video_url and
 * display_resources.
 */
package com.application.tamilstatusdp.newpackages.storymodels;

import com.google.gson.annotations.SerializedName;

/**
 * One child of a carousel post.
 */
public class ModelEdNode {
    @SerializedName("node")
    private ModelInstagramResponse.Media modelNode;

    public ModelInstagramResponse.Media getModelNode() {
        return modelNode;
    }
}
