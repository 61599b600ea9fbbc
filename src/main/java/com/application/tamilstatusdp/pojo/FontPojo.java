/*
 * Holds a font's name, an int type and a path; the two shorter constructors leave skipped fields
 * at null or 0, so the name-and-type form has no path and the path-only form has no name and type
 * 0.
 */
package com.application.tamilstatusdp.pojo;

public class FontPojo {
    String fontname;
    int type;
    String path;

    public FontPojo(String fontname, int type, String path) {
        this.fontname = fontname;
        this.type = type;
        this.path = path;
    }

    public String getFontname() {
        return fontname;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setFontname(String fontname) {
        this.fontname = fontname;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FontPojo(String fontname, int type) {
        this.fontname = fontname;
        this.type = type;
    }

    public FontPojo(String path) {
        this.path = path;
    }
}
