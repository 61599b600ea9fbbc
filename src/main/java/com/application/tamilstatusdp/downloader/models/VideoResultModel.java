/*
 * Plain bean for one result: audio and video addresses, file size, quality, service name, title
 * and thumbnail address, all strings with matching getters and setters.
 */
package com.application.tamilstatusdp.downloader.models;

/** One of the downloader API's results. */
public class VideoResultModel {
    private String audioUrl;
    /**
     * Size and quality are kept as text exactly as received; nothing here parses them.
     */
    private String fileSize;
    private String quality;
    private String serviceName;
    private String title;
    private String videoUrl;
    private String thumbnil;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnil() {
        return thumbnil;
    }

    public void setThumbnil(String thumbnil) {
        this.thumbnil = thumbnil;
    }
}
