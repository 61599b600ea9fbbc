/*
 * Starts a MyDownloadTask for one URL on the main thread, with the file named from the given name
 * and extension. It reports the outcome in a toast and hands the saved file to the media scanner.
 */
package com.application.tamilstatusdp.newpackages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.downloader.utils.MyDownloadTask;

import java.io.File;

/**
 * Downloads one media file into Downloads/TamilStatusDP, from any thread, and says when it is
 * saved.
 */
public class DownloadFileMain {

    public static void startDownloading(final Context context, final String url, final String fileName, final String extension) {
        // Posted to the main looper so callers on worker threads can start it. The file name is
        // fileName + extension, so the extension includes its dot, as in "clip" + ".mp4".
        new Handler(Looper.getMainLooper()).post(() -> new MyDownloadTask(context, url, fileName + extension, 0, new MyDownloadTask.DownloadListener() {
            @Override
            public void onDownloadComplete(boolean status, int position) {
                Toast.makeText(context, context.getString(status ? R.string.images_downloaded : R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void downloadProgress(int progress) {
            }

            @Override
            public void downlodedFile(File file) {
                // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the system to index the new
                // file so gallery apps can list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }

            @Override
            public void status(boolean status) {
            }
        }).execute(true));
    }
}
