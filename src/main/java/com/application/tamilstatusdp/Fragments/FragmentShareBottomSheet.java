/*
 * Shows a bottom sheet that downloads one video and passes it to a chosen destination, then
 * records one more share for it. setupDialog inflates the layout, reads the video url, id,
 * category and share count from the fragment arguments, paints three button backgrounds with
 * gradients, and wires four buttons. Each button runs the same steps: check connectivity, load the
 * category's share message from the local database, build a path under the public Downloads
 * folder, and start a DownloadFiles task on the caching proxy's url or the raw url. The new share
 * count is written to the static VideoAdapter.statusread entry and sent to the server through
 * updateCount.
 */
package com.application.tamilstatusdp.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.BaseBundle;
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
import androidx.lifecycle.viewmodel.CreationExtras;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.adapter.VideoAdapter;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.utils.DownloadFiles;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.danikula.videocache.HttpProxyCacheServer;

import java.sql.SQLException;

import retrofit2.Response;

import org.apache.commons.io.FilenameUtils;

/**
 * The sheet has no layout of its own through onCreateView: all its views are created and wired
 * inside setupDialog, so the fields below stay null until the dialog is set up.
 */
public class FragmentShareBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Four action buttons; they differ only in the target constant they pass to
     * executeDownloadTask.
     */
    ImageView whatsapp, insta, share, download;
    /**
     * The progress views and download layout are not driven here: they are handed to each
     * DownloadFiles instance, which receives them along with the dialog.
     */
    ProgressBar progress_bar_fragement_video;
    FrameLayout relative_layout_progress_fragement_video;
    LinearLayout downloadlayout;
    View contentView;
    TextView text_view_progress_fragement_video;
    /**
     * Caching proxy from MyApplication; its getProxyUrl result decides which url each download
     * task is given.
     */
    HttpProxyCacheServer proxy;
    /**
     * Used only to look up the share message for the video's category before each download.
     */
    DataBaseHelper dataBaseHelper;

    Dialog dialogMy;
    /**
     * color and pattern start at 1, but setupDialog overwrites both from the arguments, where a
     * missing key yields 0 rather than 1.
     */
    int color = 1, pattern = 1, other = 1;
    private MovieServiceOld movieService;
    /**
     * Each constant below is passed as the last argument of executeDownloadTask to say where the
     * downloaded file should go; the four buttons use WHATSAPP_ID, INSTAGRAM_ID, SHARE_ID and
     * DOWNLOAD_ID.
     */
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String FACEBOOK_ID= "com.facebook.katana";
    private static final String MESSENGER_ID= "com.facebook.orca";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SHARE_ID = "com.android.all";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String HIKE_ID = "com.bsb.hike";
    /**
     * Color resource ids; setupDialog reads entries 2, 3 and 4 to build the gradients behind the
     * three button groups.
     */
    private Integer[] mThumbIds = {
            android.R.color.holo_blue_light, android.R.color.holo_green_light,
            R.color.back_home_compose, R.color.back_home_explore,
            android.R.color.holo_blue_bright, R.color.back_tooltip_compose,
            R.color.back_home_feed, android.R.color.holo_red_light,
            android.R.color.holo_blue_bright,android.R.color.holo_blue_dark,
            android.R.color.holo_red_dark,android.R.color.holo_purple,
            R.color.back_home_profile
            ,android.R.color.holo_blue_dark

    };
    Bitmap bitmap;
    LinearLayout downback,shareback,whatsback;
    /**
     * Request code value.
     */
    int Image_Request_Code =200;
    /**
     * Registered on the sheet's behavior at the end of setupDialog; only the hidden state has an
     * effect, the others only log.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    Log.d("BSB", "hidden");
                    // When the user drags the sheet fully out of view, the fragment is dismissed
                    // so the dialog does not stay open without a visible sheet.
                    dismiss();
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    Log.d("BSB", "expanded");
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    Log.d("BSB", "collapsed");
                    break;

                case BottomSheetBehavior.STATE_DRAGGING:
                    Log.d("BSB", "dragging");
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    Log.d("BSB", "settling");
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            Log.d("BSB", "sliding " + slideOffset);
        }
    };

    /**
     * Returns null before setupDialog has run, since contentView is only set there.
     */
    public View getBottomView() {
        return contentView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Same dialog object that setupDialog received and stored; it is also passed to every
     * DownloadFiles task.
     */
    public Dialog getDialogView() {
        return dialogMy;
    }

    /**
     * Expects an arguments bundle with the keys share, id, cat, sharecount, color and pattern; a
     * missing int key reads as 0.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        contentView = View.inflate(getContext(), R.layout.fragment_share_bottomsheet, null);
        // The content view must be set before the behavior lookup below, because its parent and
        // that parent's layout params only exist once the dialog has attached it.
        dialog.setContentView(contentView);
        dataBaseHelper =new DataBaseHelper(getContext());
        // Read once here and shared by all four click handlers.
        proxy = MyApplication.getProxy(getContext());
        dialogMy=dialog;
        BaseBundle arguments = getArguments();
        // shareurl is final because every click handler below captures it, along with id, cat and
        // sharecount.
        final String shareurl = arguments.getString("share");
        final int id = arguments.getInt("id");
        final int cat = arguments.getInt("cat");
        long time = arguments.getLong("time");
        final int sharecount = arguments.getInt("sharecount");
        arguments.getString("message");
        color = arguments.getInt("color");
        pattern = arguments.getInt("pattern");
         // The parent's layout params are cast to CoordinatorLayout.LayoutParams; their behavior
         // is checked for BottomSheetBehavior before the state callback is attached at the end of
         // this method.
         CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        downloadlayout=contentView.findViewById(R.id.downloadlayout);
        relative_layout_progress_fragement_video=contentView.findViewById(R.id.relative_layout_progress_fragement_video);
        text_view_progress_fragement_video=contentView.findViewById(R.id.text_view_progress_fragement_video);
        progress_bar_fragement_video=contentView.findViewById(R.id.progress_bar_fragement_video);
        // Retrofit service used by callUpdateCount to send the new share count.
        movieService =new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        whatsapp=contentView.findViewById(R.id.whatsapp);
        share=contentView.findViewById(R.id.share);
        download=contentView.findViewById(R.id.download);
        insta=contentView.findViewById(R.id.insta);

        whatsback=contentView.findViewById(R.id.whatsback);
        shareback=contentView.findViewById(R.id.shareback);
        downback=contentView.findViewById(R.id.downback);

        // Each gradient runs from the base color lightened by 20 percent at the top down to the
        // base color itself at the bottom, with square corners.
        GradientDrawable whats = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {lighten(androidx.core.content.ContextCompat.getColor(getContext(), mThumbIds[2]), 0.2),androidx.core.content.ContextCompat.getColor(getContext(), mThumbIds[2])
                });
        whats.setCornerRadius( 0f );
        GradientDrawable sharecolor = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {lighten(androidx.core.content.ContextCompat.getColor(getContext(), mThumbIds[3]), 0.2),androidx.core.content.ContextCompat.getColor(getContext(), mThumbIds[3])
                });
        sharecolor.setCornerRadius( 0f );
        GradientDrawable downloadcolor = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {lighten(androidx.core.content.ContextCompat.getColor(getContext(), mThumbIds[4]), 0.2),androidx.core.content.ContextCompat.getColor(getContext(), mThumbIds[4])
                });
        downloadcolor.setCornerRadius( 0f );
        whatsback.setBackground(whats);
        shareback.setBackground(sharecolor);
        downback.setBackground(downloadcolor);

        // Strips the path and the extension, so a url ending in /videos/clip.mp4 gives clip; it is
        // computed once and reused as the file name in every handler.
        String basename=FilenameUtils.getBaseName(shareurl);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show a toast: no download starts and the share count is not
                // changed.
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                } else {

                    String sharemessage="";
                    // If the lookup throws, the stack trace is printed and sharemessage stays
                    // empty, so the download still starts without a message.
                    try {
                         sharemessage=dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // Keeps the dot, so clip.mp4 gives .mp4; a url with no dot makes lastIndexOf
                    // return -1 and substring then throws.
                    String extension = shareurl.substring(shareurl.lastIndexOf("."));
                    // The folder path ends in a slash, so adding basename gives a full path such
                    // as the Downloads folder plus /TamilStatusDP/clip, without the extension.
                    String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/TamilStatusDP/";

                    String finalpath = filename + basename;
                    // Uses the video mime type, the shared progress views, the dialog and the
                    // download layout for this one task; a new instance is made per tap.
                    DownloadFiles downloadFiles = new DownloadFiles(getContext(),id,"TamilStatusDP", finalpath ,"video/*",relative_layout_progress_fragement_video,text_view_progress_fragement_video,progress_bar_fragement_video,sharemessage,dialogMy,downloadlayout);
                    String url=proxy.getProxyUrl(shareurl);
                    // an empty proxy url means the original url is downloaded
                    if(url.equals("")) {
                        downloadFiles.executeDownloadTask(shareurl, basename, extension, WHATSAPP_ID);
                    }else{
                        downloadFiles.executeDownloadTask(url, basename, extension, WHATSAPP_ID);
                    }

                    other=1;
                    // sharecount was captured when the sheet opened, so repeated taps in the same
                    // sheet each send the same value: an opening count of 5 sends 6 every time.
                    int newcount=sharecount+1;
                    // Updates the static entry on VideoAdapter so the list shows the new count
                    // without reloading.
                    VideoAdapter.statusread.setSharecount(newcount);
                    // like is passed as 0 because only the share count changes here.
                    updateCount(id, 0, newcount);


                }
            }
        });
        // Same steps as the first button, with INSTAGRAM_ID as the download target.
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                } else {
                    String sharemessage="";
                    try {
                        sharemessage=dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    String extension = shareurl.substring(shareurl.lastIndexOf("."));
                    String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/TamilStatusDP/";

                    String finalpath = filename + basename;
                    DownloadFiles downloadFiles = new DownloadFiles(getContext(),id,"TamilStatusDP", finalpath ,"video/*",relative_layout_progress_fragement_video,text_view_progress_fragement_video,progress_bar_fragement_video,sharemessage,dialogMy,downloadlayout);
                    String url=proxy.getProxyUrl(shareurl);
                    if(url.equals("")) {
                        downloadFiles.executeDownloadTask(shareurl, basename, extension, INSTAGRAM_ID);
                    }else{
                        downloadFiles.executeDownloadTask(url, basename, extension, INSTAGRAM_ID);
                    }

                    other=1;
                    int newcount=sharecount+1;
                    VideoAdapter.statusread.setSharecount(newcount);
                    updateCount(id, 0, newcount);

                }
            }
        });
        // Same steps again, with SHARE_ID as the download target.
        share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserStatus.isNetworkConnected(getContext())) {
                            Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                        } else {
                            String sharemessage="";
                            try {
                                sharemessage=dataBaseHelper.getCatShareUrl(cat);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            String extension = shareurl.substring(shareurl.lastIndexOf("."));
                            String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                    .toString() + "/TamilStatusDP/";

                            String finalpath = filename + basename;
                            DownloadFiles downloadFiles = new DownloadFiles(getContext(),id,"TamilStatusDP", finalpath ,"video/*",relative_layout_progress_fragement_video,text_view_progress_fragement_video,progress_bar_fragement_video,sharemessage,dialogMy,downloadlayout);
                            String url=proxy.getProxyUrl(shareurl);
                            if(url.equals("")) {
                                downloadFiles.executeDownloadTask(shareurl, basename, extension, SHARE_ID);
                            }else{
                                downloadFiles.executeDownloadTask(url, basename, extension, SHARE_ID);
                            }

                            other=1;
                            int newcount=sharecount+1;
                            VideoAdapter.statusread.setSharecount(newcount);
                            updateCount(id, 0, newcount);

                        }
                    }
                }
        );
        // Same steps again, with DOWNLOAD_ID as the download target.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserStatus.isNetworkConnected(getContext())) {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                } else {
                    String sharemessage="";
                    try {
                        sharemessage=dataBaseHelper.getCatShareUrl(cat);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    String extension = shareurl.substring(shareurl.lastIndexOf("."));
                    String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/TamilStatusDP/";

                    String finalpath = filename + basename;
                    DownloadFiles downloadFiles = new DownloadFiles(getContext(),id,"TamilStatusDP", finalpath ,"video/*",relative_layout_progress_fragement_video,text_view_progress_fragement_video,progress_bar_fragement_video,sharemessage,dialogMy,downloadlayout);
                    String url=proxy.getProxyUrl(shareurl);
                    if(url.equals("")) {
                        downloadFiles.executeDownloadTask(shareurl, basename, extension, DOWNLOAD_ID);
                    }else{
                        downloadFiles.executeDownloadTask(url, basename, extension, DOWNLOAD_ID);
                    }
                    other=1;
                    int newcount=sharecount+1;
                    VideoAdapter.statusread.setSharecount(newcount);
                    updateCount(id, 0, newcount);
                }
            }
        });
        // instanceof is already false for null, so the callback is attached only when the sheet
        // really uses BottomSheetBehavior.
        if (behavior  != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }
    /**
     * Scales each RGB channel up by the fraction and keeps alpha unchanged; a channel that is 0
     * stays 0, so pure black cannot be lightened.
     */
    public static int lighten(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // With fraction 0.2 a channel of 100 becomes 120, while 240 would become 288 and is capped
        // at 255.
        red = (int) Math.min(red + red * fraction, 255);
        green = (int) Math.min(green + green * fraction, 255);
        blue = (int) Math.min(blue + blue * fraction, 255);
        // Alpha is read from the input and passed through as is.
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }
    /**
     * Mirror of lighten: each channel is reduced by the fraction and floored at 0, and alpha is
     * kept.
     */
    public static int darken(int color, double fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = darkenColor(red, fraction);
        green = darkenColor(green, fraction);
        blue = darkenColor(blue, fraction);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }
    /**
     * A channel of 200 with fraction 0.2 becomes 160; the cast truncates, so 0.2 of 99 gives 79
     * rather than 79.2.
     */
    private static int darkenColor(int color, double fraction) {
        return (int) Math.max(color - (color * fraction), 0);
    }


    /**
     * Per-channel form of the math lighten applies inline, capped at 255.
     */
    private static int lightenColor(int color, double fraction) {
        return (int) Math.min(color + (color * fraction), 255);
    }
    /**
     * Only builds the Retrofit call; updateCount enqueues it.
     */
    private retrofit2.Call<String> callUpdateCount(int id, int like, int share)
    {
        return movieService.updateVideoCount(id, like, share);
    }

    /**
     * Sends the like and share values for the video id to the server in the background.
     */
    private void updateCount(int id, int like, int share) {
        Log.e("Update", "loadFirstPage: ");
        // When offline nothing is sent, so the server count is not raised even though the caller
        // has already changed the local value.
        if (!UserStatus.isNetworkConnected(getContext())) {
        } else {
            // Both the response and any failure are ignored, so the caller never learns whether
            // the server stored the count.
            callUpdateCount(id,like, share).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(retrofit2.Call<String> call, Response<String> response) {}

                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                }
            });
        }
    }

}
