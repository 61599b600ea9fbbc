/*
 * Runs an authenticated GET for an Instagram post on a background thread, sending the cookie held
 * in iUtils.myInstagramTempCookies and a fixed desktop browser User-Agent. A 200 reply is parsed
 * with Gson into ModelInstaWithLogin, and the first item's media is passed to
 * DownloadFileMain.startDownloading: every child of a carousel, or else the single video or photo.
 * The fragment serves as shared state: its myInstaUsername, myVideoUrlIs and myPhotoUrlIs fields
 * are set before each download and cleared after it, and its progress dialog is dismissed. A
 * non-200 status or a parsing failure instead shows a login dialog on the UI thread that can open
 * LoginActivity.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.application.tamilstatusdp.R
import com.application.tamilstatusdp.downloader.LoginActivity
import com.application.tamilstatusdp.newpackages.DownloadFileMain
import com.application.tamilstatusdp.newpackages.iUtils
import com.application.tamilstatusdp.newpackages.instawithlogin.CarouselMedia
import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstaWithLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Asks again for a post that failed with the handed-in response, with the stored cookie, and
 * downloads its media from this request's reply.
 */
class InstagramWithLoginThread(val url: String, val response: Response, val fragment: DownloadMainFragment) : Thread() {
    override fun run() {
        // execute() below blocks the calling thread until the reply arrives, so this work has to
        // run through start() and not on the UI thread.
        val client = OkHttpClient().newBuilder()
            .build()
        // The cookie string is read once, when the request is built, so a login that finishes
        // later does not change this run.
        val request: Request = Request.Builder()
            .url(url)
            .method("GET", null)
            .header("Cookie", iUtils.myInstagramTempCookies)
            .header(
                "User-Agent",
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36"
            )
            .build();

        try {
            // This request decides between the login prompt and parsing its own reply
            val response12: okhttp3.Response = client.newCall(request).execute()
            // A status other than 200 shows the login prompt.
            if (response12.code != 200) {
                // The body is never read on this path, so it is closed at once to release the
                // connection.
                response12.close()
                System.err.println("workkkkkkkkk 6bbb errrr ")
                // Dialogs may only be touched on the main thread, so the prompt is posted with
                // runOnUiThread. myselectedActivity must be non-null here, or the !! throws into
                // the outer catch.
                fragment.myselectedActivity!!.runOnUiThread {
                    fragment.dismissMyDialogFrag()
                    // Showing a dialog for an activity that is finishing fails with a window token
                    // error, so the prompt is skipped in that case.
                    if (!fragment.myselectedActivity!!.isFinishing) {
                        val alertDialog =
                            AlertDialog.Builder(fragment.myselectedActivity!!).create()
                        alertDialog.setTitle(
                            fragment.getString(R.string.logininsta)
                        )
                        alertDialog.setMessage(
                            fragment.getString(R.string.urlisprivate)
                        )
                        alertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            fragment.getString(R.string.logininsta)
                        ) { dialog, _ ->
                            dialog.dismiss()
                            // 200 here is the request code that comes back to the fragment when
                            // LoginActivity returns. It is unrelated to the HTTP status checked
                            // above.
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
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        alertDialog.show()
                    }
                }
            } else {
                try {
                    // The anonymous TypeToken subclass keeps the generic type at runtime so Gson
                    // can build the model. InstaWithLoginListType describes the same type.
                    val type = object : TypeToken<ModelInstaWithLogin?>() {}.type
                    val gson = Gson()
                    // string() reads the whole body into memory and closes it, so it can be
                    // consumed only once. Malformed JSON, a missing field or an empty items list
                    // throws and lands in the catch below.
                    val multipleData: ModelInstaWithLogin =
                        gson.fromJson(
                            response12.body!!.string(),
                            type
                        )
                    // Media type 8 is a carousel, 2 is a video
                    if (multipleData.items[0].mediaType == 8) {
                        // Example: a post by user "abc" gives the prefix "abc_", which is put in
                        // front of the file name derived from each media URL.
                        fragment.myInstaUsername = "${multipleData.items[0].user.username}_"
                        val carouselMedia: List<CarouselMedia> =
                            multipleData.items[0].carouselMedia
                        // Each child is handled on its own. Children of media type 2 are saved as
                        // .mp4 from their first video version; every other type is treated as a
                        // photo and saved as .png from its first image candidate.
                        for (i in carouselMedia.indices) {
                            if (carouselMedia[i].mediaType == 2) {
                                fragment.myVideoUrlIs =
                                    carouselMedia[i].videoVersions[0].geturl()
                                // The extension is passed separately from the name built from the
                                // URL.
                                DownloadFileMain.startDownloading(
                                    fragment.myselectedActivity!!,
                                    fragment.myVideoUrlIs,
                                    fragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                        fragment.myVideoUrlIs
                                    ),
                                    ".mp4"
                                )
                                // Dismissal is wrapped in its own try so that a failure here does
                                // not abort the loop. In a carousel it is called once per child.
                                try {
                                    fragment.dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The shared field holds the URL only while it is handed to
                                // startDownloading and is then cleared.
                                fragment.myVideoUrlIs = ""
                            } else {
                                fragment.myPhotoUrlIs =
                                    carouselMedia[i].imageVersions2.candidates[0].geturl()
                                DownloadFileMain.startDownloading(
                                    fragment.myselectedActivity!!,
                                    fragment.myPhotoUrlIs,
                                    fragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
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
                        fragment.myInstaUsername = "${multipleData.items[0].user.username}_"
                        // Outside carousels, only type 2 counts as video; any other type falls
                        // through to the photo branch.
                        if (multipleData.items[0].mediaType == 2) {
                            fragment.myVideoUrlIs =
                                multipleData.items[0].videoVersions[0].geturl()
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
                            fragment.myPhotoUrlIs =
                                multipleData.items[0].imageVersions2.candidates[0].geturl()
                            DownloadFileMain.startDownloading(
                                fragment.myselectedActivity!!,
                                fragment.myPhotoUrlIs,
                                fragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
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
                    // Any failure in parsing or starting downloads is treated like a non-200
                    // status and leads to the same login prompt. Downloads already started before
                    // the failure keep running.
                    System.err.println("workkkkkkkkk 5nn errrr ${e.message}")
                    e.printStackTrace()
                    fragment.myselectedActivity!!.runOnUiThread {
                        fragment.dismissMyDialogFrag()
                        if (!fragment.myselectedActivity!!.isFinishing) {
                            val alertDialog =
                                AlertDialog.Builder(fragment.myselectedActivity!!)
                                    .create()
                            alertDialog.setTitle(
                                fragment.getString(R.string.logininsta)
                            )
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
                                    ),
                                    200
                                )
                            }
                            alertDialog.setButton(
                                AlertDialog.BUTTON_NEGATIVE,
                                fragment.getString(R.string.cancel)
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }
                            alertDialog.show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed gating request closes the progress dialog and tells the user.
            e.printStackTrace()
            // Unlike the branches above, ?. is used here, so a null myselectedActivity skips the
            // UI post instead of throwing.
            fragment.myselectedActivity?.runOnUiThread { fragment.dismissMyDialogErrorToastFrag() }
        }
    }
}
