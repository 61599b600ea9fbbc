/*
 * Holds a carousel post's child edges, filled by Gson from the "edges" array.
 */
package com.application.tamilstatusdp.downloader.model;

import java.util.List;

/** A carousel post's children. */
public class EdgeSidecarToChildren {
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}
