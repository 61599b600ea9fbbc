package app.fetch.util

import app.fetch.util.DownloadInfo
import fetch.DownloadSpec

/**
 * Writes every spec field onto the given instance and returns that same instance, so one object
 * can be refilled and reused.
 */
fun DownloadSpec.toDownloadInfo(downloadInfo: DownloadInfo): DownloadInfo {
    downloadInfo.U(id)
    downloadInfo.Y(namespace)
    downloadInfo.n0(url)
    downloadInfo.J(file)
    downloadInfo.O(group)
    downloadInfo.c0(priority)
    // toMutableMap builds a new map, so later edits to it leave this spec's headers untouched.
    downloadInfo.S(headers.toMutableMap())
    downloadInfo.j(downloaded)
    downloadInfo.m0(total)
    downloadInfo.j0(status)
    downloadInfo.Z(networkType)
    downloadInfo.y(error)
    downloadInfo.e(autoRetryMaxAttempts)
    downloadInfo.l0(tag)
    downloadInfo.u(created)
    downloadInfo.X(identifier)
    downloadInfo.h(fileUri)
    downloadInfo.I(extras)
    downloadInfo.d(fileExistsAction)
    downloadInfo.c(autoRetryAttempts)
    return downloadInfo
}
