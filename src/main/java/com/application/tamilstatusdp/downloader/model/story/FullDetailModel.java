/*
 * Gson target for one account's story reply; the stories are reached through
 * getReel_feed().getItems().
 */
package com.application.tamilstatusdp.downloader.model.story;

import java.util.List;

/** One account's stories. */
public class FullDetailModel {
    private ReelFeed reel_feed;

    public ReelFeed getReel_feed() {
        return reel_feed;
    }

    public static class ReelFeed {
        private List<ItemModel> items;

        public List<ItemModel> getItems() {
            return items;
        }
    }
}
