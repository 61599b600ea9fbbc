/*
 * Retries an Instagram page fetch on its own thread, moving one step along iUtils.UserAgentsList
 * each attempt until the list runs out.
 */
package com.application.tamilstatusdp.newpackages.downloader

import com.application.tamilstatusdp.newpackages.iUtils

/**
 * Asks for a post's page data again with the next user agent; after the last one, the download
 * counts as failed and the user is asked to log in.
 */
class InstagramRetryThread(val url: String?, val userAgentIndex: Int, val fragment: DownloadMainFragment) : Thread() {
    override fun run() {
        // With three agents listed, index 0 and 1 start a new attempt with 1 and 2, and index 2
        // goes to the fragment.
        if (userAgentIndex + 1 < iUtils.UserAgentsList.size) {
            OldInstagramDownloadThread(url, "", userAgentIndex + 1, fragment).start()
        } else {
            fragment.downloadInstagramImageOrVideodata(url, "")
        }
    }
}
