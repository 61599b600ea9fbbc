/*
 * Shows a bottom sheet of three actions (send to one app, general share, download) for a single
 * status item whose URL, id, share count and category arrive in the fragment arguments. Each
 * action follows the same path: check the network, read the category's share URL from the local
 * database, and build a DownloadFiles task that saves into Downloads/TamilStatusDP. It then starts
 * that task through the cache proxy URL when one is returned, raises the share count in the shared
 * adapter item and reports the new count to the server through Retrofit. Static lighten and darken
 * helpers build the gradient button backgrounds, and a sheet callback dismisses the fragment once
 * it is dragged hidden.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.VideoActivity;
import com.application.tamilstatusdp.adapter.VideoAdapter;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.utils.DownloadFiles;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.danikula.videocache.HttpProxyCacheServer;

import java.sql.SQLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.io.FilenameUtils;

public class FrameShareBottomSheet extends BottomSheetDialogFragment {
    /**
     * Target identifiers passed as the last argument of executeDownloadTask; the listeners below
     * use only WHATSAPP_ID, SHARE_ID and DOWNLOAD_ID.
     */
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String FACEBOOK_ID = "com.facebook.katana";
    private static final String MESSENGER_ID = "com.facebook.orca";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String SHARE_ID = "com.android.all";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String HIKE_ID = "com.bsb.hike";
    /**
     * Progress views handed to every DownloadFiles task so the download can report its progress
     * inside this sheet.
     */
    ProgressBar progress_bar_fragement_video;
    TextView text_view_progress_fragement_video;
    FrameLayout relative_layout_progress_fragement_video;
    /**
     * Color resources indexed by position; setupDialog reads entries 2, 3 and 4 for the download,
     * first-app and share button gradients.
     */
    private Integer[] mThumbIds = {
            android.R.color.holo_blue_light, android.R.color.holo_green_light,
            R.color.back_home_compose, R.color.back_home_explore, android.R.color.holo_blue_bright,
            R.color.back_tooltip_compose, R.color.back_home_feed, android.R.color.holo_red_light,
            android.R.color.holo_blue_bright, android.R.color.holo_blue_dark,
            android.R.color.holo_red_dark, android.R.color.holo_purple,
            R.color.back_home_profile,  android.R.color.holo_blue_dark,
    };

    /**
     * Created anew in each setupDialog call and read by every click to look up the category share
     * URL.
     */
    DataBaseHelper dataBaseHelper;
    int Image_Request_Code = 200;
    Dialog dialogMy;
    /**
     * Cache proxy from the application, asked for a local URL before each download starts.
     */
    HttpProxyCacheServer proxy;
    /**
     * color and pattern are overwritten from the arguments in setupDialog; each click sets other
     * back to 1.
     */
    int color = 1,pattern = 1,other = 1;

    ImageView download,share,whatsapp;
    LinearLayout shareback,downback,whatsback,downloadlayout;
    Bitmap bitmap;
    View contentView;

    private MovieServiceOld movieService;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent; it gets one only when set as the dialog content on the next
        // step.
        contentView = View.inflate(getContext(), R.layout.fragment_share_bottomsheet, null);

        dialog.setContentView(contentView);
        dataBaseHelper = new DataBaseHelper(getContext());
        proxy = MyApplication.getProxy(getContext());
        dialogMy = dialog;
        // The arguments must carry "share", "id", "time", "sharecount", "cat", "message", "color"
        // and "pattern"; missing int or long keys read as 0, and a missing "share" is null.
        Bundle args = getArguments();
        final String  shareurl= args.getString("share");
        final int  id= args.getInt("id");
        final long  time= args.getLong("time");
        final int  sharecount= args.getInt("sharecount");
        final int cat = args.getInt("cat");
        final String catName = args.getString("message");
        color = args.getInt("color");
        pattern = args.getInt("pattern");

        // Only works after setContentView, because the content view's parent is the sheet
        // container whose layout params must be CoordinatorLayout params holding the behavior.
        CoordinatorLayout.Behavior layoutParams = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        downloadlayout = contentView.findViewById(R.id.downloadlayout);
        relative_layout_progress_fragement_video = contentView.findViewById(R.id.relative_layout_progress_fragement_video);
        text_view_progress_fragement_video = contentView.findViewById(R.id.text_view_progress_fragement_video);
        progress_bar_fragement_video = contentView.findViewById(R.id.progress_bar_fragement_video);

        // Service used only by callUpdateCount to send share counts to the server.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);

        whatsapp=contentView.findViewById(R.id.whatsapp);
        share = contentView.findViewById(R.id.share);
        download=contentView.findViewById(R.id.download);

        whatsback=contentView.findViewById(R.id.whatsback);
        shareback=contentView.findViewById(R.id.shareback);
        downback=contentView.findViewById(R.id.downback);

        // Each button gets a top-to-bottom gradient from a 20 % lighter tint to the base color; a
        // channel of 200 becomes 240 at the top, while a channel of 0 stays 0.
        int Color2= lighten(ContextCompat.getColor(getContext(), mThumbIds[2]), 0.2d);
        int Color3=ContextCompat.getColor(getContext(), mThumbIds[2]);
        int[] colors = {
                Color2,
                Color3
        };
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(0f);
        downback.setBackground(gd);

        Color2= lighten(ContextCompat.getColor(getContext(), mThumbIds[3]), 0.2d);
        Color3=ContextCompat.getColor(getContext(), mThumbIds[3]);
        colors = new int[]{
                Color2,
                Color3
        };
        gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(0f);
        whatsback.setBackground(gd);

        Color2= lighten(ContextCompat.getColor(getContext(), mThumbIds[4]), 0.2d);
        Color3=ContextCompat.getColor(getContext(), mThumbIds[4]);
        colors = new int[]{
                Color2,
                Color3
        };
        gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(0f);
        shareback.setBackground(gd);

        // Base name without folder or extension, for example "pic" from ".../images/pic.jpg"; it
        // names the saved file and is passed to the download task.
        String curl = FilenameUtils.getBaseName(shareurl);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline clicks only show a toast; no download starts and no count changes.
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Stays empty when the database lookup throws, and that empty value is still
                    // passed to DownloadFiles.
                    String shareUrl = "";
                    try {
                        shareUrl = dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // Static flag read elsewhere; the two share actions set it, the download
                    // action does not.
                    VideoActivity.adshow = true;
                    // Extension taken from the last dot, so ".../pic.jpg" gives ".jpg"; a URL with
                    // no dot makes substring(-1) throw.
                    String fileFormat = shareurl.substring(shareurl.lastIndexOf("."));
                    // Target is Downloads/TamilStatusDP/ plus the base name, for example
                    // ".../Download/TamilStatusDP/pic".
                    String fileName = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                    fileName = fileName + curl;

                    DownloadFiles downloadFiles = new DownloadFiles(
                            getContext(),
                            id,
                            "TamilStatusDP",
                            fileName,
                            "image/*",
                            relative_layout_progress_fragement_video,
                            text_view_progress_fragement_video,
                            progress_bar_fragement_video,
                            shareUrl,
                            dialogMy,
                            downloadlayout
                    );
                    // An empty proxy result falls back to the original URL; any other result is
                    // downloaded instead of the original.
                    String curl1 = proxy.getProxyUrl(shareurl);
                    if(curl1.equals(""))
                    {
                        downloadFiles.executeDownloadTask(shareurl, curl, fileFormat, WHATSAPP_ID);
                    }else {
                        downloadFiles.executeDownloadTask(curl1, curl, fileFormat, WHATSAPP_ID);
                    }
                    other = 1;
                    // Derived from the sharecount argument captured when the sheet was set up, so
                    // an item passed in with 5 is written and sent as 6.
                    int newShareCount = sharecount+1;
                    // Shared static item from the adapter, updated so the list shows the new count
                    // without a reload.
                    VideoAdapter.statusread.setSharecount(newShareCount);
                    // Type 0 is what all three actions send to the server with the new count.
                    updateCount(id,0,newShareCount);
                }
            }
        });
        // Same steps as the first-app button, differing only in the SHARE_ID target.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!",
                            Toast.LENGTH_LONG).show();
                } else {
                    String shareUrl = "";
                    try {
                        shareUrl = dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    VideoActivity.adshow = true;
                    String fileFormat = shareurl.substring(shareurl.lastIndexOf("."));
                    String fileName = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                    fileName = fileName + curl;

                    DownloadFiles downloadFiles = new DownloadFiles(
                            getContext(),
                            id,
                            "TamilStatusDP",
                            fileName,
                            "image/*",
                            relative_layout_progress_fragement_video,
                            text_view_progress_fragement_video,
                            progress_bar_fragement_video,
                            shareUrl,
                            dialogMy,
                            downloadlayout
                    );
                    String curl1 = proxy.getProxyUrl(shareurl);
                    if(curl1.equals(""))
                    {
                        downloadFiles.executeDownloadTask(shareurl, curl, fileFormat, SHARE_ID);
                    }else {
                        downloadFiles.executeDownloadTask(curl1, curl, fileFormat, SHARE_ID);
                    }
                    other = 1;
                    int newShareCount = sharecount+1;
                    VideoAdapter.statusread.setSharecount(newShareCount);
                    updateCount(id,0,newShareCount);
                }
            }
        });
        // Same steps as the share buttons, but with DOWNLOAD_ID and without setting
        // VideoActivity.adshow.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!",
                            Toast.LENGTH_LONG).show();
                } else {
                    String shareUrl = "";
                    try {
                        shareUrl = dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    String fileFormat = shareurl.substring(shareurl.lastIndexOf("."));
                    String fileName = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                    fileName = fileName + curl;

                    DownloadFiles downloadFiles = new DownloadFiles(
                            getContext(),
                            id,
                            "TamilStatusDP",
                            fileName,
                            "image/*",
                            relative_layout_progress_fragement_video,
                            text_view_progress_fragement_video,
                            progress_bar_fragement_video,
                            shareUrl,
                            dialogMy,
                            downloadlayout
                    );
                    String curl1 = proxy.getProxyUrl(shareurl);
                    if(curl1.equals(""))
                    {
                        downloadFiles.executeDownloadTask(shareurl, curl, fileFormat, DOWNLOAD_ID);

                    }else
                    {
                        downloadFiles.executeDownloadTask(curl1, curl, fileFormat, DOWNLOAD_ID);
                    }
                    other = 1;
                    int newShareCount = sharecount+1;
                    VideoAdapter.statusread.setSharecount(newShareCount);
                    updateCount(id,0,newShareCount);
                }
            }
        });
        // The callback is attached only when the sheet's behavior is a BottomSheetBehavior;
        // otherwise dragging the sheet away never calls dismiss from here.
        if (layoutParams != null) {
            if (layoutParams instanceof BottomSheetBehavior) {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) layoutParams;
                bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            }
        }

    }
    /**
     * Builds the Retrofit call without running it; updateCount enqueues it.
     */
    private Call<String> callUpdateCount(int id, int type,int count) {
        return movieService.updateVideoCount(id,type,count);
    }
    /**
     * Logs each state change; only the hidden state acts, dismissing the fragment so it does not
     * outlive its hidden sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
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
        public void onSlide(View bottomSheet, float slideOffset) {
            // Slide offsets arrive on every drag frame, so this logs often while the sheet moves.
            Log.d("BSB", "sliding "+slideOffset);

        }
    };
    /**
     * Null until setupDialog has inflated the layout.
     */
    public View getBottomView() {
        return contentView;
    }
    /**
     * Null until setupDialog has run, since the dialog is stored there.
     */
    public Dialog getDialogView() {
        return dialogMy;
    }
    /**
     * Slightly lighten a color
     * @param factor 0 to 1
     * @return new color
     */
    public static int lighten(final int color, final double factor) {
        // Splits the color into channels so each of red, green and blue is scaled on its own.
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        final int alpha = Color.alpha(color);

        final int ired = lightenColor(red, factor);
        final int igreen = lightenColor(green, factor);
        final int iblue = lightenColor(blue, factor);

        // Alpha is kept unchanged; only the three color channels are lightened.
        return Color.argb(alpha, ired, igreen, iblue);
    }
    /**
     * Lighten a color by a certain percent
     * @param color color value 0..255
     * @param factor 0..1 eg .25 to lighten by 25%
     * @return lighter color
     */
    private static int lightenColor(final int color, final double factor) {
        // Scales the channel up by the factor and caps it at 255, so 200 with 0.2 gives 240, while
        // 230 gives 276 and is capped to 255.
        double red = color + factor * color;
        return (int)Math.min(red, 255);
    }
    /**
     * Slightly darken a color
     * @param factor 0 to 1
     * @return new color
     */
    public static int darken(final int color, final double factor) {
        // Mirrors lighten, scaling each color channel down and keeping alpha.
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        final int alpha = Color.alpha(color);
        final int dred = darkenColor(red, factor);
        final int dgreen = darkenColor(green, factor);
        final int dblue = darkenColor(blue, factor);
        return Color.argb(alpha, dred, dgreen, dblue);
    }
    /**
     * darken a color by a certain percent
     * @param color color value 0..255
     * @param factor 0..1 eg .25 to darken by 25%
     * @return darker color
     */
    private static int darkenColor(final int color, final double factor) {
        // Scales the channel down and floors it at 0, so 200 with 0.25 gives 150.
        double blue = color - factor * color;
        return (int)Math.max(blue, 0);
    }

    /**
     * Sends the count to the server asynchronously; when the device is offline nothing is sent and
     * no retry is queued.
     */
    private void updateCount(int id, int type,int count) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(getContext())) {
            Call<String> callUserStatus = callUpdateCount(id,type,count);
            // Both callbacks are empty, so the server's reply and any failure are ignored, and the
            // local count set by the caller stays as it is either way.
            callUserStatus.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

}
