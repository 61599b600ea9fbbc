/*
 * Mutable category bean, built with one of three constructors or field by field through setters.
 * The constructors differ only in whether they set id and sort; every other field is stored as
 * given, and nothing is checked.
 */
package com.application.tamilstatusdp.models;

/**
 * A status category: a stored catitem row or one entry of the server's category list; id is the
 * category's own id.
 */
public class Category {
    /**
     * Leaves every field at 0 or null until the setters are called.
     */
    public Category() {
    }

    /**
     * Set only by the six-argument constructor and setId; the other constructors leave it at 0.
     */
    int id;
    /**
     * Set by every constructor, unlike id.
     */
    int cat;
    String name;
    String image;
    /**
     * Left at 0 by the four-argument constructor.
     */
    int sort;
    String shareurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Leaves id and sort at 0; the six-argument form sets both.
     */
    public Category(int cat, String name, String image, String shareurl) {
        this.cat = cat;
        this.name = name;
        this.image = image;
        this.shareurl = shareurl;
    }

    /**
     * The only constructor that sets every field.
     */
    public Category(int id, int cat, String name, String image, int sort, String shareurl) {
        this.id = id;
        this.cat = cat;
        this.name = name;
        this.image = image;
        this.sort = sort;
        this.shareurl = shareurl;
    }

    /**
     * Leaves id at 0.
     */
    public Category(int cat, String name, String image, int sort, String shareurl) {
        this.cat = cat;
        this.name = name;
        this.image = image;
        this.sort = sort;
        this.shareurl = shareurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
