/*
 * Gson model of edge_sidecar_to_children: its edges list, in which each ModelEdNode holds one
 * child's Media.
 */
package com.application.tamilstatusdp.newpackages.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A carousel post's children.
 */
public class ModelGetEdgetoNode {
    @SerializedName("edges")
    private List<ModelEdNode> modelEdNodes;

    public List<ModelEdNode> getModelEdNodes() {
        return modelEdNodes;
    }
}
