/*
 * Callback the story thumbnails adapter calls with the tapped row's current position and its item.
 */
package com.application.tamilstatusdp.downloader.adapters;

import com.application.tamilstatusdp.downloader.model.story.ItemModel;

/**
 * Told which row of the list was tapped.
 */
public interface StoryInterface {
    void storyClick(int position, ItemModel model);
}
