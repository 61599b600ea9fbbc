/*
 * Callback that delivers a single long result to its implementer.
 */
package com.application.tamilstatusdp.downloader.utils;

public interface AsyncResponse {
    void processFinish(long output);
}
