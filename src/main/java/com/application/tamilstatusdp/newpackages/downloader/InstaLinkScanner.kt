/*
 * Runs one polling pass of the page in fragment.webViewInsta, and re-posts itself on the handler
 * every 2 seconds. Each pass reads every anchor's href through JavaScript and then clicks the
 * page's third button. Hrefs that carry "?token=" are sorted into photos or videos by the filename
 * that iUtils.extractUrlAndFilenameFromUrl returns. The photos list, the videos list and the
 * isDownloadStarted flag are shared with InstaWebViewClient, which posts the first pass after it
 * submits the link.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.os.Handler
import android.util.Log
import com.application.tamilstatusdp.newpackages.DownloadFileMain
import com.application.tamilstatusdp.newpackages.iUtils
import kotlin.jvm.internal.Ref

// Polls the loaded page for media links every 2 seconds and starts the downloads once any are found.
class InstaLinkScanner(
    private val fragment: DownloadMainFragment,
    private val handler: Handler,
    private val photos: ArrayList<String>,
    private val videos: ArrayList<String>,
    private val isDownloadStarted: Ref.BooleanRef
) :
    Runnable {
    override fun run() {

        fragment.myselectedActivity?.runOnUiThread {
            // The hrefs are joined with "@_@", and slice(0, -3) drops the trailing separator. A
            // page with no anchors gives an empty string, so no link matches.
            fragment.webViewInsta.evaluateJavascript(
                "(function() { var text='';" +
                        "var aaa = document.getElementsByTagName('a');" +
                        "for (var i = 0; i < aaa.length; i++) {  " +
                        "text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();"

            ) { s ->
                Log.e("workkkk0", "binding!!.progressBar reciveing data " + s)
                // This click is nested in the first callback, so it always runs after the hrefs
                // have been read.
                fragment.webViewInsta.evaluateJavascript(
                    "javascript:" +
                            "(function() { var bbb = document.getElementsByTagName(\"button\");" +
                            "bbb[2].click();" +
                            "})();"

                ) { s ->
                    Log.e("workkkk0", "binding!!.progressBar reciveing data3 " + s)

                }
                // s is the JSON-encoded script result, so its outer quotes are dropped first. For
                // hrefs a and b the script gives "a@_@b", which splits into a and b. A missing
                // href becomes the text "null".
                var text = s.trim('"')
                val splitedurls = text.split("@_@")
                for (urlst in splitedurls) {
                    // An href without "?token=" is never added to either list.
                    if (urlst.contains("?token=")) {
                        Log.d("HTMLimg", "" + urlst)
                        var dbutils = iUtils.extractUrlAndFilenameFromUrl(urlst)
                        var url = dbutils[0]
                        var filename = dbutils[1]
                        println("URL: $url")
                        println("Filename: $filename")
                        // The match is by substring, so a filename containing ".png" anywhere
                        // counts as a photo, and a filename with none of the three markers is
                        // dropped.
                        if (filename.contains(".jpg") ||
                            filename.contains(".png")
                        ) {
                            photos.add(urlst)
                        } else if (filename.contains(".mp4")) {
                            videos.add(urlst)
                        }
                        continue

                    }

                }
                // The flag lets downloads start only once, even if several scanners share the same
                // lists.
                if (!isDownloadStarted.element && (videos.size > 0 || photos.size > 0)) {
                    fragment.dismissMyDialogFrag()
                    handler.removeCallbacksAndMessages(null)
                    isDownloadStarted.element = true
                    // Videos are saved with .mp4. Photos are saved with .png even when their URL
                    // names a .jpg file.
                    for (url in videos) {
                        DownloadFileMain.startDownloading(
                            fragment.myselectedActivity!!,
                            url,
                            "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getVideoFilenameFromURL(
                                url
                            ),
                            ".mp4"
                        )
                    }
                    for (url in photos) {
                        DownloadFileMain.startDownloading(
                            fragment.myselectedActivity!!,
                            url,
                            "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getImageFilenameFromURL(
                                url
                            ),
                            ".png"
                        )
                    }
                }

            }


        }
        // The pass reschedules itself every time, because the JavaScript callbacks run later. The
        // loop stops only through the removeCallbacksAndMessages call above.
        handler.postDelayed(this, 2000)
    }

}
