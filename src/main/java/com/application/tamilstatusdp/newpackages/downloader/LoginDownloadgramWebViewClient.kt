/*
 * Drives the page shown in fragment.webViewInsta. When a page finishes loading, it fills the form
 * field 'url' with targetUrl and clicks 'submit', and it does this only once per isDownloadClicked
 * flag. It then schedules LoginDownloadgramPageRunnable to poll the results after 3 seconds,
 * passing on the shared lists and flags. Load errors close the dialog with an error toast.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.ByteArrayInputStream

import kotlin.jvm.internal.Ref

class LoginDownloadgramWebViewClient (
    private val targetUrl: String,
    private val isDownloadClicked: BooleanArray,
    private val fragment: DownloadMainFragment,
    private val handler: Handler,
    private val photoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val videoLinks: Ref.ObjectRef<ArrayList<String>>,
    private val isDownloadStarted: BooleanArray

)
    : WebViewClient() {
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Log.e("workkkk url", "binding!!.progressBar reciveing data0 " + url)
        try {

            // Backslashes are escaped before single quotes so the backslashes added for quotes are
            // not doubled; "it's" becomes "it\'s" and cannot end the JavaScript string early.
            val jsCode =
                "javascript:(function() { var ell = document.getElementById('url');ell.value " +
                        "='" + targetUrl.replace("\\", "\\\\").replace("'", "\\'") +
                        "';var bbb = document.getElementById('submit');bbb.click();})();"


            // The page loaded after the submit fires onPageFinished again, and this flag stops a
            // second submission.
            if (!isDownloadClicked[0]) {
                fragment.webViewInsta.evaluateJavascript(
                    jsCode
                ) {
                    isDownloadClicked[0] = true
                    Log.e("workkkk0", "binding!!.progressBar reciveing data1 $it")

                    try {
                        // The first poll waits 3000 ms; after that the runnable reschedules itself
                        // every 3500 ms.
                        handler.postDelayed(
                            LoginDownloadgramPageRunnable (fragment, handler, photoLinks, videoLinks,
                                isDownloadStarted),
                            3000
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        fragment.dismissMyDialogErrorToastFrag()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Any error reported through this overload closes the progress dialog and shows the error
        // toast.
        fragment.dismissMyDialogErrorToastFrag()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning false lets the WebView load every navigation itself.
        return false
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Requests whose URL contains "google" or "facebook" get an empty text/plain response
        // instead of being fetched.
        if (url!!.contains("google") || url.contains("facebook")) {
            return WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream("".toByteArray()))
        } else {
            return super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

}
