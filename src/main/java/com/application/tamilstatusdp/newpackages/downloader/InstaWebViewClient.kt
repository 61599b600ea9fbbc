/*
 * Drives a web page in fragment.webViewInsta to fetch media for the given link. When a page
 * finishes loading, a script puts the link into the page's first input and clicks its third
 * button. Two seconds later, an InstaLinkScanner starts polling, sharing this client's handler,
 * photos, videos and isDownloadStarted flag. Load errors and script errors close the fragment's
 * dialog with an error toast. Requests whose URL mentions google or facebook get an empty
 * response.
 */
package com.application.tamilstatusdp.newpackages.downloader

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref

class InstaWebViewClient(
    private val url: String,
    private val fragment: DownloadMainFragment,
    private val handler: Handler,
    private val photos: ArrayList<String>,
    private val videos: ArrayList<String>,
    private val isDownloadStarted: Ref.BooleanRef
) :
    WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        Log.e("workkkk url", "binding!!.progressBar reciveing datainsta $url")
        Log.e("workkkk urlmkj87", this.url)
        // JSONObject.quote turns the link into a quoted and escaped JavaScript string literal, so
        // quote characters in the link cannot break the script.
        try {
            // Fills the page's input with the link and presses its submit button
            fragment.webViewInsta.evaluateJavascript(
                "javascript:" +
                        "(function() { var ell = document.getElementsByTagName('input');ell[0].value =" + JSONObject.quote(this.url) + ";" +
                        "var bbb = document.getElementsByTagName('button');" +
                        "bbb[2].click();" +
                        "})();"
            ) { s ->
                Log.e("workkkk0", "binding!!.progressBar reciveing data " + s)
                try {
                    // Each finished page load posts a new scanner. The shared flag and the removal
                    // of all callbacks keep downloads from starting more than once.
                    handler.postDelayed(
                        InstaLinkScanner(
                            fragment, handler,
                            photos, videos, isDownloadStarted
                        ), 2000
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.dismissMyDialogErrorToastFrag()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.dismissMyDialogErrorToastFrag()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // A failed load ends the attempt with an error toast, but a scanner that is already posted
        // keeps polling.
        fragment.dismissMyDialogErrorToastFrag()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(webView1: WebView, url: String?): Boolean {
        // Every navigation through this overload is loaded in the same WebView instead of an
        // outside app. A null url throws here.
        webView1.loadUrl(url!!)
        return true
    }

    // Requests to google and facebook are answered with an empty response
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // This is a plain substring test, so any URL with "google" or "facebook" anywhere in it,
        // even in the query, gets an empty text/plain body instead of a network load.
        if (url!!.contains("google") || url!!.contains("facebook")) {
            val emptyResponse = ByteArrayInputStream("".toByteArray())
            return WebResourceResponse("text/plain", "UTF-8", emptyResponse)
        } else {
            return super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
