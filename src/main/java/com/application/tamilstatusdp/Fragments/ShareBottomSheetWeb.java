/*
 * Shows a bottom sheet with three actions (WhatsApp, generic share and download) for one file
 * whose URL and category arrive in the fragment arguments under "share" and "cat". setupDialog
 * inflates the layout, finds the views, paints each action's background with a top-to-bottom
 * gradient built by lighten, and wires one click listener per action. Each listener checks the
 * network, reads the category's tag text from DataBaseHelper, builds a target path under the
 * public Downloads folder and hands everything to a new DownloadFiles with that action's
 * identifier. The sheet's behavior callback logs state changes and dismisses the fragment once the
 * sheet is hidden.
 */
package com.application.tamilstatusdp.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.utils.DownloadFiles;
import com.application.tamilstatusdp.utils.UserStatus;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.sql.SQLException;

import org.apache.commons.io.FilenameUtils;

public class ShareBottomSheetWeb extends BottomSheetDialogFragment {
    /**
     * Each listener passes one of these identifiers as the last argument of executeDownloadTask,
     * which tells DownloadFiles which action was tapped.
     */
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String MESSENGER_ID = "com.facebook.orca";
    private static final String FACEBOOK_ID = "com.facebook.katana";
    private static final String SHARE_ID = "com.android.all";
    private static final String DOWNLOAD_ID = "com.android.download";
    ImageView whatsapp;
    ImageView share;
    ImageView download;
    LinearLayout whatsback;
    LinearLayout shareback;
    LinearLayout downback;
    LinearLayout downloadlayout;
    FrameLayout relative_layout_progress_fragement_video;
    TextView text_view_progress_fragement_video;
    ProgressBar progress_bar_fragement_video;
    /**
     * Color resource ids; setupDialog reads only entries 2, 3 and 4, for the download, WhatsApp
     * and share backgrounds in that order.
     */
    private Integer[] mThumbIds = {
            android.R.color.holo_blue_light, android.R.color.holo_green_light,
            R.color.back_home_compose, R.color.back_home_explore,
            android.R.color.holo_blue_bright, R.color.back_tooltip_compose,
            R.color.back_home_feed, android.R.color.holo_red_light,
            android.R.color.holo_blue_bright, android.R.color.holo_blue_dark,
            android.R.color.holo_red_dark, android.R.color.holo_purple, R.color.back_home_profile,
            android.R.color.holo_blue_dark
    };
    /**
     * Set in setupDialog and returned by getBottomView, so it is null until the dialog has been
     * set up.
     */
    View contentView;
    /**
     * The dialog passed to setupDialog, handed to every DownloadFiles instance and returned by
     * getDialogView.
     */
    Dialog dialogMy;
    int Image_Request_Code = 200;
    Bitmap bitmap;
    private MovieServiceOld movieService;
    /**
     * Cache server from MyApplication; the listeners ask it for a local proxy URL in place of the
     * share URL.
     */
    HttpProxyCacheServer proxy;
    DataBaseHelper dataBaseHelper;
    private static final String HIKE_ID = "com.bsb.hike";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";

    /**
     * Logs every state change; on STATE_HIDDEN it dismisses the fragment, so a sheet that is
     * dragged out of view also closes the dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                    Log.d("BSB", "dragging");
                    break;

                case BottomSheetBehavior.STATE_SETTLING:
                    Log.d("BSB", "settling");
                    break;

                case BottomSheetBehavior.STATE_EXPANDED:
                    Log.d("BSB", "expanded");
                    break;

                case BottomSheetBehavior.STATE_COLLAPSED:
                    Log.d("BSB", "collapsed");
                    break;

                case BottomSheetBehavior.STATE_HIDDEN:
                    Log.d("BSB", "hidden");
                    dismiss();
                    break;
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            Log.d("BSB", "sliding " + slideOffset);
        }
    };

    /**
     * Requires fragment arguments holding a "share" URL string and a "cat" int; with no arguments,
     * getArguments returns null and the first getString call throws.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        contentView = View.inflate(getContext(), R.layout.fragment_share_bottomsheet, null);
        // Must run before the parent lookup below, because the content view only gains a parent
        // once it is attached to the dialog.
        dialog.setContentView(contentView);
        dataBaseHelper = new DataBaseHelper(getContext());
        proxy = MyApplication.getProxy(getContext());
        dialogMy = dialog;
        Bundle bundle = getArguments();
        String shareurl = bundle.getString("share");
        int cat = bundle.getInt("cat");
        // The cast assumes the sheet container that wraps the content view sits inside a
        // CoordinatorLayout, whose layout params carry the sheet's behavior.
        CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams());
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        downloadlayout = contentView.findViewById(R.id.downloadlayout);
        relative_layout_progress_fragement_video = contentView.findViewById(R.id.relative_layout_progress_fragement_video);
        text_view_progress_fragement_video = contentView.findViewById(R.id.text_view_progress_fragement_video);
        progress_bar_fragement_video = contentView.findViewById(R.id.progress_bar_fragement_video);
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        whatsapp = contentView.findViewById(R.id.whatsapp);
        share = contentView.findViewById(R.id.share);
        download = contentView.findViewById(R.id.download);
        whatsback = contentView.findViewById(R.id.whatsback);
        shareback = contentView.findViewById(R.id.shareback);
        downback = contentView.findViewById(R.id.downback);

        // Gradient top is the base color lightened by 20 percent and the bottom is the base color,
        // for example a channel of 100 becomes 120 at the top.
        int[] colors = new int[2];
        colors[0] = ShareBottomSheetWeb.lighten(ContextCompat.getColor(getContext(), mThumbIds[2]), .2d);
        colors[1] = ContextCompat.getColor(getContext(), mThumbIds[2]);
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        float radius = 0;
        gradient.setCornerRadius(radius);
        downback.setBackground(gradient);
        int[] colors1 = new int[2];
        colors1[0] = ShareBottomSheetWeb.lighten(ContextCompat.getColor(getContext(), mThumbIds[3]), .2d);
        colors1[1] = ContextCompat.getColor(getContext(), mThumbIds[3]);
        GradientDrawable gradient1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
        float radius1 = 0;
        gradient1.setCornerRadius(radius1);
        whatsback.setBackground(gradient1);
        int[] colors2 = new int[2];
        colors2[0] = ShareBottomSheetWeb.lighten(ContextCompat.getColor(getContext(), mThumbIds[4]), .2d);
        colors2[1] = ContextCompat.getColor(getContext(), mThumbIds[4]);
        GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
        float radius2 = 0;
        gradient2.setCornerRadius(radius2);
        shareback.setBackground(gradient2);

        // Base name of the URL without folder or extension: a URL ending in /img/pic.jpg gives
        // pic.
        String file = FilenameUtils.getBaseName(shareurl);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                } else {
                    // On SQLException the tags fall back to an empty string, so the download still
                    // goes ahead.
                    String tags = null;
                    try {
                        tags = dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        tags = "";
                    }
                    // Keeps the dot, so pic.jpg gives .jpg; the URL must contain a dot, since
                    // lastIndexOf returns -1 otherwise and substring(-1) throws.
                    String extension = shareurl.substring(shareurl.lastIndexOf("."));
                    // Target path is Downloads/TamilStatusDP/ plus the base name, with no
                    // extension; the extension is passed to executeDownloadTask separately.
                    String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                    String mFileName = file;
                    mPath = mPath + mFileName;
                    DownloadFiles downloadFiles = new DownloadFiles(getContext(), 1, "TamilStatusDP", mPath, "image/*", relative_layout_progress_fragement_video, text_view_progress_fragement_video, progress_bar_fragement_video, tags, dialogMy, downloadlayout);
                    // An empty proxy URL means there is no usable proxy address, so the original
                    // URL is downloaded instead.
                    String url = proxy.getProxyUrl(shareurl);
                    if (url.equals("")) {
                        downloadFiles.executeDownloadTask(shareurl, file, extension, WHATSAPP_ID);
                    } else {
                        downloadFiles.executeDownloadTask(url, file, extension, WHATSAPP_ID);
                    }
                }
            }
        });
        // Same sequence as the WhatsApp listener, differing only in the SHARE_ID passed to
        // executeDownloadTask.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                } else {
                    String tags = null;
                    try {
                        tags = dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        tags = "";
                    }
                    String extension = shareurl.substring(shareurl.lastIndexOf("."));
                    String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                    String mFileName = file;
                    mPath = mPath + mFileName;
                    DownloadFiles downloadFiles = new DownloadFiles(getContext(), 1, "TamilStatusDP", mPath, "image/*", relative_layout_progress_fragement_video, text_view_progress_fragement_video, progress_bar_fragement_video, tags, dialogMy, downloadlayout);
                    String url = proxy.getProxyUrl(shareurl);
                    if (url.equals("")) {
                        downloadFiles.executeDownloadTask(shareurl, file, extension, SHARE_ID);
                    } else {
                        downloadFiles.executeDownloadTask(url, file, extension, SHARE_ID);
                    }
                }
            }
        });
        // Same sequence again, passing DOWNLOAD_ID.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                } else {
                    String tags = null;
                    try {
                        tags = dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        tags = "";
                    }
                    String extension = shareurl.substring(shareurl.lastIndexOf("."));
                    String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                    String mFileName = file;
                    mPath = mPath + mFileName;
                    DownloadFiles downloadFiles = new DownloadFiles(getContext(), 1, "TamilStatusDP", mPath, "image/*", relative_layout_progress_fragement_video, text_view_progress_fragement_video, progress_bar_fragement_video, tags, dialogMy, downloadlayout);
                    String url = proxy.getProxyUrl(shareurl);
                    if (url.equals("")) {
                        downloadFiles.executeDownloadTask(shareurl, file, extension, DOWNLOAD_ID);
                    } else {
                        downloadFiles.executeDownloadTask(url, file, extension, DOWNLOAD_ID);
                    }
                }
            }
        });
        // The callback is attached only when the container's behavior is a BottomSheetBehavior;
        // with any other behavior, hiding the sheet does not dismiss the fragment.
        if ((behavior != null) && (behavior instanceof BottomSheetBehavior)) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Scales each of red, green and blue by (1 + fraction), capped at 255, and keeps alpha
     * unchanged; with fraction 0.2, a channel of 200 becomes 240 and 230 becomes 255.
     */
    public static int lighten(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = ShareBottomSheetWeb.lightenColor(red, fraction);
        green = ShareBottomSheetWeb.lightenColor(green, fraction);
        blue = ShareBottomSheetWeb.lightenColor(blue, fraction);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    private static int lightenColor(int color, double fraction) {
        // The int cast truncates, so 101 with fraction 0.2 gives 121 rather than 121.2; a channel
        // of 0 stays 0 because the increase is proportional.
        return (int) Math.min(color + (color * fraction), 255);
    }

    /**
     * Scales each RGB channel by (1 - fraction), floored at 0, and keeps alpha; with fraction 0.2,
     * 200 becomes 160, and any fraction of 1 or more turns every channel to 0.
     */
    public static int darken(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = ShareBottomSheetWeb.darkenColor(red, fraction);
        green = ShareBottomSheetWeb.darkenColor(green, fraction);
        blue = ShareBottomSheetWeb.darkenColor(blue, fraction);
        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }

    private static int darkenColor(int color, double fraction) {
        return (int) Math.max(color - (color * fraction), 0);
    }

    /**
     * Returns the view inflated in setupDialog, or null if setupDialog has not run yet.
     */
    public View getBottomView() {
        return contentView;
    }

    public Dialog getDialogView() {
        return dialogMy;
    }

    /**
     * Returns empty creation extras, so ViewModel factories that look up keys in the extras, such
     * as the fragment's arguments or saved state, find none of them for this fragment.
     */
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
