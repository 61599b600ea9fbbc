/*
 * A title-less dialog built from the custom_progress_dialog layout that shows the given message;
 * back and outside touches don't close it, so the caller must dismiss it.
 */
package com.application.tamilstatusdp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.application.tamilstatusdp.R;

/**
 * A small modal dialog with a spinner and a message, kept up while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        setCancelable(false);
        ((TextView) findViewById(R.id.message)).setText(message);
    }
}
