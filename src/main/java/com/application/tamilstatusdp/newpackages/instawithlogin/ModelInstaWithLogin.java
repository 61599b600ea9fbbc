/*
 * Gson model of the logged-in post data: a list of items. Item inherits the media fields of
 * CarouselMedia, so a single picture or video is read straight from the item, while a carousel's
 * entries come from carousel_media.
 */
package com.application.tamilstatusdp.newpackages.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post as the logged-in page data gives it: items[0] is the post, media_type 8 a carousel.
 */
public class ModelInstaWithLogin {
    /**
     * Fields with no annotation map to the JSON key of the same name.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item extends CarouselMedia {
        private String code;
        @SerializedName("carousel_media_count")
        private int carouselMediaCount;
        private User user;
        @SerializedName("carousel_media")
        private List<CarouselMedia> carouselMedia;

        public String getCode() {
            return code;
        }

        public int getCarouselMediaCount() {
            return carouselMediaCount;
        }

        public User getUser() {
            return user;
        }

        public List<CarouselMedia> getCarouselMedia() {
            return carouselMedia;
        }
    }

    public static class User {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
