/*
 * Fetches a JSON media description from domainUrl on its own thread, sending the given cookie and
 * a user agent picked from iUtils.UserAgentsList. On a 200 response it parses the body into
 * ModelInstaWithLogin and starts one DownloadFileMain download for each media entry of the first
 * item. Before each download it writes the URL and a username prefix into the fields myVideoUrlIs,
 * myPhotoUrlIs and myInstaUsername on mainFragment, then clears the URL field afterwards. If
 * parsing or downloading throws, it retries through mainFragment.downloadInstagramImageOrVideodata
 * using the stored login, or else reports an error. Non-200 responses go to
 * InstagramWithLoginThread.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper

import androidx.appcompat.app.AlertDialog

import com.application.tamilstatusdp.R
import com.application.tamilstatusdp.downloader.LoginActivity
import com.application.tamilstatusdp.newpackages.DownloadFileMain
import com.application.tamilstatusdp.newpackages.SharedPrefsForInstagram
import com.application.tamilstatusdp.newpackages.iUtils
import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstaWithLogin
import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstagramPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * indexMainAgent must be a valid index into iUtils.UserAgentsList, and domainUrl and cookiesMain
 * must be non-null, because the request is built before the try at 49 and a failure there leaves
 * run uncaught.
 */
class DownloadInstagramOldWithLoginThread(
    private val domainUrl: String?,
    private val cookiesMain: String?,
    private val indexMainAgent: Int,
    private val mainFragment: DownloadMainFragment
) : Thread() {


    override fun run() {
        // Gives this worker thread a Looper of its own so that APIs called from it which require
        // one do not throw; Looper.loop() is not called here.
        Looper.prepare()
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder().build()

        // Builds a plain GET request; cookiesMain is sent verbatim as the Cookie header.
        val request = Request.Builder()
            .url(
                domainUrl!!
            )
            .method("GET", null).header(
                "Cookie",
                cookiesMain!!
            )
            .header("User-Agent", iUtils.UserAgentsList[indexMainAgent]).build()

        val resp: OkHttpClient = okHttpClient

        try {
            // execute() is synchronous and blocks this thread; network failures jump to the outer
            // catch, which only dismisses the dialog.
            val response = resp.newCall(request).execute()

            // Only 200 is parsed here; every other status goes to InstagramWithLoginThread below.
            if (response.code == 200) {
                // The body can be read only once, so it is kept as a string for both the log line
                // and Gson.
                val responseValue = response.body!!.string()
                System.out.println("working runed \t Value: $responseValue")

                try {
                    // For an empty body Gson returns null, and the result.items access below then
                    // throws into the catch at 156, as does an empty items list.
                    val listType: Type =
                        object : TypeToken<ModelInstaWithLogin?>() {}.type
                    val result: ModelInstaWithLogin =
                        Gson().fromJson<ModelInstaWithLogin>(
                            responseValue,
                            listType
                        )
                    System.out.println("workkkkk777 " + result.items[0].code)
                    // Only items[0] is used. With mediaType 8 the code walks carouselMedia; every
                    // other value is handled as a single item in the else branch.
                    if (result.items[0].mediaType == 8) {
                        System.out.println("workkkkk777 mediacount " + result.items[0].carouselMediaCount)
                        // The username plus "_" prefixes every file name; for user "abc" the name
                        // is "abc_" followed by the name iUtils derives from the media URL.
                        mainFragment.myInstaUsername = result.items[0].user.username + "_"
                        for (iMedia in 0 until result.items[0].carouselMedia.size) {
                            // Inside the carousel, entries with mediaType 2 download the first
                            // entry of videoVersions as .mp4; any other value downloads the first
                            // image candidate as .png.
                            if (result.items[0].carouselMedia[iMedia].mediaType == 2) {
                                mainFragment.myVideoUrlIs =
                                    result.items[0].carouselMedia[iMedia].videoVersions[0].geturl()

                                DownloadFileMain.startDownloading(
                                    mainFragment.myselectedActivity!!,
                                    mainFragment.myVideoUrlIs,
                                    mainFragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                        mainFragment.myVideoUrlIs
                                    ),
                                    ".mp4"
                                )
                                try {
                                    // The dialog is dismissed after every entry, and exceptions
                                    // from dismissing are swallowed so the rest of the loop still
                                    // runs.
                                    mainFragment.dismissMyDialogFrag()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                                // The field is cleared so the next entry or the next request does
                                // not reuse this URL.
                                mainFragment.myVideoUrlIs = ""

                            } else {
                                mainFragment.myPhotoUrlIs =
                                    result.items[0].carouselMedia[iMedia].imageVersions2.candidates[0].geturl()

                                DownloadFileMain.startDownloading(
                                    mainFragment.myselectedActivity!!,
                                    mainFragment.myPhotoUrlIs,
                                    mainFragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                        mainFragment.myPhotoUrlIs
                                    ),
                                    ".png"
                                )

                                mainFragment.myPhotoUrlIs = ""
                                try {
                                    mainFragment.dismissMyDialogFrag()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    } else {
                        val itemsJson = result.items[0]

                        mainFragment.myInstaUsername = result.items[0].user.username + "_"
                        // mediaType 2 takes the video path; any other value is treated as a photo.
                        if (itemsJson.mediaType == 2) {
                            mainFragment.myVideoUrlIs = itemsJson.videoVersions[0].geturl()

                            DownloadFileMain.startDownloading(
                                mainFragment.myselectedActivity!!,
                                mainFragment.myVideoUrlIs,
                                mainFragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                    mainFragment.myVideoUrlIs
                                ),
                                ".mp4"
                            )
                            try {
                                mainFragment.dismissMyDialogFrag()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }

                            mainFragment.myVideoUrlIs = ""

                        } else {
                            mainFragment.myPhotoUrlIs = itemsJson.imageVersions2.candidates[0].geturl()

                            DownloadFileMain.startDownloading(
                                mainFragment.myselectedActivity!!,
                                mainFragment.myPhotoUrlIs,
                                mainFragment.myInstaUsername + iUtils.getVideoFilenameFromURL(
                                    mainFragment.myPhotoUrlIs
                                ),
                                ".png"
                            )

                            try {
                                mainFragment.dismissMyDialogFrag()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            mainFragment.myPhotoUrlIs = ""
                        }
                    }

                } catch (e: Exception) {
                    // This catch receives every failure from parsing and downloading, such as
                    // missing fields or empty lists, and falls back to the saved login.
                    System.err.println("workkkkkkkkk 5nny errrr " + e.message)

                    try {
                        System.err.println("workkkkkkkkk 4")
                        // Loads the saved login from SharedPrefsForInstagram, which needs the
                        // activity as context.
                        val iManager = SharedPrefsForInstagram(mainFragment.myselectedActivity!!)
                        val tamppreference: ModelInstagramPref?
                        val iManagerPreference = iManager.preference
                        tamppreference = iManagerPreference

                        // A missing preference, or a user ID that is null, empty or equal to
                        // "oopsDintWork", counts as not logged in, so the dialog is closed and an
                        // error toast is shown instead of retrying.
                        if (tamppreference == null || tamppreference.PREFERENCE_USERID == null
                            || tamppreference.PREFERENCE_USERID == "oopsDintWork" || tamppreference.PREFERENCE_USERID == ""
                        ) {
                            mainFragment.dismissMyDialogFrag()
                            System.err.println("workkkkkkkkk 5.1")
                            e.printStackTrace()
                            iUtils.ShowToast(
                                mainFragment.myselectedActivity!!,
                                mainFragment.getString(R.string.error_occ)
                            )
                        } else {
                            System.err.println("workkkkkkkkk 5.5")

                            // Retries the same URL with a cookie built from the stored login; user
                            // ID 123 and session xyz give "ds_user_id=123; sessionid=xyz".
                            mainFragment.downloadInstagramImageOrVideodata(
                                domainUrl,
                                "ds_user_id=" + tamppreference.PREFERENCE_USERID + "; sessionid=" + tamppreference.PREFERENCE_SESSIONID
                            )
                        }

                    } catch (e: Exception) {
                        // If reading the preferences or the retry throws, this makes a second
                        // attempt to dismiss the dialog and toast.
                        try {
                            mainFragment.dismissMyDialogFrag()
                            System.err.println("workkkkkkkkk 5.1")
                            e.printStackTrace()
                            iUtils.ShowToast(
                                mainFragment.myselectedActivity!!,
                                mainFragment.getString(R.string.error_occ)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            try {
                                // As a last resort a login prompt is built on the UI thread, and
                                // only if the activity is not finishing; its positive button
                                // starts LoginActivity for a result and its negative button just
                                // closes the dialog.
                                mainFragment.myselectedActivity!!.runOnUiThread(Runnable {
                                    mainFragment.dismissMyDialogFrag()
                                    if (!mainFragment.myselectedActivity!!.isFinishing) {
                                        val alertDialog = AlertDialog.Builder(
                                            mainFragment.myselectedActivity!!
                                        ).create()
                                        alertDialog.setTitle(mainFragment.getString(R.string.logininsta))
                                        alertDialog.setMessage(mainFragment.getString(R.string.urlisprivate))
                                        alertDialog.setButton(
                                            DialogInterface.BUTTON_POSITIVE,
                                            mainFragment.getString(R.string.logininsta)
                                        ) { dialog, which ->
                                            dialog.dismiss()
                                            mainFragment.startActivityForResult(
                                                Intent(
                                                    mainFragment.myselectedActivity!!,
                                                    LoginActivity::class.java
                                                ), 200
                                            )
                                        }
                                        alertDialog.setButton(
                                            DialogInterface.BUTTON_NEGATIVE,
                                            mainFragment.getString(R.string.cancel)
                                        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                                        alertDialog.show()
                                    }
                                })
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } else {
                // The non-200 response is passed whole to InstagramWithLoginThread, which runs
                // separately. This thread ends right after starting it.
                val myOld = InstagramWithLoginThread(
                    domainUrl,
                    response,
                    mainFragment
                )
                // This thread neither reads nor closes the response; the new thread receives it as
                // it is.
                myOld.start()
            }
        } catch (e: Exception) {
            // a failure while reporting the error is ignored
            try {
                // Only the dialog is dismissed here; the user gets no toast for a failed request.
                System.out.println("response1122334455:   Failed1 " + e.message)
                mainFragment.dismissMyDialogFrag()
            } catch (e: Exception) {
            }
        }
    }
}
