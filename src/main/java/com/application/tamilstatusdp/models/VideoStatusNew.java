/*
 * Built only through its twelve-argument constructor or by Gson; of its fields only cat and image
 * have getters.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

/**
 * A video post as a push message carries it; its JSON names are those of StatusReadNew.
 */
public class VideoStatusNew {
    @SerializedName("id")
    int id;
    @SerializedName("type")
    int type;
    @SerializedName("cat")
    int cat;
    @SerializedName("video")
    String video;
    @SerializedName("vimage")
    String vimage;
    @SerializedName("sharecount")
    int sharecount;
    @SerializedName("likecount")
    int likecount;
    /**
     * A String here, while StatusReadNew keeps time as a long.
     */
    @SerializedName("time")
    String time;
    @SerializedName("name")
    String name;
    @SerializedName("ustatus")
    String ustatus;
    @SerializedName("image")
    String image;
    @SerializedName("uid")
    String uid;

    /**
     * Copies each argument into the field of the same name with no checks; nulls are kept.
     */
    public VideoStatusNew(int id, int type, int cat, String video, String vimage, int sharecount, int likecount,
                          String time, String name, String ustatus, String image, String uid) {
        this.id = id;
        this.type = type;
        this.cat = cat;
        this.video = video;
        this.vimage = vimage;
        this.sharecount = sharecount;
        this.likecount = likecount;
        this.time = time;
        this.name = name;
        this.ustatus = ustatus;
        this.image = image;
        this.uid = uid;
    }

    public int getCat() {
        return cat;
    }

    public String getImage() {
        return image;
    }
}
