/*
 * Callback the Facebook owner list calls with the tapped row's current position and that owner's
 * node.
 */
package com.application.tamilstatusdp.downloader.adapters;

import com.application.tamilstatusdp.downloader.model.FBStoryModel.NodeModel;

/**
 * Told which row of the list was tapped.
 */
public interface FBUserListInterface {
    void fbUserListClick(int position, NodeModel model);
}
