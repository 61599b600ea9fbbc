/*
 * One child of a carousel post, wrapping the ShortcodeMedia that Gson reads from "node".
 */
package com.application.tamilstatusdp.downloader.model;

/** One carousel child. */
public class Edge {
    private ResponseModel.ShortcodeMedia node;

    public ResponseModel.ShortcodeMedia getNode() {
        return node;
    }
}
