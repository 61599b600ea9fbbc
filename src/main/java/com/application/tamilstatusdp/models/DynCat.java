/*
 * Gson target for one dynamic card. It has no setters, so it is read-only after parsing, and each
 * field is null when its key is absent.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

/**
 * A dynamic category card: where its link opens ("in", "out" or "intent=<package>") and the link.
 */
public class DynCat {
    @SerializedName("name")
    String name;
    @SerializedName("image")
    String image;
    @SerializedName("where")
    String where;
    @SerializedName("link")
    String link;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getWhere() {
        return where;
    }

    public String getLink() {
        return link;
    }
}
