package app.fetch.util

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
val defaultGlobalState: NetworkType = NetworkType.GLOBAL_OFF
val defaultPriority: Priority = Priority.NORMAL
val defaultStatusFilter: Error = Error.NONE
val defaultDownloadScope: Status = Status.NONE
val defaultSortOrder: PrioritySort = PrioritySort.ASC
/**
 * Private, unlike the other defaults, so only this file can read it.
 */
private val defaultReplaceAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
/**
 * Top-level values are created once, so every user of these defaults shares one transformer,
 * notifier and logger config.
 */
val defaultFetchTransformer: Downloader<*, *> = HttpUrlConnectionDownloader()
val defaultDownloadNotifier: FileServerDownloader = FetchFileServerDownloader()
val defaultLoggerConfig: Logger = FetchLogger(false, "fetch2")
