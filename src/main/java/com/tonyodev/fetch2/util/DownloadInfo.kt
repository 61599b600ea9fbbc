/*
 * Copies a Download's fields onto the DownloadInfo passed in and returns that same object, so a
 * caller can fill an existing record rather than build a new one.
 */
package com.tonyodev.fetch2.util

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.database.DownloadInfo

fun Download.toDownloadInfo(downloadInfo: DownloadInfo): DownloadInfo {
    downloadInfo.id = id
    downloadInfo.namespace = namespace
    downloadInfo.url = url
    downloadInfo.file = file
    downloadInfo.group = group
    downloadInfo.priority = priority
    // The headers are copied into a new mutable map, so later changes to downloadInfo.headers do
    // not alter the Download's own map.
    downloadInfo.headers = headers.toMutableMap()
    downloadInfo.downloaded = downloaded
    downloadInfo.total = total
    downloadInfo.status = status
    downloadInfo.networkType = networkType
    downloadInfo.error = error
    downloadInfo.autoRetryMaxAttempts = autoRetryMaxAttempts
    downloadInfo.tag = tag
    downloadInfo.created = created
    downloadInfo.identifier = identifier
    downloadInfo.downloadOnEnqueue = downloadOnEnqueue
    downloadInfo.extras = extras
    downloadInfo.enqueueAction = enqueueAction
    downloadInfo.autoRetryAttempts = autoRetryAttempts
    return downloadInfo
}
