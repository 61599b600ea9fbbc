/*
 * Package-private final fields that NetworkCallNew reads directly, sending each as one form part.
 */
package com.application.tamilstatusdp.vidup;

/**
 * The form fields sent with an uploaded file; type 3 is a video, 2 an image.
 */
public class PostDataVideoNew {
    final int id;
    final int type;
    final int cat;
    final String name;

    public PostDataVideoNew(int id, int type, int cat, String name) {
        this.id = id;
        this.type = type;
        this.cat = cat;
        this.name = name;
    }
}
