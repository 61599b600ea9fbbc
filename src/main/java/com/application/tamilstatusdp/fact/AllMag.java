/*
 * Gson model mapping the "allstatus" JSON array to a list of MagPojo, which starts empty rather
 * than null.
 */
package com.application.tamilstatusdp.fact;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllMag {
    @Expose
    @SerializedName("allstatus")
    private List<MagPojo> results = new ArrayList<>();

    public List<MagPojo> getResults() {
        return results;
    }

    public void setResults(List<MagPojo> results) {
        this.results = results;
    }
}
