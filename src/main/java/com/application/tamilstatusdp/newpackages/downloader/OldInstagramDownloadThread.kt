/*
 * Downloads the media of an Instagram post from a JSON reply on a background thread, sending the
 * given cookie and a User-Agent picked by index from iUtils.UserAgentsList. A non-200 status hands
 * the same URL and agent index to InstagramRetryThread. A 200 reply is parsed with Gson into
 * ModelInstagramResponse. A post with sidecar children downloads every child; otherwise the single
 * video or photo is downloaded, each through the fragment's shared username and URL fields and
 * DownloadFileMain.startDownloading. When parsing or downloading throws, the fragment's
 * downloadInstagramImageOrVideodata is tried next, and only its failure leads to a toast or a
 * login prompt.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.application.tamilstatusdp.R
import com.application.tamilstatusdp.downloader.LoginActivity
import com.application.tamilstatusdp.newpackages.DownloadFileMain
import com.application.tamilstatusdp.newpackages.iUtils
import com.application.tamilstatusdp.newpackages.storymodels.ModelEdNode
import com.application.tamilstatusdp.newpackages.storymodels.ModelGetEdgetoNode
import com.application.tamilstatusdp.newpackages.storymodels.ModelInstagramResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request

class OldInstagramDownloadThread(
        val url: String?,
        val cookie: String?,
        val userAgentIndex: Int,
        val fragment: DownloadMainFragment
) : Thread() {
    override fun run() {
        // Gives this worker thread a Looper, which Android requires before anything on it creates
        // a Handler. Looper.loop() is never called, so no message queued to this thread is
        // processed.
        Looper.prepare()
        val client: OkHttpClient = OkHttpClient().newBuilder().build()
        // url and cookie must be non-null, and userAgentIndex must be a valid index into
        // iUtils.UserAgentsList. These are evaluated before the try, so a null or out-of-range
        // value ends the thread with an uncaught exception.
        val request: Request = Request.Builder().url(url!!).method("GET", null).header("Cookie",
                cookie!!
        ).header("User-Agent", iUtils.UserAgentsList[userAgentIndex]).build()
        try {
            // execute() blocks this thread until the reply arrives. An I/O failure skips all the
            // branches and reaches the outer catch.
            val response = client.newCall(request).execute()
            System.err.println("workkkkkkkkk 6 ${response.code}")
            if (response.code != 200) {
                // The retry runs on a new thread of its own, and this thread goes on to the end of
                // run() without waiting for it.
                InstagramRetryThread(url, userAgentIndex, fragment).start()
            } else {
                try {
                    // The body is read once into a string, which both the log line and Gson use.
                    val responseBody = response.body!!.string()
                    System.err.println("workkkkkkkkk 6.78 $responseBody")
                    val type = object : TypeToken<ModelInstagramResponse?>() {}.type
                    val gson = Gson()
                    val multipleData: ModelInstagramResponse =
                            gson.fromJson(
                                    responseBody,
                                    type
                            )
                    // With edge_sidecar_to_children present, the post has several items; without
                    // it, shortcode_media itself is the only media. !== compares references, which
                    // for null works the same as !=.
                    if (multipleData.modelGraphshortcode.shortcode_media.edge_sidecar_to_children !== null) {
                        val childSidecarResponse: ModelGetEdgetoNode =
                                multipleData.modelGraphshortcode.shortcode_media.edge_sidecar_to_children
                        // For owner "abc" the prefix becomes "abc_", and each saved file is named
                        // with that prefix plus the name derived from its URL.
                        fragment.myInstaUsername =
                                "${multipleData.modelGraphshortcode.shortcode_media.owner.username}_"
                        val modelEdNodes: List<ModelEdNode> =
                                childSidecarResponse.modelEdNodes
                        // Each child is downloaded on its own. When isIs_video is set, video_url
                        // is saved as .mp4; otherwise a display resource is saved as .png.
                        for (i in modelEdNodes.indices) {
                            if (modelEdNodes[i].modelNode.isIs_video) {
                                fragment.myVideoUrlIs =
                                        modelEdNodes[i].modelNode.video_url
                                DownloadFileMain.startDownloading(
                                        fragment.myselectedActivity!!,
                                        fragment.myVideoUrlIs,
                                        fragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                                fragment.myVideoUrlIs
                                        ),
                                        ".mp4"
                                )
                                try {
                                    // Dismissal is wrapped so that a failure does not stop the
                                    // loop. It is called once per child.
                                    fragment.dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                fragment.myVideoUrlIs = ""
                            } else {
                                // The last display resource is the largest one
                                fragment.myPhotoUrlIs =
                                        modelEdNodes[i].modelNode.display_resources[modelEdNodes[i].modelNode.display_resources.size - 1].src
                                // Photos take their name from getImageFilenameFromURL, while
                                // videos use getVideoFilenameFromURL. The extension is passed
                                // separately.
                                DownloadFileMain.startDownloading(
                                        fragment.myselectedActivity!!,
                                        fragment.myPhotoUrlIs,
                                        fragment.myInstaUsername + iUtils.getImageFilenameFromURL(
                                                fragment.myPhotoUrlIs
                                        ),
                                        ".png"
                                )
                                fragment.myPhotoUrlIs = ""
                                try {
                                    fragment.dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        // Both single-item branches set the owner prefix before the URL, so the
                        // file name is built from fresh values.
                        if (multipleData.modelGraphshortcode.shortcode_media.isIs_video) {
                            fragment.myInstaUsername =
                                    "${multipleData.modelGraphshortcode.shortcode_media.owner.username}_"
                            fragment.myVideoUrlIs =
                                    multipleData.modelGraphshortcode.shortcode_media.video_url
                            DownloadFileMain.startDownloading(
                                    fragment.myselectedActivity!!,
                                    fragment.myVideoUrlIs,
                                    fragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                            fragment.myVideoUrlIs
                                    ),
                                    ".mp4"
                            )
                            try {
                                fragment.dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            fragment.myVideoUrlIs = ""
                        } else {
                            fragment.myInstaUsername =
                                    "${multipleData.modelGraphshortcode.shortcode_media.owner.username}_"
                            // The last display resource is taken. An empty list gives index -1,
                            // which throws and sends control into the fallback chain below.
                            fragment.myPhotoUrlIs = multipleData.modelGraphshortcode.shortcode_media.display_resources[multipleData
                                    .modelGraphshortcode.shortcode_media.display_resources.size - 1].src
                            DownloadFileMain.startDownloading(
                                    fragment.myselectedActivity!!,
                                    fragment.myPhotoUrlIs,
                                    fragment.myInstaUsername + iUtils.getImageFilenameFromURL(
                                            fragment.myPhotoUrlIs
                                    ),
                                    ".png"
                            )
                            try {
                                fragment.dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            fragment.myPhotoUrlIs = ""
                        }
                    }
                } catch (e: Exception) {
                    System.err.println("workkkkkkkkk 5nn errrr ${e.message}")
                    // Fall back to the regular downloader, then to a toast, then to the login prompt
                    try {
                        System.err.println("workkkkkkkkk 4")
                        // The second argument is an empty string. This call runs on the current
                        // worker thread, and only an exception thrown out of it moves on to the
                        // toast.
                        fragment.downloadInstagramImageOrVideodata(
                                url, ""
                        )
                    } catch (fallbackError: Exception) {
                        try {
                            fragment.dismissMyDialogFrag()
                            System.err.println("workkkkkkkkk 5.1")
                            fallbackError.printStackTrace()
                            // Any exception from dismissing the dialog or from the toast falls
                            // through to the login prompt below.
                            iUtils.ShowToast(
                                    fragment.myselectedActivity!!,
                                    fragment.getString(R.string.error_occ)
                            )
                        } catch (toastError: Exception) {
                            toastError.printStackTrace()
                            // The prompt is posted to the UI thread and skipped when the activity
                            // is finishing. Its positive button opens LoginActivity with request
                            // code 200.
                            fragment.myselectedActivity!!.runOnUiThread {
                                fragment.dismissMyDialogFrag()
                                if (!fragment.myselectedActivity!!.isFinishing) {
                                    val alertDialog = AlertDialog.Builder(
                                            fragment.myselectedActivity!!
                                    ).create()
                                    alertDialog.setTitle(fragment.getString(R.string.logininsta))
                                    alertDialog.setMessage(
                                            fragment.getString(R.string.urlisprivate)
                                    )
                                    alertDialog.setButton(
                                            AlertDialog.BUTTON_POSITIVE,
                                            fragment.getString(R.string.logininsta)
                                    ) { dialog, _ ->
                                        dialog.dismiss()
                                        fragment.startActivityForResult(
                                                Intent(
                                                        fragment.myselectedActivity!!,
                                                        LoginActivity::class.java
                                                ), 200
                                        )
                                    }
                                    alertDialog.setButton(
                                            AlertDialog.BUTTON_NEGATIVE,
                                            fragment.getString(R.string.cancel)
                                    ) { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    alertDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            System.out.println("working errpr \t Value: ${response.body!!.string()}")
        } catch (e: Exception) {
            // Any exception that escapes the branches above ends here, and the only recovery is
            // closing the progress dialog. An error while closing it is dropped, so the thread
            // still ends normally.
            try {
                System.out.println("response1122334455:   Failed1 ${e.message}")
                fragment.dismissMyDialogFrag()
            } catch (ignored: Exception) {
            }
        }
    }
}
