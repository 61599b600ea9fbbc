/*
 * Wraps the app-wide network check and short toasts. It keeps at most one uploading dialog in a
 * static field, so show and hide can be called from different places.
 */
package com.application.tamilstatusdp.downloader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Network state, toasts and the report progress dialog.
 */
public class Utils {
    private static ProgressDialog reportDialog;
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return com.application.tamilstatusdp.utils.UserStatus.isNetworkConnected(context);
    }

    public static void setToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showReportProgressDialog(Activity activity) {
        // Dismissing any earlier dialog first means a second show replaces it rather than stacking
        // dialogs.
        hideReportProgressDialog(activity);
        reportDialog = new ProgressDialog(activity);
        reportDialog.setMessage(activity.getString(com.application.tamilstatusdp.R.string.uploading));
        // The dialog cannot be cancelled, so only hideReportProgressDialog closes it.
        reportDialog.setCancelable(false);
        reportDialog.show();
    }

    public static void hideReportProgressDialog(Activity activity) {
        if (reportDialog != null && reportDialog.isShowing()) reportDialog.dismiss();
        // The field is cleared even when the dialog was not showing, so the next show always
        // builds a fresh dialog for its activity.
        reportDialog = null;
    }
}
