/*
 * Plain data for one fact card, filled by the nine-argument constructor or by reflection. Outside
 * code can read only id, title, image and info.
 */
package com.application.tamilstatusdp.fact;

/**
 * One fact: type 1 and 4 carry a picture in image, type 2 a video's link there.
 */
public class FactsPojo {
    private int id;
    private int cat;
    private int type;
    private String title;
    private String info;
    /**
     * Public, and read directly by FactFragment's adapter instead of through getImage.
     */
    public String image;
    private String url;
    private String ref;
    private long time;

    public FactsPojo(int id, int cat, int type, String title, String info, String image, String url, String ref, long time) {
        this.id = id;
        this.cat = cat;
        this.type = type;
        this.title = title;
        this.info = info;
        this.image = image;
        this.url = url;
        this.ref = ref;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }
}
