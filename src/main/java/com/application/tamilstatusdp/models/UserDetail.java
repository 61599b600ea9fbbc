/*
 * Gson-parsed user profile with counts. image, ustatus and mobile start as empty strings instead
 * of null.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

/**
 * A user's profile and counts. A row with no name stands for the list's loading footer.
 */
public class UserDetail {
    @SerializedName("uid")
    String uid;
    @SerializedName("name")
    String name;
    /**
     * Initialised to "", so a reply missing these keys, or a profile built locally, leaves them
     * empty instead of null. uid and name have no default.
     */
    @SerializedName("image")
    String image = "";
    @SerializedName("ustatus")
    String ustatus = "";
    @SerializedName("mobile")
    String mobile = "";
    /**
     * The counts stay 0 when their keys are missing.
     */
    @SerializedName("total_posts")
    int total_posts;
    @SerializedName("total_like")
    int total_like;
    @SerializedName("total_share")
    int total_share;
    @SerializedName("followers")
    int followers;
    @SerializedName("following")
    int following;

    /**
     * Because a no-argument constructor exists, Gson runs the field initialisers above for parsed
     * objects too.
     */
    public UserDetail() {
    }

    /** A new user's profile: the account's name, the other fields empty. */
    public UserDetail(String name) {
        // uid stays null and every count stays 0.
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUstatus() {
        return ustatus;
    }

    public int getTotal_posts() {
        return total_posts;
    }

    public int getTotal_like() {
        return total_like;
    }

    public int getTotal_share() {
        return total_share;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }
}
