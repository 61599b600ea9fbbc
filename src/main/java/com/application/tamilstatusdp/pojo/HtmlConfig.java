/*
 * Gson model of one web tab, read from the title and link keys; a missing key leaves its field
 * null.
 */
package com.application.tamilstatusdp.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One web tab of the home screen: its title and the page it shows.
 */
public class HtmlConfig {
    @SerializedName("title")
    String title;
    @SerializedName("link")
    String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
