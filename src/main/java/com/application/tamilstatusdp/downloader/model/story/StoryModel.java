/*
 * Gson target for the reels tray reply: a list of TrayModel, one for each account with stories.
 */
package com.application.tamilstatusdp.downloader.model.story;

import java.util.List;

/** The accounts with stories to see. */
public class StoryModel {
    private List<TrayModel> tray;

    public List<TrayModel> getTray() {
        return tray;
    }
}
