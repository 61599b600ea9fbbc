package com.application.tamilstatusdp.downloader.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * MyDownloadTask helps us to download our file from provided url
 * listeners help us to update our UI after completing task
 *
 * @param context is the context it gets called.
 * @param yourUrl is the url providing some kind of file
 * @param fileName is requested to give name for our downloaded file
 * @param position is id of the item which is needed to handle index in array in called context
 * @param listener is used to organising downloading process we can handle files index to set downloading
 * status according to them
 */

@Suppress("DEPRECATION")
class MyDownloadTask(@SuppressLint("StaticFieldLeak") val context: Context, val yourUrl: String, val fileName: String, val position: Int, val listener : DownloadListener) : AsyncTask<Boolean?, Void?, Boolean?>() {

    override fun onPreExecute() {
        super.onPreExecute()
        // Runs on the UI thread before doInBackground, so the listener learns of the start first.
        listener.status(true)
    }

    override fun doInBackground(vararg booleans: Boolean?): Boolean? {
        val client = OkHttpClient()
        val request = Request.Builder().header("User-Agent", "okhttp/3.4.1").url(yourUrl).build()
        var output: OutputStream? = null
        val response = try {
            client.newCall(request).execute()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
            null
        }
        // A failed call or an error reply returns false, so onPostExecute reports failure for
        // this position.
        if (response == null || !response.isSuccessful) {
            response?.close()
            return false
        }
        val contentLength = response.body!!.contentLength()
        try {
            val data = ByteArray(4096)
            var total: Long = 0
            var count: Int
            val inputStream = response.body!!.byteStream()
            // onCancelled rebuilds this same path to delete the file, so both must stay in sync.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/")
            if (!file.exists()){
                file.mkdir()
            }
            val file1 = File("$file/$fileName")

            /*
            * Create the parent folder, if required.
            * This step is not required, if the folder already exists.
            */
            file1.parentFile.mkdirs()
            try {
                file1.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                // false overwrites any existing file instead of appending to it.
                output = FileOutputStream(file1,false)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // read returns -1 at end of stream; only the first count bytes of data are valid.
            while (inputStream.read(data).also { count = it } != -1) {
                // Checked per chunk; once cancelled, AsyncTask calls onCancelled instead of
                // onPostExecute.
                if (isCancelled) {
                    break
                }
                total += count.toLong()

                // Whole percent, e.g. 2048 of 8192 bytes gives 25. A reply of unknown length
                // (-1) has no percent to show.
                if (contentLength > 0) {
                    val progress = (total * 100 / contentLength).toInt()

                    // Handed to the UI thread, where the listeners show it.
                    Handler(Looper.getMainLooper()).post { listener.downloadProgress(progress) }
                }
                output!!.write(data, 0, count)
            }
            output!!.flush()
            // A cancelled download is deleted by onCancelled, so it is not announced.
            if (!isCancelled) listener.downlodedFile(file1)
            listener.status(false)
            output.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    override fun onCancelled(aBoolean: Boolean?) {
        super.onCancelled(aBoolean)
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/")
        File("$file/$fileName").delete()

    }
    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        // Never null here, because doInBackground returns only true or false.
        if (result!!){
            listener.onDownloadComplete(true, position)
        }else{
            listener.onDownloadComplete(false, position)
        }
    }
    override fun onProgressUpdate(vararg values: Void?) {
        super.onProgressUpdate(*values)
    }
    interface DownloadListener {
        fun onDownloadComplete(status: Boolean, position: Int)
        fun downloadProgress(progress: Int)
        fun downlodedFile(file: File)
        fun status(status: Boolean)

    }
    override fun onCancelled() {
        super.onCancelled()
    }
}
