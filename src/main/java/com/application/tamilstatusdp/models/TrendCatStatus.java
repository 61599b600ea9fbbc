/*
 * Gson target holding only the results list, which is null when the reply has no "results" key.
 */
package com.application.tamilstatusdp.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The posts related to one category and type.
 */
public class TrendCatStatus {
    @SerializedName("results")
    List<StatusReadNew> results;

    public List<StatusReadNew> getResults() {
        return results;
    }
}
