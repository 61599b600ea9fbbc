/*
 * Callback the account list calls with the tapped row's current position and its tray.
 */
package com.application.tamilstatusdp.downloader.adapters;

import com.application.tamilstatusdp.downloader.model.story.TrayModel;

/**
 * Told which row of the list was tapped.
 */
public interface UserListInterface {
    void userListClick(int position, TrayModel model);
}
