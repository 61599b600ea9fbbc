/*
 * Pairs a Fetch observer with a flag for added downloads, and treats two entries as equal whenever
 * they hold equal observers.
 */
package com.tonyodev.fetch2.util

import com.tonyodev.fetch2core.FetchObserver

data class ActiveDownloadInfo(
    val fetchObserver: FetchObserver<Boolean>,
    val includeAddedDownloads: Boolean
) {

    // Only the observer identifies an entry; includeAddedDownloads is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as ActiveDownloadInfo
        if (fetchObserver != other.fetchObserver) return false
        return true
    }

    /**
     * Hashes only the observer, matching equals, so sets and maps keep one entry per observer.
     */
    override fun hashCode(): Int {
        return fetchObserver.hashCode()
    }
}
