/*
 * Gson fills both lists from the keys named in the annotations; a list is null when its key is
 * missing from the reply.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's category list and its dynamic category cards.
 */
public class AllCat {
    @SerializedName("category")
    List<Category> category;
    @SerializedName("dnycategory")
    List<DynCat> dnyCategory;

    public List<Category> getCategory() {
        return category;
    }

    public List<DynCat> getDnyCategory() {
        return dnyCategory;
    }
}
