/*
 * Gson target for one feed page; AllStatusRecent extends it without changes.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a status feed and the feed's page and post counts.
 */
public class AllMainStatus {
    @SerializedName("results")
    List<StatusReadNew> results;
    /**
     * Boxed Integers, so a reply without these keys leaves them null, and unboxing them would
     * throw.
     */
    @SerializedName("total_pages")
    Integer total_pages;
    @SerializedName("total_posts")
    Integer total_posts;

    public List<StatusReadNew> getResults() {
        return results;
    }

    public Integer getTotal_pages() {
        return total_pages;
    }

    public Integer getTotal_posts() {
        return total_posts;
    }
}
