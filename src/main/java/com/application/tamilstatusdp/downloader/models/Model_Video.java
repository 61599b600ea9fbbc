/*
 * Per-video record holding a path, a thumbnail, an id, a selection flag and a duration. Its fields
 * are public and also exposed through getters and setters, so either route reads and writes the
 * same state.
 */
package com.application.tamilstatusdp.downloader.models;

public class Model_Video {


    public int Id;
    public String str_path;
    public String str_thumb;
    public boolean boolean_selected;
    public int duration;


    public Model_Video() {
    }


    /**
     * Sets only path, thumbnail and id; duration stays 0 and boolean_selected stays false until
     * their setters are called.
     */
    public Model_Video(String str_path, String str_thumb, int id) {
        this.str_path = str_path;
        this.str_thumb = str_thumb;
        Id = id;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return Id;
    }

    public String getStr_path() {
        return str_path;
    }

    public String getStr_thumb() {
        return str_thumb;
    }

    public boolean isBoolean_selected() {
        return boolean_selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public void setStr_thumb(String str_thumb) {
        this.str_thumb = str_thumb;
    }
}
