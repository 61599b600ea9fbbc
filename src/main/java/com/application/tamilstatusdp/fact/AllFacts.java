/*
 * Gson model for a paged status response: the "allstatus" array maps to a list of FactsPojo, and
 * the "total_pages" and "total_posts" counts are kept beside it, each with a plain getter and
 * setter.
 */
package com.application.tamilstatusdp.fact;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllFacts {

    /**
     * Initialized empty, so getResults gives an empty list rather than null when the key is
     * absent, unless setResults stores null.
     */
    @Expose
    @SerializedName("allstatus")
    private List<FactsPojo> results = new ArrayList<>();

    public List<FactsPojo> getResults() {
        return results;
    }

    @Expose
    @SerializedName("total_pages")
    private int total_pages;

    @Expose
    @SerializedName("total_posts")
    private int total_posts;


    public int getTotal_pages() {
        return total_pages;
    }

    public int getTotal_posts() {
        return total_posts;
    }

    public void setResults(List<FactsPojo> results) {
        this.results = results;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setTotal_posts(int total_posts) {
        this.total_posts = total_posts;
    }
}
