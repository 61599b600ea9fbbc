/*
 * Gson holder for the JSON array under "allhtmlconfig"; the list starts empty, so an absent key
 * leaves an empty list instead of null.
 */
package com.application.tamilstatusdp.pojo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllHtmlConfig {
    @Expose
    @SerializedName("allhtmlconfig")
    List<HtmlConfig> htmlConfigList = new ArrayList<>();

    public List<HtmlConfig> getHtmlConfigList() {
        return htmlConfigList;
    }
}
