/*
 * Callback interface that passes one link string to its implementer.
 */
package com.application.tamilstatusdp.downloader.utils;

public interface FacebookCallBack {

    void sendLink(String link);
}
