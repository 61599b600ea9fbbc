/*
 * Gets a post's media onto the device and then acts on it by target. executeDownloadTask builds a
 * listener that drives the progress frame and buttons, remembers the saved file, and on success
 * scans it into the media store and either toasts (DOWNLOAD_ID), opens a chooser (SHARE_ID) or
 * sends it to the named package. A file: URL is copied into Downloads/TamilStatusDP and fed
 * straight to that listener; any other URL goes through MyDownloadTask, which reports to the same
 * listener. The optional dialog is closed only after a successful completion.
 */
package com.application.tamilstatusdp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.downloader.utils.MyDownloadTask;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads a post's file into Downloads/TamilStatusDP with its progress, then keeps it (the
 * download target) or sends it with the share message to the target app, or to the app the user
 * picks.
 */
public class DownloadFiles {
    /**
     * Target meaning keep the file and only confirm; any other target is SHARE_ID or a package
     * name.
     */
    public static final String DOWNLOAD_ID = "com.android.download";
    /**
     * Target meaning let the user pick the receiving app from a system chooser.
     */
    public static final String SHARE_ID = "com.android.all";
    private final Context context;
    private final String mime;
    private final FrameLayout progressLayout;
    private final TextView progressText;
    private final ProgressBar progressBar;
    private final String shareMessage;
    /**
     * Optional; dismissed after a successful completion if still showing.
     */
    private final Dialog dialog;
    /**
     * Optional button row, hidden while a download runs and shown again when it ends.
     */
    private final LinearLayout buttons;

    /**
     * Form without a dialog or button row; both stay null and every use of them is null-checked.
     */
    public DownloadFiles(Context context, int id, String folder, String path, String mime, FrameLayout progressLayout,
                         TextView progressText, ProgressBar progressBar, String shareMessage) {
        this(context, id, folder, path, mime, progressLayout, progressText, progressBar, shareMessage, null, null);
    }

    public DownloadFiles(Context context, int id, String folder, String path, String mime, FrameLayout progressLayout,
                         TextView progressText, ProgressBar progressBar, String shareMessage, Dialog dialog, LinearLayout buttons) {
        this.context = context;
        this.mime = mime;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.shareMessage = shareMessage;
        this.dialog = dialog;
        this.buttons = buttons;
    }

    public void executeDownloadTask(String url, String baseName, String extension, final String target) {
        MyDownloadTask.DownloadListener listener = new MyDownloadTask.DownloadListener() {
            // Must be set by downlodedFile before onDownloadComplete(true, ...), since the scan
            // and the share read it.
            File file;

            @Override
            public void status(boolean running) {
                // Posted so the visibility change runs on the UI thread whichever thread reports
                // the status.
                progressLayout.post(() -> {
                    progressLayout.setVisibility(running ? View.VISIBLE : View.GONE);
                    // The button row shows exactly when the progress frame doesn't.
                    if (buttons != null) buttons.setVisibility(running ? View.GONE : View.VISIBLE);
                });
            }

            @Override
            public void downloadProgress(int progress) {
                progressBar.setProgress(progress);
                // A progress of 42 shows as the downloading string followed by "42 %".
                progressText.setText(context.getString(R.string.downloading) + " " + progress + " %");
            }

            @Override
            public void downlodedFile(File downloaded) {
                file = downloaded;
            }

            @Override
            public void onDownloadComplete(boolean done, int position) {
                // Progress and buttons are reset before the outcome check, so a failure also
                // brings the buttons back.
                progressLayout.setVisibility(View.GONE);
                if (buttons != null) buttons.setVisibility(View.VISIBLE);
                if (!done) {
                    Toast.makeText(context, context.getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the media scanner to index the file so it shows up in gallery apps.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                if (DOWNLOAD_ID.equals(target)) {
                    Toast.makeText(context, context.getString(R.string.images_downloaded), Toast.LENGTH_SHORT).show();
                } else {
                    share(target);
                }
                // Reached only on success; after a failure the dialog stays open.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }

            void share(String target) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(mime);
                // Exposes the file through the FileProvider with authority
                // com.application.tamilstatusdp; the authority has to match the declared provider
                // or getUriForFile throws.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.application.tamilstatusdp", file));
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // Lets the receiving app read the content URI without a storage permission of its
                // own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (SHARE_ID.equals(target)) {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                } else if (context.getPackageManager().getLaunchIntentForPackage(target) == null) {
                    Toast.makeText(context, context.getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
                } else {
                    // setPackage returns the intent, so it goes straight to that app with no
                    // chooser.
                    context.startActivity(intent.setPackage(target));
                }
            }
        };
        if (url.startsWith("file:")) {
            // The cache proxy hands a fully cached media as its file: it is copied.
            File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TamilStatusDP/" + baseName + extension);
            // Makes sure the TamilStatusDP folder exists; its result is ignored and a failure
            // surfaces as the copy's IOException.
            copy.getParentFile().mkdirs();
            try {
                // REPLACE_EXISTING overwrites an earlier download with the same name instead of
                // failing.
                Files.copy(new File(Uri.parse(url).getPath()).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                listener.downlodedFile(copy);
                // The position is always 0 here; the listener never reads it.
                listener.onDownloadComplete(true, 0);
            } catch (IOException e) {
                listener.onDownloadComplete(false, 0);
            }
            return;
        }
        // Any other URL is fetched by MyDownloadTask as baseName + extension at position 0,
        // reporting through the same listener.
        new MyDownloadTask(context, url, baseName + extension, 0, listener).execute(true);
    }
}
