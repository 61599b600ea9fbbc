/*
 * Scans each WebView console message for URLs and starts downloads for the ones that look like
 * media. The message text is unescaped, URLs are pulled out with iUtils.extractUrls, and each
 * URL's MIME type is guessed from its file extension. Image URLs are saved as .jpg, and URLs with
 * no known type but a "token=" parameter are saved as .mp4. Play Store links are skipped. Any
 * exception closes the fragment's dialog and shows an error toast.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import com.application.tamilstatusdp.R
import com.application.tamilstatusdp.newpackages.DownloadFileMain
import com.application.tamilstatusdp.newpackages.iUtils
import org.apache.commons.text.StringEscapeUtils

class InstaConsoleChromeClient(
    private val fragment: DownloadMainFragment

) : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        try {
            Log.d("chromium-", message.message())
            var urls = iUtils.extractUrls(StringEscapeUtils.unescapeJava(message.message()))
            for (i in urls.indices) {

                Log.d("chromium-A", urls[i])
                // The base name has no extension, because startDownloading gets the extension as a
                // separate argument.
                val fileName = "Instagram_webvv_" + System.currentTimeMillis()

                var mimeType: String? = null
                try {
                    // The extension comes from the URL path, so ".../a.jpg?x=1" gives "jpg" and
                    // then "image/jpeg". A URL with no extension yields no MIME type and falls to
                    // the token check below.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(urls[i])
                    mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                } catch (e: Exception) {
                }
                System.err.println("chromium 5 = " + mimeType)

                if (!urls[i].contains("https://play.google.com")) {
                    if (mimeType != null) {
                        Log.d("chromium-A-WebView", urls[i])
                        // A known type that is not an image, such as "video/mp4" for ".../a.mp4",
                        // is ignored here.
                        if (mimeType.startsWith("image/")) {
                            DownloadFileMain.startDownloading(
                                fragment.myselectedActivity,
                                urls[i],
                                fileName,
                                ".jpg"
                            )
                        }

                    } else {
                        // Only URLs whose type cannot be told from the extension and that carry a
                        // "token=" parameter are treated as video.
                        if (urls[i].contains("token=")) {
                            Log.d("chromium-A-WebView", urls[i])
                            DownloadFileMain.startDownloading(
                                fragment.myselectedActivity,
                                urls[i],
                                fileName,
                                ".mp4"
                            )

                        }

                    }


                }


            }

        } catch (e: Exception) {
            // One failure ends the loop, so the URLs after it in the same message are not
            // downloaded.
            fragment.dismissMyDialogFrag()

            System.err.println("workkkkkkkkk 5 " + e.message)
            e.printStackTrace()
            iUtils.ShowToast(
                fragment.myselectedActivity!!,
                fragment.getString(R.string.error_occ)
            )
        }


        // Every message, even one that fails, is reported as handled.
        return true
    }
}
