/*
 * Defines top-level default values for network type, priority, error, status, sort order, enqueue
 * action, downloaders and logger. Each is created once, when the file's class is first loaded.
 */
package com.tonyodev.fetch2.util

import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.HttpUrlConnectionDownloader
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.PrioritySort
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2.fetch.FetchFileServerDownloader
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.FetchLogger
import com.tonyodev.fetch2core.FileServerDownloader
import com.tonyodev.fetch2core.Logger

val defaultNetworkType: NetworkType = NetworkType.ALL
val defaultGlobalNetworkType: NetworkType = NetworkType.GLOBAL_OFF
val defaultPriority: Priority = Priority.NORMAL
val defaultNoError: Error = Error.NONE
val defaultStatus: Status = Status.NONE
val defaultPrioritySort: PrioritySort = PrioritySort.ASC
private val defaultEnqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
/**
 * This single downloader instance is shared by every caller that reads this value.
 */
val defaultDownloader: Downloader<*, *> = HttpUrlConnectionDownloader()
val defaultFileServerDownloader: FileServerDownloader = FetchFileServerDownloader()
val defaultLogger: Logger = FetchLogger(false, "fetch2")
