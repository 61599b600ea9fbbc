/*
 * Plain bean for a reply made of a status string and a list of VideoResultModel results, with a
 * getter and setter for each.
 */
package com.application.tamilstatusdp.downloader.models;

import java.util.List;

/** The downloader API's reply. */
public class ApiResultModel {
    private List<VideoResultModel> videoResult;
    private String status;

    public List<VideoResultModel> getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(List<VideoResultModel> videoResult) {
        this.videoResult = videoResult;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
