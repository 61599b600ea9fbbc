/*
 * Builds ACTION_SEND intents: share sends a file and text through a chooser, shareApp sends text
 * only, and shareWhatsapp sends a file and text straight to the com.whatsapp package. Files go out
 * as content URIs from FileProvider under the authority "com.application.tamilstatusdp", which has
 * to match a provider declared for the app. The text attached to files is the configured share
 * string followed by the app URL.
 */
package com.application.tamilstatusdp.downloader.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.UserStatus;

import java.io.File;

import es.dmoral.toasty.Toasty;

public class ShareUtil {
    public static final String WHATSAPP_ID = "com.whatsapp";
    public static final String DOWNLOAD_ID = "com.android.download";
    public static final String SHARE_ID = "com.android.all";

    public static void share(Context c, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths; it is not caught here, unlike in shareWhatsapp.
        Uri fileUi = FileProvider.getUriForFile(c, "com.application.tamilstatusdp",  file);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // Two blank lines, the configured share string, " :- ", a newline, then the app URL.
        String shareString = "\n\n" + UserStatus.getConfig(c).getSharestring() + " :- \n" + c.getResources().getString(R.string.appUrl);
        Log.e("ShareString", shareString);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUi);
        sharingIntent.setType("video/*");
        // Lets the receiving app read the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // The chooser title is the app name with a leading space; an ActivityNotFoundException
            // is reported with an error toast instead of crashing.
            c.startActivity(Intent.createChooser(sharingIntent, " " + c.getResources().getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            Toasty.error(c.getApplicationContext(), c.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
        }

    }

    public static void shareApp(Context c) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, c.getResources().getString(R.string.sharestring) + "\n" + c.getResources().getString(R.string.appUrl));
        sharingIntent.setType("text/plain");
        // Starts the intent directly, with no chooser and no catch for a missing handler.
        c.startActivity(sharingIntent);
    }

    public static void shareWhatsapp(Context c, File file) {
        Uri fileUi;
        try {
            fileUi = FileProvider.getUriForFile(c, "com.application.tamilstatusdp",  file);
        } catch (Exception e) {
            // With a null URI the intent is still sent, carrying the text and a null stream extra.
            fileUi = null;
            e.printStackTrace();
        }
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // Restricting the package means only that app can take the intent; if it is not installed,
        // startActivity throws ActivityNotFoundException and the toast below is shown.
        sharingIntent.setPackage("com.whatsapp");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(c).getSharestring() + " :- \n" + c.getResources().getString(R.string.appUrl));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUi);
        sharingIntent.setType("video/*");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            c.startActivity(sharingIntent);
        } catch (ActivityNotFoundException e) {
            Toasty.error(c.getApplicationContext(), c.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
        }

    }

}
