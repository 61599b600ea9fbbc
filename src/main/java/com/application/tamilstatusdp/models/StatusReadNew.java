/*
 * Mutable post model used both by Gson parsing and by local construction. After creation only the
 * counters, fav and type can change.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

/**
 * One post of a feed: text (type 1), image (2) or video (3); type 4 is a local ad row and an empty
 * post is a list's loading footer. A post with a uid was made by a user, else it belongs to its
 * category.
 */
public class StatusReadNew {
    @SerializedName("id")
    int id;
    @SerializedName("type")
    int type;
    @SerializedName("status")
    String status;
    @SerializedName("video")
    String video;
    @SerializedName("vimage")
    String vimage;
    @SerializedName("cat")
    int cat;
    /**
     * The only public field; it can be read directly as well as through getUid.
     */
    @SerializedName("uid")
    public String uid;
    @SerializedName("name")
    String name;
    @SerializedName("image")
    String image;
    @SerializedName("ustatus")
    String ustatus;
    /**
     * Counters and fav have setters, so callers can update a post already shown without parsing it
     * again.
     */
    @SerializedName("likecount")
    int likecount;
    @SerializedName("sharecount")
    int sharecount;
    /**
     * A long here, while VideoStatusNew keeps time as a String.
     */
    @SerializedName("time")
    long time;
    @SerializedName("fav")
    int fav;

    /**
     * No-argument form that Gson can use; every field starts at 0 or null.
     */
    public StatusReadNew() {
    }

    /**
     * Sets only type; the text, media and user fields stay null and the counts stay 0.
     */
    public StatusReadNew(int type) {
        this.type = type;
    }

    /**
     * Builds a text post with no user or media fields; likecount, sharecount and fav start at 0.
     */
    public StatusReadNew(String status, int id, int cat, int type, long time) {
        this.status = status;
        this.id = id;
        this.cat = cat;
        this.type = type;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getVimage() {
        return vimage;
    }

    public int getCat() {
        return cat;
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

    public int getLikecount() {
        return likecount;
    }

    public int getSharecount() {
        return sharecount;
    }

    public long getTime() {
        return time;
    }

    public int getFav() {
        return fav;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setType(int type) {
        this.type = type;
    }
}
