/*
 * Polls the page in fragment.webViewInsta by injecting JavaScript that returns every anchor href.
 * It sorts matching links into photo and video lists, which it shares by reference with
 * LoginDownloadgramWebViewClient. The first poll that finds any link dismisses the dialog, stops
 * polling, sets isDownloadStarted[0] and starts one download per deduplicated link.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.os.Handler
import android.util.Log

import com.application.tamilstatusdp.newpackages.DownloadFileMain
import com.application.tamilstatusdp.newpackages.iUtils

import kotlin.jvm.internal.Ref

/**
 * Ref.ObjectRef and the one-element BooleanArray let the runnable and the web view client share
 * lists and a flag that can be reassigned.
 */
class LoginDownloadgramPageRunnable(
    private val fragment: DownloadMainFragment,
    private val handler: Handler,
    private val photoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val videoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val isDownloadStarted: BooleanArray
) : Runnable {
        override fun run() {
            fragment.myselectedActivity!!.runOnUiThread {
                // The script joins all hrefs with "@_@" and slices off the trailing separator, so
                // anchors "a" and "b" yield "a@_@b"; an anchor without href contributes "null".
                fragment.webViewInsta.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();") {
                    Log.e("workkkk0", "binding!!.progressBar reciveing data2 $it")

                    // evaluateJavascript delivers the result JSON-encoded, so the surrounding
                    // quotes are trimmed before splitting.
                    val itemsss = it.trim('"').split("@_@")

                    for (item in itemsss) {
                        if (item.contains("https://download.") || item.contains("scontent") || item.contains(
                                "cdninstagram"
                            )
                        ) {
                            if (item.contains(".jpg")) {

                                Log.d("HTMLimg", "" + item)
                                // The lists grow across polls and are deduplicated only just
                                // before downloading.
                                photoLinks.element.add(item)
                            } else if (item.contains(".mp4") || (item.startsWith("https://instagram.") && !item.contains(
                                    "scontent"
                                ) && !item.contains("cdninstagram"))
                            ) {
                                Log.d("HTML vid", "" + item)
                                videoLinks.element.add(item)
                            }
                        }
                    }

                    // The flag ensures downloads start only once, no matter how many polls have
                    // run.
                    if (!isDownloadStarted[0] && (videoLinks.element.size > 0 || photoLinks.element.size > 0)) {
                        fragment.dismissMyDialogFrag()
                        // The JavaScript callback runs after the repost at 327, so clearing the
                        // handler here cancels that pending poll and polling stops.
                        handler.removeCallbacksAndMessages(null)
                        isDownloadStarted[0] = true

                        if (videoLinks.element != null || photoLinks.element != null || videoLinks.element.size > 0 || photoLinks.element.size > 0) {
                            videoLinks.element =
                                iUtils.removeDuplicates(videoLinks.element)
                            photoLinks.element =
                                iUtils.removeDuplicates(photoLinks.element)
                            for (downloadAllUrl in videoLinks.element) {
                                // File names combine "_instagram_", the current milliseconds and a
                                // name derived from the URL.
                                DownloadFileMain.startDownloading(
                                    fragment.myselectedActivity!!,
                                    downloadAllUrl,
                                    "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getVideoFilenameFromURL(
                                        downloadAllUrl
                                    ),
                                    ".mp4"
                                )
                            }
                            for (downloadAllUrl in photoLinks.element) {
                                DownloadFileMain.startDownloading(
                                    fragment.myselectedActivity!!,
                                    downloadAllUrl,
                                    "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getImageFilenameFromURL(
                                        downloadAllUrl
                                    ),
                                    ".png"
                                )
                            }
                        }
                    }
                }
            }
            handler.postDelayed(this, 3500)
        }

}
