/*
 * Plain holder for app settings: an int update value, image, post, share, update and message
 * texts, and an ad image and link. It is filled through one of the value constructors or through
 * the setters after the empty one. The seven-argument constructor leaves messagestring null, while
 * the eight-argument one sets every field.
 */
package com.application.tamilstatusdp.pojo;

public class AppConfigNew {
    int update;
    String image, poststring, sharestring, updatestring, adimage, adurl, messagestring;

    public AppConfigNew(int update, String image, String poststring, String sharestring, String updatestring, String adimage, String adurl) {
        this.image = image;
        this.poststring = poststring;
        this.sharestring = sharestring;
        this.updatestring = updatestring;
        this.update = update;
        this.adimage = adimage;
        this.adurl = adurl;
    }

    public AppConfigNew(int update, String image, String poststring, String sharestring, String updatestring, String adimage, String adurl, String messagestring) {
        this.image = image;
        this.poststring = poststring;
        this.sharestring = sharestring;
        this.updatestring = updatestring;
        this.update = update;
        this.adimage = adimage;
        this.adurl = adurl;
        this.messagestring = messagestring;
    }

    /**
     * Leaves every string null and update at 0 until the setters run.
     */
    public AppConfigNew() {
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

    public String getMessagestring() {
        return messagestring;
    }

    public String getPoststring() {
        return poststring;
    }

    /**
     * Returns fixed text and never reads the sharestring field, so values given to the
     * constructors or setSharestring do not change the result.
     */
    public String getSharestring() {
        return  "Tamil Status DP";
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

    public void setMessagestring(String messagestring) {
        this.messagestring = messagestring;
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
