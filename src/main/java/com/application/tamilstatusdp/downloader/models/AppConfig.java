/*
 * Plain data holder for app settings: an int update value, several text strings, an image
 * reference and an ad image and URL. Values arrive through the full constructor or through the
 * setters after the no-argument constructor, and are read back through the getters.
 */
package com.application.tamilstatusdp.downloader.models;

public class AppConfig {


    String image;
    String poststring;
    String sharestring;
    String updatestring;
    int update;
    String adimage;
    String adurl;


    /**
     * Parameter order differs from field order: the int update comes first, then image and the
     * three strings, with the ad fields last, so positional callers must follow this order.
     */
    public AppConfig(int update, String image, String poststring, String sharestring, String updatestring,String adimage,String adurl) {

        this.image = image;
        this.poststring = poststring;
        this.sharestring = sharestring;
        this.updatestring = updatestring;
        this.update = update;
        this.adimage =adimage;
        this.adurl=adurl;

    }

    /**
     * Leaves every String null and update at 0 until the setters run.
     */
    public AppConfig() {
    }

    public String getAdimage() {
        return adimage;
    }

    public String getAdurl() {
        return adurl;
    }

    public String getImage() {
        return image;
    }

    public String getPoststring() {
        return poststring;
    }

    public String getSharestring() {
        return sharestring;
    }

    public int getUpdate() {
        return update;
    }

    public String getUpdatestring() {
        return updatestring;
    }

    public void setAdimage(String adimage) {
        this.adimage = adimage;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPoststring(String poststring) {
        this.poststring = poststring;
    }

    public void setSharestring(String sharestring) {
        this.sharestring = sharestring;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUpdatestring(String updatestring) {
        this.updatestring = updatestring;
    }
}
