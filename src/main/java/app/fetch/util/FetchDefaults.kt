package app.fetch.util

import com.tonyodev.fetch2core.e_2
import com.tonyodev.fetch2core.i_2
import com.tonyodev.fetch2core.k_2
import com.tonyodev.fetch2core.q_2
import fetch.DownloadNotifier
import fetch.DownloadScope
import fetch.FetchTransformer
import fetch.FileExistsAction
import fetch.NetworkType
import fetch.Priority
import fetch.SortOrder
import fetch.StatusFilter

val defaultNetworkType: NetworkType = NetworkType.ALL
val defaultGlobalState: NetworkType = NetworkType.GLOBAL_OFF
val defaultPriority: Priority = Priority.NORMAL
val defaultStatusFilter: StatusFilter = StatusFilter.NONE
val defaultDownloadScope: DownloadScope = DownloadScope.NONE
val defaultSortOrder: SortOrder = SortOrder.ASC
/**
 * Private, unlike the other defaults, so only this file can read it.
 */
private val defaultReplaceAction: FileExistsAction = FileExistsAction.UPDATE_ACCORDINGLY
/**
 * Top-level values are created once, so every user of these defaults shares one transformer,
 * notifier and logger config.
 */
val defaultFetchTransformer: e_2<*, *> = FetchTransformer()
val defaultDownloadNotifier: k_2 = DownloadNotifier()
val defaultLoggerConfig: q_2 = i_2(false, "fetch2")
