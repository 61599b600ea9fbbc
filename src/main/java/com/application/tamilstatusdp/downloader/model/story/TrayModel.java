/*
 * Gson target for one tray entry: the account's user with a numeric pk, a user name, a full name
 * and a profile picture address, which UserListAdapter shows.
 */
package com.application.tamilstatusdp.downloader.model.story;

/** One account with stories. */
public class TrayModel {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        /**
         * A long, so a reply without this key reads as 0.
         */
        private long pk;
        private String username;
        private String full_name;
        private String profile_pic_url;

        public long getPk() {
            return pk;
        }

        public String getUsername() {
            return username;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }
    }
}
