/*
 * Plain value holder for one template, filled through the three-argument constructor and read only
 * through getters; the no-argument constructor leaves type 0, name null and id 0.
 */
package com.application.tamilstatusdp.customimage;

/**
 * One template a text is written on: its kind (2 a picture), name and picture.
 */
public class TempletePojo {
    private int type;
    private String name;
    private int id;

    public TempletePojo() {
    }

    public TempletePojo(int type, String name, int id) {
        this.type = type;
        this.name = name;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** The template's picture, a drawable id. */
    public int getId() {
        return id;
    }
}
