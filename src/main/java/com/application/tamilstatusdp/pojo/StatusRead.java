/*
 * Holds one status text with its id, category, type and time, plus fav, report and saved counters.
 * Gson fills the annotated fields from the JSON keys status, id, cat, type and time. The report,
 * fav and saved fields carry no Gson annotations and are set through the eight-argument
 * constructor or the setters. Any constructor that omits a value leaves it at 0 or null.
 */
package com.application.tamilstatusdp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusRead{
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("cat")
    public int cat;
    @Expose
    @SerializedName("type")
    public int type;
    public int report;
    public int fav;
    public int saved;
    @Expose
    @SerializedName("time")
    public long time;

    public StatusRead(String status, int cat, int type, long time) {
        this.status = status;
        this.cat = cat;
        this.type = type;
        this.time = time;
    }

    public StatusRead(String status, int id, int cat, int type, long time) {
        this.status = status;
        this.id = id;
        this.cat = cat;
        this.type = type;
        this.time = time;
    }

    /**
     * Takes fav before report, unlike the field order report, fav, saved, so callers must pass
     * arguments in this signature's order.
     */
    public StatusRead(String status, int id, int cat, int type, int fav, int report, int saved, long time) {
        this.status = status;
        this.id = id;
        this.cat = cat;
        this.type = type;
        this.fav = fav;
        this.report = report;
        this.saved = saved;
        this.time = time;
    }

    /**
     * The type-only and empty constructors set time to a fixed constant rather than the current
     * clock, and leave status null and id and cat at 0.
     */
    public StatusRead(int type) {
        this.type = type;
        this.time = 1517037773000L;
    }

    public StatusRead() {
        this.time = 1517037773000L;
    }

    public StatusRead(String status, int cat, long time) {
        this.status = status;
        this.cat = cat;
        this.time = time;
    }

    public int getCat() {
        return cat;
    }

    public int getFav() {
        return fav;
    }

    public int getId() {
        return id;
    }

    public int getReport() {
        return report;
    }

    public int getSaved() {
        return saved;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setSaved(int saved) {
        this.saved = saved;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
