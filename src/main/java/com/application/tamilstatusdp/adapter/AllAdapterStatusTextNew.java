/*
 * Drives a RecyclerView of posts. Each StatusReadNew becomes a text, image or video row, a native
 * ad row, or a loading and retry footer, chosen by its type code and whether its content field is
 * set. Binding fills a row from the post and from category data in DataBaseHelper. It then wires
 * buttons that change like and share counts in the list first and send the new totals to the
 * server through fire-and-forget Retrofit calls, while likes, saves and follows are also stored on
 * the device. Dialogs, login, ads and permission prompts cast the context to Activity, so the
 * adapter must be built with one.
 */
package com.application.tamilstatusdp.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.CatPostNew;
import com.application.tamilstatusdp.CustomStatus;
import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.DetailImageNew;
import com.application.tamilstatusdp.DetailTextNew;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.NewLogin;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.UserProfile;
import com.application.tamilstatusdp.VideoActivity;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.customframe.FrameActivity;
import com.application.tamilstatusdp.customframe.PersonalInfo;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.ui.CircleImageView;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.BuisnessUtil;
import com.application.tamilstatusdp.utils.ColorUtils;
import com.application.tamilstatusdp.utils.DownloadFiles;
import com.application.tamilstatusdp.utils.ImageUtil;
import com.application.tamilstatusdp.utils.NewLikeManager;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.utils.ShareUtil;
import com.application.tamilstatusdp.utils.TimeAgo;
import com.application.tamilstatusdp.utils.UserStatus;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.leo.simplearcloader.SimpleArcLoader;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import es.dmoral.toasty.Toasty;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import org.apache.commons.io.FilenameUtils;

/**
 * Every click listener set in onBindViewHolder captures the position the row was bound at and
 * reads postResults at that index when tapped. Any change to the list therefore needs a notify
 * call that rebinds the rows whose positions moved, as removeItem and removeVideo do with
 * notifyDataSetChanged.
 */
public class AllAdapterStatusTextNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View Types
    private static final int ITEM = 0;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; ITEM is the text row, and the NATIVEAD code is declared further down with
     * the same role.
     */
    private static final int LOADING = 1;
    private static final int ITEMIMAGE = 2;
    private static final int ITEMVIDEO = 3;
    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";

    /**
     * Shared by one open report dialog: reportNew resets it to 1, the radio listener overwrites it
     * with 1 to 5, and the send button reads it at tap time.
     */
    int report_type = 1;

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear, marking whether the
     * last row is the footer placeholder.
     */
    private boolean isLoadingAdded = false;
    /**
     * When true the footer row shows the error text and retry control instead of the spinner;
     * written by showRetry and showEnd, read when the footer is bound.
     */
    private boolean retryPageLoad = false;

    /**
     * Text shown in the footer's error line; it stays until a later showRetry or showEnd passes a
     * non-null message, so hiding the error does not erase it.
     */
    private String errorMsg;

    /**
     * Service supplied by the caller; it sends share and like counts, reports, follow changes and
     * deletes of non-video posts.
     */
    private MovieServiceOld movieService;
    /**
     * Built from the video Retrofit in the constructor only when context is non-null, and used
     * only by calldeletePost for video posts, so it stays null for an adapter built with a null
     * context.
     */
    private MovieServiceOld movieServicevideo = null;


    /**
     * Fixed at construction and read on every bind. In all row kinds, 1 and 3 hide the like and
     * share counters, 2 and 3 hide the follow button, and 3 hides report. Image and video rows
     * also hide report for 1. Values below 2 let the follow button show again for other users'
     * posts.
     */
    int where;

    /**
     * Fifteen background colors for text rows; onBindViewHolder draws a random index from 0 to 14
     * on each bind, so the bound there must change if this array's length changes.
     */
    private Integer[] mThumbIds = {R.color.fbutton_color_turquoise, R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea, R.color.fbutton_color_alizarin, R.color.fbutton_color_emerald, R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis, R.color.fbutton_color_carrot, R.color.fbutton_color_peter_river, R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole, R.color.fbutton_color_orange, R.color.fbutton_color_amethyst, R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt,};

    /**
     * Eleven tiled background drawables for text rows; the random index for them runs from 0 to
     * 10, tied to this length in the same way.
     */
    private Integer[] pattrens = {R.drawable.balloons, R.drawable.box, R.drawable.brush, R.drawable.brush2, R.drawable.cross, R.drawable.dust,
            R.drawable.heartfilter, R.drawable.joke, R.drawable.masti, R.drawable.phool, R.drawable.pyaar,};


    /**
     * Target tags passed as the last argument of DownloadFiles.executeDownloadTask; the video row
     * uses DOWNLOAD_ID, WHATSAPP_ID, INSTAGRAM_ID and SHARE_ID for its four buttons.
     */
    private static final String FACEBOOK_ID = "com.facebook.katana";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";
    private static final String HIKE_ID = "com.bsb.hike";
    private static final String MESSENGER_ID = "com.facebook.orca";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SHARE_ID = "com.android.all";


    /**
     * Used for every resource lookup, toast, dialog and activity start; deleteNew, reportNew,
     * login, showFrameDialog and displayInterstitial cast it to Activity.
     */
    private Context context;
    /**
     * Rows in display order, including the trailing footer placeholder while a page loads; indexes
     * here are adapter positions, and setMovies can replace the whole list.
     */
    private List<StatusReadNew> postResults;

    boolean all;
    PermissionListener permissionlistener;
    /**
     * Static, so one loaded interstitial is shared by every instance of this adapter. It is null
     * until a load succeeds, and it is set back to null after the ad is dismissed, fails to show
     * or fails to load.
     */
    static InterstitialAd interstitial;
    private MovieServiceOld cachedmovieservice;
    private RetrofitManager retrofitManager;
    /**
     * Set through setCallback; the footer's retry asks it for the failed page, and without it
     * retry only hides the error.
     */
    private PaginationAdapterCallback mCallback;

    /** The list's owner, asked to load a failed page again from the retry row. */
    public void setCallback(PaginationAdapterCallback callback) {
        mCallback = callback;
    }
    /**
     * Local store for category names, images and share links, for followed user ids and for saved
     * posts, keyed by post id and a kind number.
     */
    DataBaseHelper dataBaseHelper;

    /**
     * Video cache proxy from MyApplication; its getProxyUrl address is handed to DownloadFiles in
     * place of the raw video address.
     */
    HttpProxyCacheServer proxy;

    /**
     * Prepares everything rows need before the first bind: the video service, the database, the
     * first interstitial load, the cache proxy, the permission listener and the signed-in user id.
     * The user id is read only here, so a sign-in after construction does not affect the own-post
     * checks until a new adapter is made.
     */
    public AllAdapterStatusTextNew(Context context, boolean all, MovieServiceOld movieService, int where) {
        this.context = context;
        this.all = all;
        this.where = where;

        // Starts empty; rows arrive through add, addAll or setMovies.
        postResults = new ArrayList<>();


        this.movieService = movieService;
        if (context != null) {
            movieServicevideo = new RetrofitManager(context).getVideoRetrofit().create(MovieServiceOld.class);
        }
        dataBaseHelper = new DataBaseHelper(context);
        // Starts the first interstitial load now so an ad may be ready by the first download.
        loadInterAd();


        proxy = MyApplication.getProxy(context);
        // Must run before any checkPermission call, which hands permissionlistener to
        // TedPermission.
        permissionInit();
        mainuid = UserStatus.getUid(context);
    }

    /**
     * Builds the follow request; the follow click handlers pass 1 when unfollowing and 0 when
     * following.
     */
    private Call<String> callFollow(String followed_id, String follower_id, int follow) {
        return movieService.updateFollow(followed_id, follower_id, follow);
    }

    /**
     * Builds the count request; every caller here passes post_type 0 for shares and 1 for likes,
     * and count is the new total, not a step of one.
     */
    private Call<String> callUpdateCount(int post_id, int post_type, int count) {
        return movieService.updateCount(post_id, post_type, count);
    }

    /**
     * Builds the report request; reportNew supplies the selected radio number as post_type, 1 as
     * reason and the typed text as details.
     */
    private Call<ResponseBody> callUpdateReport(int post_id, int post_type, int reason, String details) {
        return movieService.updateReport(post_id, post_type, reason, details);
    }
    /**
     * Video posts go through the video service and all others through movieService; deleteNew
     * always passes type 1.
     */
    private Call<ResponseBody> calldeletePost(int post_id, boolean video, int type) {
        if(video) {
            return movieServicevideo.deletePostVideo(post_id, type);
        }
        return movieService.deletePostImage(post_id,type);
    }
    /**
     * Confirmation dialog for deleting the user's own post. Confirming sends the delete, removes
     * row pos from the list at once and shows a success toast, all without waiting for the server
     * reply.
     */
    private void deleteNew(int post_id, boolean video, int pos){
        Dialog rateDialog = new Dialog(context, R.style.Theme_Dialog);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Lets change params before show
        Window window = rateDialog.getWindow();
        // Changes to these attributes take effect only when written back with setAttributes below.
        WindowManager.LayoutParams wlp = window.getAttributes();

        ((Activity) context).getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        // Anchors the dialog to the bottom edge and clears the dim flag so the list behind stays
        // fully visible.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Overrides the setCancelable(true) above, so touching outside does nothing; the key
        // listener below handles the back key instead.
        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.delete_report);

        View sendButButton = rateDialog.findViewById(R.id.buttun_send_report);

        Button cancelButton = rateDialog.findViewById(R.id.button_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });


        sendButButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed whatever the delete call does; deletePost sends nothing when
                // offline, yet the row still leaves the list and the success toast still shows.
                deletePost(post_id,video,1);
                removeVideo(pos);
                rateDialog.dismiss();
                Toasty.success(context,context.getString(R.string.deletesuccess), Toast.LENGTH_SHORT, true).show();
            }
        });

        rateDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for every key consumes all key events while the dialog is open;
                // only the back key dismisses it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    rateDialog.dismiss();
                }
                return true;
            }
        });

        rateDialog.show();
    }
    /**
     * Sends the delete only when the network is connected; offline, nothing is sent and nothing is
     * reported back. The reply body is read and logged, and the failure callback does nothing.
     */
    private void deletePost(int post_id, boolean video, int type) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {
            calldeletePost(post_id,video,type).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String s = "error";
                    try {
                        // A missing body throws here and is caught below, so the logged text stays
                        // error.
                        s = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("MaiData", s);

                    if (s.equals("error")) {
                    } else {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }
    /**
     * Report dialog at the bottom of the screen. The radio group sets report_type; sending posts
     * the report with the typed details, removes the reported row at adapterPosition from the list
     * and shows a toast, again without waiting for the reply.
     */
    private void reportNew(int post, boolean video, int adapterPosition) {
        Dialog rateDialog = new Dialog(context, R.style.Theme_Dialog);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Lets change params before show
        Window window = rateDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        ((Activity) context).getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.dialog_report);

        View sendButButton = rateDialog.findViewById(R.id.buttun_send_report);

        Button cancelButton = rateDialog.findViewById(R.id.button_cancel);

        final RadioGroup report = rateDialog.findViewById(R.id.radioGroup);
        // Reset on every open so a choice from an earlier dialog does not carry over; if the user
        // never changes the radio selection, the report goes out with 1.
        report_type = 1;
        report.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps rb1 to rb5 to the values 1 to 5; any other checked id leaves report_type as
                // it was.
                switch (report.getCheckedRadioButtonId()) {
                    case R.id.rb1:
                        report_type = 1;
                        break;
                    case R.id.rb2:
                        report_type = 2;
                        break;
                    case R.id.rb3:
                        report_type = 3;
                        break;
                    case R.id.rb4:
                        report_type = 4;
                        break;
                    case R.id.rb5:
                        report_type = 5;
                        break;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        final EditText edit_text_feed_back = rateDialog.findViewById(R.id.edit_text_feed_back);


        sendButButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads report_type and the text at tap time, so the last radio change and the
                // text typed before tapping are what get sent.
                updateCountReport(post, report_type, 1, edit_text_feed_back.getText().toString());
                removeVideo(adapterPosition);
                rateDialog.dismiss();
                Toasty.success(context,context.getString(R.string.reportsuccess), Toast.LENGTH_SHORT, true).show();
            }
        });

        rateDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    rateDialog.dismiss();
                }
                return true;
            }
        });

        rateDialog.show();
    }

    /**
     * Fire-and-forget: the reply and any failure are ignored, and an offline tap sends nothing, so
     * the server can lag behind the count already shown on the row.
     */
    private void updateCount(int post_id, int post_type, int count) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {
            callUpdateCount(post_id, post_type, count).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }
    /**
     * Sends the report when online and only logs the reply body; the body null check is covered
     * inside.
     */
    private void updateCountReport(int post_id, int post_type, int count, String s) {
        Log.e("Update", "loadFirstPage: ");
         if (UserStatus.isNetworkConnected(context)) {
            callUpdateReport(post_id, post_type, count, s).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String s = "error";
                    try {
                        // An error reply has no body and stays "error".
                        if (response.body() != null) s = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("MaiData", s);

                    if (s.equals("error")) {
                    } else {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }
    /**
     * Sends the follow change when online and logs the reply or the failure message. Callers
     * update the local follow table first, so a failed or skipped call leaves the device and the
     * server disagreeing.
     */
    private void updateFollow(String followed_id, String follower_id, int following_unfollow) {
        Log.e("Update", "Follow  Following");
        if (UserStatus.isNetworkConnected(context)) {
            callFollow(followed_id, follower_id, following_unfollow).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for an unsuccessful reply, which then logs as
                    // null.
                    String s = response.body();
                    Log.e("Result", "Follow  Following" + s);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("Error", "Follow  Following" + t.getMessage());


                }
            });
        }
    }

    /**
     * Views of a text row: status text over a tiled pattern and a color background, counters,
     * poster header, and the copy, share, share-to-app, custom, favourite, follow and report
     * controls. They are looked up once here and reused on every bind of this holder.
     */
    protected class TextFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userStatus;
        private TextView status;
        private TextView postLike, postShare, postTime, postType;
        ImageView follow;
        private CircleImageView profileView;
        private LinearLayout patterns;
        private FrameLayout colors, mainClick;
        private RelativeLayout expand;
        private ImageView animationView, shareAnimView, whatsAnimView, favAnimView, custom, report;
        LinearLayout postShareButton, postShareWhatsButton, likeViewll, postFavButton, postShareCustom;
        private ProgressBar mProgress;

        public TextFeed(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.user_status);
            status = itemView.findViewById(R.id.full_text);
            postLike = itemView.findViewById(R.id.post_like);
            postShare = itemView.findViewById(R.id.post_share);
            profileView = itemView.findViewById(R.id.user_image);
            postTime = itemView.findViewById(R.id.post_time);
            postType = itemView.findViewById(R.id.post_type);
            follow = itemView.findViewById(R.id.follow_btn);
            patterns = itemView.findViewById(R.id.pattern);
            colors = itemView.findViewById(R.id.colors);
            mainClick = itemView.findViewById(R.id.mainClick);
            expand = itemView.findViewById(R.id.expandPost);
            animationView = itemView.findViewById(R.id.likeView);
            shareAnimView = itemView.findViewById(R.id.shareView);
            whatsAnimView = itemView.findViewById(R.id.shareWhatsView);
            favAnimView = itemView.findViewById(R.id.favView);
            custom = itemView.findViewById(R.id.customView);
            postShareButton = itemView.findViewById(R.id.postShareButton);
            postShareWhatsButton = itemView.findViewById(R.id.postShareWhatsButton);
            likeViewll = itemView.findViewById(R.id.likeViewll);
            postFavButton = itemView.findViewById(R.id.postFavButton);
            postShareCustom = itemView.findViewById(R.id.postShareCustom);
            // The card option button opens the report dialog in every row kind.
            report = itemView.findViewById(R.id.card_option_button);
        }
    }

    /**
     * Views of an image row: the main image and a CircularProgressBar, counters, poster header,
     * and the download, share, share-to-app, frame, favourite, follow and report controls.
     */
    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userStatus;
        private ImageView mainImage;
        private TextView postLike, postShare, postTime, postType;
        ImageView follow;
        FrameLayout relative_layout_progress_fragement_video;
        TextView text_view_progress_fragement_video;
        ProgressBar progress_bar_fragement_video;
        private CircularProgressBar mProgress;
        private ImageView animationView, shareAnimView, whatsAnimView, frameAnimView, favAnimView, report;
        LinearLayout postShareButton, postShareWhatsButton, likeViewll, postFavButton, frameViewll;
        private CircleImageView profileView;
        private boolean maindownloading = false;
        LinearLayout postInstaButton;

        public ImageFeed(View view) {
            super(view);
            userName = view.findViewById(R.id.user_name);
            userStatus = view.findViewById(R.id.user_status);
            postLike = view.findViewById(R.id.post_like);
            postShare = view.findViewById(R.id.post_share);
            profileView = view.findViewById(R.id.user_image);
            mainImage = view.findViewById(R.id.image);
            postTime = view.findViewById(R.id.post_time);
            postType = view.findViewById(R.id.post_type);
            follow = view.findViewById(R.id.follow_btn);
            animationView = view.findViewById(R.id.likeView);
            shareAnimView = view.findViewById(R.id.shareView);
            whatsAnimView = view.findViewById(R.id.shareWhatsView);
            frameAnimView = view.findViewById(R.id.frameView);
            favAnimView = view.findViewById(R.id.favView);
            postShareButton = view.findViewById(R.id.postShareButton);
            postShareWhatsButton = view.findViewById(R.id.postShareWhatsButton);
            likeViewll = view.findViewById(R.id.likeViewll);
            postFavButton = view.findViewById(R.id.postFavButton);
            frameViewll = view.findViewById(R.id.frameViewll);
            postInstaButton = view.findViewById(R.id.postShareInstaButton);
            // One progress bar serves both the profile image load and the main image load in
            // onBindViewHolder.
            mProgress = view.findViewById(R.id.progressBar);
            relative_layout_progress_fragement_video = view.findViewById(R.id.relative_layout_progress_fragement_video);
            text_view_progress_fragement_video = view.findViewById(R.id.text_view_progress_fragement_video);
            progress_bar_fragement_video = view.findViewById(R.id.progress_bar_fragement_video);
            report = view.findViewById(R.id.card_option_button);
        }
    }

    /**
     * Views of a video row: thumbnail with a play button, counters, poster header, favourite,
     * follow and report controls, and the progress views that the download and share buttons hand
     * to DownloadFiles.
     */
    protected class VideoFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userStatus;
        private TextView postLike, postShare, postTime, postType;
        ImageView follow;
        private CircleImageView profileView;
        private ImageView mainImage, play, animationView, shareAnimView, whatsAnimView, favAnimView, report;
        LinearLayout postShareButton, postShareWhatsButton, likeViewll, postFavButton, postInstaButton;
        private TextView postSeen;
        private CircularProgressBar mProgress;
        private FrameLayout relative_layout_progress_fragement_video;
        private TextView text_view_progress_fragement_video;
        private ProgressBar progress_bar_fragement_video;
        private boolean maindownloading = false;

        public VideoFeed(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.user_status);
            postLike = itemView.findViewById(R.id.post_like);
            postShare = itemView.findViewById(R.id.post_share);
            profileView = itemView.findViewById(R.id.user_image);
            mainImage = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play);
            postTime = itemView.findViewById(R.id.post_time);
            postType = itemView.findViewById(R.id.post_type);
            follow = itemView.findViewById(R.id.follow_btn);
            animationView = itemView.findViewById(R.id.likeView);
            shareAnimView = itemView.findViewById(R.id.shareView);
            favAnimView = itemView.findViewById(R.id.favView);
            postShareButton = itemView.findViewById(R.id.postShareButton);
            postShareWhatsButton = itemView.findViewById(R.id.postShareWhatsButton);
            likeViewll = itemView.findViewById(R.id.likeViewll);
            postFavButton = itemView.findViewById(R.id.postFavButton);
            postInstaButton = itemView.findViewById(R.id.postShareInstaButton);
            report = itemView.findViewById(R.id.card_option_button);
            mProgress = itemView.findViewById(R.id.progressBar);
            whatsAnimView = itemView.findViewById(R.id.shareWhatsView);
            // These three views are passed to DownloadFiles so download progress can show inside
            // the row.
            relative_layout_progress_fragement_video = itemView.findViewById(R.id.relative_layout_progress_fragement_video);
            text_view_progress_fragement_video = itemView.findViewById(R.id.text_view_progress_fragement_video);
            progress_bar_fragement_video = itemView.findViewById(R.id.progress_bar_fragement_video);
        }
    }

    /**
     * Footer row shown at the end of the list while the next page loads; in retry mode its error
     * layout and retry button both start a new page load.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;
        private SimpleArcLoader mProgressBar;

        public LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the button and the whole error layout use the same onClick, so tapping anywhere
            // on the error area retries.
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // Switches the footer back to the spinner before asking for the page; passing
                    // null keeps the stored error text for a later failure.
                    showRetry(false, null);
                    retryPageLoad();
                    break;
            }
        }

        void retryPageLoad() {

            // Without a callback from setCallback the tap only hides the error and no page is
            // requested.
            if (mCallback != null) mCallback.retryPageLoad();

        }
    }

    /**
     * Native ad row. The asset views are registered with NativeAdView once per holder in the
     * constructor, and populateNativeAdView fills them on each bind.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        private NativeAdView adView;
        private CardView adcard;

        AdHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            adcard = itemView.findViewById(R.id.adcard);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        public NativeAdView getAdView() {
            return adView;
        }
    }


    /**
     * Starts a fresh ad request on every bind of an ad row, so scrolling an ad row back into view
     * loads another ad. The card and ad view become visible only inside the loaded callback, and a
     * failed load changes nothing, so the views keep their layout or previous visibility.
     */
    private void populateNativeAdView(NativeAdView adView, CardView adcard) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.AdmobNativeID));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                adcard.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
                // Set other ad assets.
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();

                // Optional assets: a missing one is made INVISIBLE rather than GONE, so the layout
                // keeps its space; price, store, star rating and advertiser below follow the same
                // rule.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(nativeAd);

            }
        });


        // Load failures are ignored, so no retry is made and the row keeps its current state.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }
        };

        builder.withAdListener(adListener);

        // The request carries no extras; the ad unit id comes from the AdmobNativeID string
        // resource.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * SDK_INT above 32 asks for the media read permissions; lower levels ask for external storage
     * read and write. The listener only shows a toast, so after granting, the user has to tap the
     * button again.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            TedPermission.with(context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO)
                    .check();
        } else {
            TedPermission.with(context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        }
    }

    /**
     * Checked in order: type 2 with a status is a text row, type 1 with a status is an image row,
     * type 3 with a video address is a video row, and type 4 is an ad. Anything else falls through
     * to LOADING, including the blank footer placeholder and content posts missing their field;
     * for example a type 3 post with a null video is drawn as the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (postResults.get(position).getType() == 2 && postResults.get(position).getStatus() != null) {
            return ITEM;
        } else if (postResults.get(position).getType() == 1 && postResults.get(position).getStatus() != null) {
            return ITEMIMAGE;
        } else if (postResults.get(position).getType() == 3 && postResults.get(position).getVideo() != null) {
            return ITEMVIDEO;
        }
        else if (postResults.get(position).getType() == 4) {
            return NATIVEAD;
        }
        if (postResults.get(position).getStatus() != null) {
            postResults.get(position).getStatus().isEmpty();
        }
        return LOADING;
    }

    /**
     * Code for ad rows, returned for type 4 posts; as a static constant it can be used in the
     * methods above its declaration.
     */
    private static final int NATIVEAD = 4;


    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<StatusReadNew> getMovies() {
        return postResults;
    }

    /**
     * Replaces the list without any notify call, so the caller must notify the adapter;
     * getItemCount treats a null list as empty.
     */
    public void setMovies(List<StatusReadNew> movieResults) {
        this.postResults = movieResults;
    }

    /**
     * Inflates the layout for the code from getItemViewType; each of the five codes it can return
     * has a case, so a null holder is not returned for them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v1;


        switch (viewType) {
            case ITEM:
                v1 = inflater.inflate(R.layout.feed_post_text, parent, false);
                viewHolder = new TextFeed(v1);
                break;
            case ITEMIMAGE:
                v1 = inflater.inflate(R.layout.feed_post_image, parent, false);
                viewHolder = new ImageFeed(v1);
                break;
            case ITEMVIDEO:
                v1 = inflater.inflate(R.layout.feed_video, parent, false);
                viewHolder = new VideoFeed(v1);
                break;
            case LOADING:
                v1 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v1);
                break;
            case NATIVEAD:
                v1 = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdHolder(v1);
                break;
        }
        return viewHolder;
    }

    /**
     * Field initializers run before the constructor body, so this default is replaced by the
     * UserStatus id read in the constructor.
     */
    String mainuid = "";

    /**
     * Binds one row. Footer rows return early; every other row first reads its category name,
     * image and share link from the database, then the branch for its row kind fills views and
     * sets listeners. Each listener captures pos and result from this bind and so acts on the
     * position the row had at that time.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // The footer: the loading spinner, or the failed page's error with its retry.
        if (holder instanceof LoadingVH) {
            LoadingVH loading = (LoadingVH) holder;
            loading.mErrorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
            loading.mProgressBar.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
            loading.mErrorTxt.setText(errorMsg);
            return;
        }
        final StatusReadNew result = postResults.get(pos);

        // A new Random on every bind, so a text row can get a different color and pattern each
        // time it is bound again after scrolling.
        Random random = new Random();
        int min = 0, max = 15;
        // With min 0 and max 15 this gives 0 to 14, one index per mThumbIds entry; index2 gives 0
        // to 10 for the eleven pattrens entries.
        int index = random.nextInt(max - min) + min;
        int index2 = random.nextInt(11 - min) + min;

        // Name color cycles every ten positions through ColorUtils.colors: position 23 gives index
        // 3. ColorUtils.colors needs at least ten entries.
        int indexColorStatus = pos % 10;
        // The database reads can throw SQLException; if one does, the rest of this bind is skipped
        // and the holder keeps what it showed for its previous post.
        try {

            // Category name and image are the defaults for posts without a poster; posts with a
            // uid replace them with the poster's name and image further down.
            String nameFromDp = dataBaseHelper.getCatName(result.getCat());
            String imgFromDp = dataBaseHelper.getCatImage(result.getCat());
            // Passed to every share path, so the category's share link goes out with the shared
            // content.
            String catshare = dataBaseHelper.getCatShareUrl(result.getCat());

            switch (getItemViewType(pos)) {
                case ITEM:
                    final TextFeed textFeed = (TextFeed) holder;
                    // Decodes the chosen pattern and repeats it in both directions so a small
                    // drawable fills the whole area.
                    BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(this.context.getResources(), pattrens[index2]));
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    textFeed.patterns.setBackgroundDrawable(bd);
                    textFeed.colors.setBackgroundColor(ContextCompat.getColor(context, mThumbIds[index]));

                    textFeed.status.setText(result.getStatus());
                    textFeed.postLike.setText(result.getLikecount() + " " + context.getResources().getString(R.string.likestring));
                    textFeed.postShare.setText(result.getSharecount() + " " + context.getResources().getString(R.string.sharestring));

                    // This block only hides views; because one adapter keeps one where value,
                    // every recycled row hides the same set.
                    if (where == 1) {
                        textFeed.postLike.setVisibility(View.GONE);
                        textFeed.postShare.setVisibility(View.GONE);
                    }
                    else if (where == 2) {
                        textFeed.follow.setVisibility(View.GONE);
                    }
                    else if (where == 3) {
                        textFeed.postLike.setVisibility(View.GONE);
                        textFeed.postShare.setVisibility(View.GONE);
                        textFeed.report.setVisibility(View.GONE);
                        textFeed.follow.setVisibility(View.GONE);
                    }

                    // Tints the report icon's drawable with the timestamp color.
                    DrawableCompat.setTint(textFeed.report.getDrawable(), ContextCompat.getColor(context, R.color.timestamp));
                    String finalShareurl = result.getStatus();
                    // The icon is reset first and then chosen from the local follow table, so a
                    // recycled row never keeps another post's icon.
                    textFeed.follow.setImageResource(R.drawable.ic_follow);
                    if (dataBaseHelper.following(result.getUid())) {
                        textFeed.follow.setImageResource(R.drawable.ic_unfollow);
                    } else {
                        textFeed.follow.setImageResource(R.drawable.ic_follow);
                    }
                    // Follow button for posts with a uid: on the user's own post it becomes a
                    // close icon that deletes when where is 2 and is hidden otherwise; for other
                    // users it shows again when where is below 2. Posts without a uid keep what
                    // the where block left.
                    if (result.getUid() != null) {
                        if (result.getUid().equals(mainuid) && !result.uid.equals("") && where == 2) {
                            textFeed.follow.setVisibility(View.VISIBLE);
                            textFeed.follow.setImageResource(R.drawable.ic_close_new);
                        }
                        else if (result.getUid().equals(mainuid) && !result.uid.equals("")) {
                            textFeed.follow.setVisibility(View.GONE);
                        } else if (where < 2) {
                            textFeed.follow.setVisibility(View.VISIBLE);
                        }
                    }
                    textFeed.follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A post without a poster (the app's own) has nobody to follow.
                            if (result.getUid() == null) return;
                            // On the user's own post the button is the close icon, so a tap opens
                            // the delete dialog; false routes the delete through movieService.
                            if (result.getUid().equals(mainuid) && !result.uid.equals("")) {
                                deleteNew(result.getId(),false,pos);
                            }
                            else if (!UserStatus.getUid(context).equals("")) {
                                // Reached only when the fresh UserStatus id is set, that is when
                                // signed in; the local table is updated and the icon swapped
                                // before the server gets 1 for unfollow or 0 for follow.
                                if (dataBaseHelper.following(result.getUid())) {
                                    textFeed.follow.setImageResource(R.drawable.ic_follow);
                                    dataBaseHelper.unfollow(result.getUid());

                                    updateFollow(result.getUid(), UserStatus.getUid(context), 1);
                                } else {
                                    textFeed.follow.setImageResource(R.drawable.ic_unfollow);
                                    dataBaseHelper.follow(result.getUid());
                                    updateFollow(result.getUid(), UserStatus.getUid(context), 0);
                                }
                            } else {
                                // Not signed in: following needs an account, so the login screen
                                // opens.
                                login();
                            }
                        }
                    });

                    // Reset before the like check so a recycled row does not keep another post's
                    // favourite icon.
                    textFeed.favAnimView.setImageResource(R.drawable.favnewwhite);

                    if (NewLikeManager.getLike(context,result.getId())) {
                        textFeed.favAnimView.setImageResource(R.drawable.ic_favourite);
                    }

                    textFeed.likeViewll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In text rows this slot copies the status text, with the category
                            // share link, rather than liking.
                            ShareUtil.copyText(result.getStatus(), context,catshare);
                        }
                    });

                    textFeed.postShareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share count rises in the list and on screen before sending, and
                            // the server gets the new total: a count of 4 becomes 5 and
                            // updateCount sends 5. Offline, the row still shows 5.
                            int countshare = postResults.get(pos).getSharecount();
                            postResults.get(pos).setSharecount(countshare + 1);
                            textFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                            updateCount(result.getId(), 0,countshare + 1);
                            ShareUtil.shareText(result.getStatus(),context,catshare);
                        }
                    });
                    textFeed.postShareWhatsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int countshare = postResults.get(pos).getSharecount();
                            postResults.get(pos).setSharecount(countshare + 1);
                            textFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                            updateCount(result.getId(), 0,countshare + 1);
                            ShareUtil.shareTextWhatsapp(result.getStatus(),context,catshare);
                        }
                    });
                    textFeed.postFavButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the like. A liked post loses one like, its saved copy and
                            // its like flag; a post not liked gains one, is saved locally and is
                            // flagged. Example: 7 likes while liked gives 6, and updateCount sends
                            // 6.
                            if (NewLikeManager.getLike(context, result.getId())) {
                                int countAfterLike = postResults.get(pos).getLikecount() - 1;
                                postResults.get(pos).setLikecount(countAfterLike);
                                textFeed.postLike.setText(countAfterLike + " " + context.getResources().getString(R.string.likestring));
                                updateCount(result.getId(), 1, countAfterLike);
                                textFeed.favAnimView.setImageResource(R.drawable.favnewwhite);
                                postResults.get(pos).setFav(0);
                                NewLikeManager.setLike(result.getId(),false,context);
                                boolean del = dataBaseHelper.clearSaved(result.getId(),2);
                                if (del)
                                    Log.e("Delete", "Success");
                                // With where 1, unliking removes the row at once.
                                if(where == 1) {
                                    removeItem(pos);
                                }
                            } else {
                                int countAfterLike = postResults.get(pos).getLikecount() + 1;
                                postResults.get(pos).setLikecount(countAfterLike);
                                textFeed.postLike.setText(countAfterLike + " " + context.getResources().getString(R.string.likestring));
                                updateCount(result.getId(), 1, countAfterLike);
                                textFeed.favAnimView.setImageResource(R.drawable.ic_favourite);
                                postResults.get(pos).setFav(1);

                                // Saved as kind 2, the same kind clearSaved uses for text and
                                // image rows; video rows use 3.
                                boolean saved = dataBaseHelper.addSaved(result,2);
                                if (saved)
                                    Log.e("Saved", "Success");

                                NewLikeManager.setLike(result.getId(),true,context);

                            }

                        }
                    });

                    // Runs after layout, when getLineCount is known; a status longer than five
                    // lines is cut to five and the expand marker is shown.
                    textFeed.status.post(new Runnable() {
                        @Override
                        public void run() {
                            if (textFeed.status.getLineCount() > 5) {
                                textFeed.status.setLines(5);
                                textFeed.expand.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // Opens CustomStatus with the text and the category share link.
                    textFeed.postShareCustom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CustomStatus.class);
                            intent.putExtra("status", result.getStatus());
                            intent.putExtra("shareurl", catshare);
                            context.startActivity(intent);
                        }
                    });

                    textFeed.userName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts with a poster uid open that user's profile; posts without one
                            // open the posts of their category.
                            if (result.getUid() != null && !result.getUid().isEmpty() && !result.getUid().equals("")) {
                                Intent intent = new Intent(context, UserProfile.class);
                                intent.putExtra("uid", result.getUid());
                                context.startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(context, CatPostNew.class);
                                intent.putExtra("cat", result.getCat());
                                context.startActivity(intent);
                            }


                        }
                    });
                    textFeed.report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportNew(result.getId(),false,pos);
                        }
                    });

                    // Opens DetailTextNew with the whole post as Gson JSON, read from postResults
                    // at the bound position; mainClick below does the same.
                    textFeed.status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent assetIntent = new Intent(context, DetailTextNew.class);
                            Gson gsonRead = new Gson();
                            String readJson = gsonRead.toJson(postResults.get(pos));
                            assetIntent.putExtra("from", 10);
                            assetIntent.putExtra("myjson", readJson);
                            context.startActivity(assetIntent);
                        }
                    });
                    // Time and category tag start hidden and are shown only for posts with a
                    // poster.
                    textFeed.postTime.setVisibility(View.GONE);
                    textFeed.postType.setVisibility(View.GONE);

                    if (result.getUid() != null && !result.getUid().isEmpty() && !result.getUid().equals("")) {
                        textFeed.postType.setVisibility(View.VISIBLE);
                        // The tag must use the category name before the next line replaces
                        // nameFromDp with the poster's name, so this order has to stay.
                        textFeed.postType.setText("#"+nameFromDp);
                        nameFromDp = result.getName();
                        imgFromDp = result.getImage();
                        textFeed.postTime.setText("" + TimeAgo.getTimeAgo(result.getTime()));
                        textFeed.postTime.setVisibility(View.VISIBLE);
                        textFeed.userStatus.setText("" + result.getUstatus());

                    } else {
                        // Posts without a poster show the time in the status line instead.
                        textFeed.userStatus.setText("" + TimeAgo.getTimeAgo(result.getTime()));
                    }





                    textFeed.userName.setText(nameFromDp);
                    textFeed.userName.setTextColor(Color.parseColor(ColorUtils.colors[indexColorStatus]));

                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder);

                    // Circle crop, high priority and the placeholder on error for the profile
                    // image.
                    RequestOptions requestOptions3 = RequestOptions.circleCropTransform().error(R.drawable.placeholder).priority(Priority.HIGH);

                    // Loads the category image, or for posts with a poster the poster's image
                    // chosen above.
                    new GlideImageLoader(textFeed.profileView).loadSimple(imgFromDp, requestOptions3);

                    textFeed.mainClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent assetIntent = new Intent(context, DetailTextNew.class);
                            Gson gsonRead = new Gson();
                            String readJson = gsonRead.toJson(postResults.get(pos));
                            assetIntent.putExtra("from", 10);
                            assetIntent.putExtra("myjson", readJson);
                            context.startActivity(assetIntent);
                        }
                    });




                    break;

                case ITEMIMAGE:

                    final ImageFeed imageFeed = (ImageFeed) holder;
                    // Shows the placeholder at once so a recycled row does not show another post's
                    // image while the new one loads.
                    imageFeed.mainImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));

                    imageFeed.postLike.setText(result.getLikecount() + " " + context.getResources().getString(R.string.likestring));
                    imageFeed.postShare.setText(result.getSharecount() + " " + context.getResources().getString(R.string.sharestring));
                    // In image rows the like slot holds the download button.
                    imageFeed.animationView.setImageResource(R.drawable.ic_download);

                    // Same hiding rules as the text row, except that where 1 also hides report
                    // here.
                    if (where == 1) {
                        imageFeed.postLike.setVisibility(View.GONE);
                        imageFeed.postShare.setVisibility(View.GONE);
                        imageFeed.report.setVisibility(View.GONE);
                    }
                    else if (where == 2) {
                        imageFeed.follow.setVisibility(View.GONE);
                    }
                    else if (where == 3) {
                        imageFeed.postLike.setVisibility(View.GONE);
                        imageFeed.postShare.setVisibility(View.GONE);
                        imageFeed.report.setVisibility(View.GONE);
                        imageFeed.follow.setVisibility(View.GONE);
                    }
                    // Same follow icon reset and local lookup as in the text row.
                    imageFeed.follow.setImageResource(R.drawable.ic_follow);
                    if (dataBaseHelper.following(result.getUid())) {
                        imageFeed.follow.setImageResource(R.drawable.ic_unfollow);
                    } else {
                        imageFeed.follow.setImageResource(R.drawable.ic_follow);
                    }
                    // Same own-post and where rules for the follow button as in the text row.
                    if (result.getUid() != null) {
                        if (result.getUid().equals(mainuid) && !result.uid.equals("") && where == 2) {
                            imageFeed.follow.setVisibility(View.VISIBLE);
                            imageFeed.follow.setImageResource(R.drawable.ic_close_new);
                        }
                        else if (result.getUid().equals(mainuid) && !result.uid.equals("")) {
                            imageFeed.follow.setVisibility(View.GONE);
                        } else if (where < 2) {
                            imageFeed.follow.setVisibility(View.VISIBLE);
                        }
                    }
                    imageFeed.follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A post without a poster (the app's own) has nobody to follow.
                            if (result.getUid() == null) return;
                            if (result.getUid().equals(mainuid) && !result.uid.equals("")) {
                                // Image posts are deleted through movieService, as false selects.
                                deleteNew(result.getId(),false,pos);
                            }
                            else if (!UserStatus.getUid(context).equals("")) {
                                if (dataBaseHelper.following(result.getUid())) {
                                    imageFeed.follow.setImageResource(R.drawable.ic_follow);
                                    dataBaseHelper.unfollow(result.getUid());

                                    updateFollow(result.getUid(), UserStatus.getUid(context), 1);
                                } else {
                                    imageFeed.follow.setImageResource(R.drawable.ic_unfollow);
                                    dataBaseHelper.follow(result.getUid());
                                    updateFollow(result.getUid(), UserStatus.getUid(context), 0);
                                }
                            } else {
                                login();
                            }
                        }
                    });
                    // Favourite icon reset before the like check, as in the text row.
                    imageFeed.favAnimView.setImageResource(R.drawable.favnewwhite);
                    if (NewLikeManager.getLike(context,result.getId())) {
                        imageFeed.favAnimView.setImageResource(R.drawable.ic_favourite);
                    }

                    // Counts a share before the permission check, so a tap that only asks for
                    // permission still raises the count. With permission it saves the bitmap now
                    // in the main image, which is the placeholder if loading has not finished,
                    // then shows an interstitial if one is loaded.
                    imageFeed.likeViewll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int countshare = postResults.get(pos).getSharecount();
                            postResults.get(pos).setSharecount(countshare + 1);
                            imageFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                            updateCount(result.getId(), 0,countshare + 1);
                            // Without permission the request prompt appears and nothing is saved;
                            // permissionlistener only shows a toast, so the user must tap again.
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                ShareUtil.saveImage(ImageUtil.getBitmapFromView(imageFeed.mainImage),context);
                                displayInterstitial();
                            }
                        }
                    });
                    imageFeed.postFavButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same like toggle as the text row, with saved kind 2 and removal when
                            // where is 1.
                            if (NewLikeManager.getLike(context, result.getId())) {
                                int countAfterLike = postResults.get(pos).getLikecount() - 1;
                                postResults.get(pos).setLikecount(countAfterLike);
                                imageFeed.postLike.setText(countAfterLike + " " + context.getResources().getString(R.string.likestring));
                                updateCount(result.getId(), 1, countAfterLike);
                                imageFeed.favAnimView.setImageResource(R.drawable.favnewwhite);
                                postResults.get(pos).setFav(0);
                                boolean del = dataBaseHelper.clearSaved(result.getId(),2);
                                if (del)
                                    Log.e("Delete", "Success");
                                NewLikeManager.setLike(result.getId(),false,context);
                                if(where == 1) {
                                    removeItem(pos);
                                }
                            } else {
                                int countAfterLike = postResults.get(pos).getLikecount() + 1;
                                postResults.get(pos).setLikecount(countAfterLike);
                                imageFeed.postLike.setText(countAfterLike + " " + context.getResources().getString(R.string.likestring));
                                updateCount(result.getId(), 1, countAfterLike);
                                imageFeed.favAnimView.setImageResource(R.drawable.ic_favourite);
                                postResults.get(pos).setFav(1);
                                boolean saved = dataBaseHelper.addSaved(result,2);
                                if (saved)
                                    Log.e("Saved", "Success");

                                NewLikeManager.setLike(result.getId(),true,context);

                            }

                        }
                    });

                    // Counts first, then, if storage permission is granted, shares the bitmap from
                    // the main image through ShareUtil.shareImageWhatsapp with the share link.
                    imageFeed.postShareWhatsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int countshare = postResults.get(pos).getSharecount();
                            postResults.get(pos).setSharecount(countshare + 1);
                            imageFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                            updateCount(result.getId(), 0,countshare + 1);

                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                ShareUtil.shareImageWhatsapp(ImageUtil.getBitmapFromView(imageFeed.mainImage),context,catshare);
                            }
                        }
                    });

                    // Same pattern as the button above, sharing through
                    // ShareUtil.shareImageInstagram.
                    imageFeed.postInstaButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int countshare = postResults.get(pos).getSharecount();
                            postResults.get(pos).setSharecount(countshare + 1);
                            imageFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                            updateCount(result.getId(), 0,countshare + 1);
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                ShareUtil.shareImageInstagram(ImageUtil.getBitmapFromView(imageFeed.mainImage),context,catshare);
                            }
                        }
                    });

                    // Needs storage permission and a saved firm name; only then is the share
                    // counted and FrameActivity opened with the image address and share link.
                    // Without a firm name, showFrameDialog opens instead and nothing is counted.
                    imageFeed.frameViewll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                // Image rows keep the image address in the status field, which is
                                // why getStatus is sent as the image.
                                if(!BuisnessUtil.getFirmName(context).equals("")) {
                                    int countshare = postResults.get(pos).getSharecount();
                                    postResults.get(pos).setSharecount(countshare + 1);
                                    imageFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                                    updateCount(result.getId(), 0,countshare + 1);
                                    Intent it = new Intent(context, FrameActivity.class);
                                    it.putExtra("image", result.getStatus());
                                    it.putExtra("shareurl", catshare);
                                    context.startActivity(it);
                                }
                                else showFrameDialog();
                            }
                        }
                    });

                    // General share: counts first, then shares the main image's bitmap through
                    // ShareUtil.shareImage if permission is granted.
                    imageFeed.postShareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int countshare = postResults.get(pos).getSharecount();
                            postResults.get(pos).setSharecount(countshare + 1);
                            imageFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                            updateCount(result.getId(), 0,countshare + 1);
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                ShareUtil.shareImage(ImageUtil.getBitmapFromView(imageFeed.mainImage),context,catshare);
                            }
                        }
                    });

                    imageFeed.report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportNew(result.getId(),false,pos);
                        }
                    });

                    // Opens DetailImageNew with the post as JSON read from postResults at the
                    // bound position.
                    imageFeed.mainImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent assetIntent = new Intent(context, DetailImageNew.class);
                            Gson gsonRead = new Gson();
                            String readJson = gsonRead.toJson(postResults.get(pos));
                            assetIntent.putExtra("from", 10);
                            assetIntent.putExtra("myjson", readJson);
                            context.startActivity(assetIntent);
                        }
                    });

                    // Same profile or category choice as the text row.
                    imageFeed.userName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (result.getUid() != null && !result.getUid().isEmpty() && !result.getUid().equals("")) {
                                Intent intent = new Intent(context, UserProfile.class);
                                intent.putExtra("uid", result.getUid());
                                context.startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(context, CatPostNew.class);
                                intent.putExtra("cat", result.getCat());
                                context.startActivity(intent);
                            }

                        }});

                    imageFeed.postTime.setVisibility(View.GONE);
                    imageFeed.postType.setVisibility(View.GONE);

                    if (result.getUid() != null && !result.getUid().isEmpty() && !result.getUid().equals("")) {
                        imageFeed.postType.setVisibility(View.VISIBLE);
                        // As in text rows, the tag must be set before nameFromDp is replaced by
                        // the poster name.
                        imageFeed.postType.setText("#" + nameFromDp);
                        nameFromDp = result.getName();
                        imgFromDp = result.getImage();
                        imageFeed.postTime.setText("" + TimeAgo.getTimeAgo(result.getTime()));
                        imageFeed.postTime.setVisibility(View.VISIBLE);
                        imageFeed.userStatus.setText("" + result.getUstatus());
                    }
                    else {
                        imageFeed.userStatus.setText(""+TimeAgo.getTimeAgo(result.getTime()));
                    }

                    imageFeed.userName.setText(nameFromDp);

                    imageFeed.userName.setTextColor(Color.parseColor(ColorUtils.colors[indexColorStatus]));

                    // Profile image: circle crop with placeholder and error image at high
                    // priority, loaded with the row's shared progress bar.
                    RequestOptions requestOptions33 = new RequestOptions();
                    requestOptions33 = RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder);


                    RequestOptions options1 = requestOptions33
                            .priority(Priority.HIGH);

                    GlideImageLoader imageLoader33 = new GlideImageLoader(imageFeed.profileView, imageFeed.mProgress);
                    imageLoader33.loadSimpleProgress(imgFromDp, options1);

                    RequestOptions options4 = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);

                    GlideImageLoader imageLoader4 = new GlideImageLoader(imageFeed.mainImage, imageFeed.mProgress);
                    // The main image address comes from the status field, the same value the frame
                    // button passes on.
                    imageLoader4.loadSimpleProgress(result.getStatus(), options4);
                    break;

                case ITEMVIDEO:

                    final VideoFeed videoFeed = (VideoFeed) holder;

                    // Time and tag start hidden and are shown below only for posts with a poster.
                    videoFeed.postTime.setVisibility(View.GONE);
                    videoFeed.postType.setVisibility(View.GONE);


                    // Same follow icon reset and local lookup as in the other rows.
                    videoFeed.follow.setImageResource(R.drawable.ic_follow);
                    if (dataBaseHelper.following(result.getUid())) {
                        videoFeed.follow.setImageResource(R.drawable.ic_unfollow);
                    } else {
                        videoFeed.follow.setImageResource(R.drawable.ic_follow);
                    }

                    videoFeed.follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A post without a poster (the app's own) has nobody to follow.
                            if (result.getUid() == null) return;
                            if (result.getUid().equals(mainuid) && !result.uid.equals("")) {
                                // Video posts pass true so calldeletePost uses the video service.
                                deleteNew(result.getId(),true,pos);
                            }
                            else if (!UserStatus.getUid(context).equals("")) {
                                if (dataBaseHelper.following(result.getUid())) {
                                    videoFeed.follow.setImageResource(R.drawable.ic_follow);
                                    dataBaseHelper.unfollow(result.getUid());

                                    updateFollow(result.getUid(), UserStatus.getUid(context), 1);
                                } else {
                                    videoFeed.follow.setImageResource(R.drawable.ic_unfollow);
                                    dataBaseHelper.follow(result.getUid());
                                    updateFollow(result.getUid(), UserStatus.getUid(context), 0);
                                }
                            } else {
                                login();
                            }
                        }
                    });

                    videoFeed.favAnimView.setImageResource(R.drawable.favnewwhite);

                    if (NewLikeManager.getLike(context,result.getId())) {
                        videoFeed.favAnimView.setImageResource(R.drawable.ic_favourite);
                    }


                    // Posts with a poster show the poster's name and status text and take the
                    // poster's image; others show the category name and the time.
                    if (result.getUid() != null && !result.getUid().isEmpty() && !result.getUid().equals("")) {
                        videoFeed.userName.setText(result.getName());
                        videoFeed.userStatus.setText(result.getUstatus());

                        videoFeed.postType.setVisibility(View.VISIBLE);
                        videoFeed.postType.setText("#"+nameFromDp);
                        imgFromDp = result.getImage();
                        videoFeed.postTime.setText("" + TimeAgo.getTimeAgo(result.getTime()));
                        videoFeed.postTime.setVisibility(View.VISIBLE);
                    }
                    else {
                        videoFeed.userName.setText(nameFromDp);
                        videoFeed.userStatus.setText("" + TimeAgo.getTimeAgo(result.getTime()));
                    }
                    videoFeed.userName.setTextColor(Color.parseColor(ColorUtils.colors[indexColorStatus]));

                    String proxyUrl = "";

                    // getItemViewType sends only posts with a video address here; the proxy turns
                    // that address into one served through the on-device video cache.
                    if(result.getVideo() != null) {
                        proxyUrl = proxy.getProxyUrl(result.getVideo());
                    }


                    Log.e("Proxy", "" + proxyUrl);

                    videoFeed.userName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (result.getUid() != null && !result.getUid().isEmpty() && !result.getUid().equals("")) {
                                Intent intent = new Intent(context, UserProfile.class);
                                intent.putExtra("uid", result.getUid());
                                context.startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(context, CatPostNew.class);
                                intent.putExtra("cat", result.getCat());
                                context.startActivity(intent);
                            }

                        }});

                    // Same like toggle as the other rows, but saved and cleared as kind 3.
                    videoFeed.postFavButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NewLikeManager.getLike(context, result.getId())) {
                                int countAfterLike = postResults.get(pos).getLikecount() - 1;
                                postResults.get(pos).setLikecount(countAfterLike);
                                videoFeed.postLike.setText(countAfterLike + " " + context.getResources().getString(R.string.likestring));
                                updateCount(result.getId(), 1, countAfterLike);
                                videoFeed.favAnimView.setImageResource(R.drawable.favnewwhite);
                                postResults.get(pos).setFav(0);
                                NewLikeManager.setLike(result.getId(),false,context);
                                boolean del = dataBaseHelper.clearSaved(result.getId(),3);
                                if (del)
                                    Log.e("Delete", "Success");
                                if(where == 1) {
                                    removeItem(pos);
                                }
                            } else {
                                int countAfterLike = postResults.get(pos).getLikecount() + 1;
                                postResults.get(pos).setLikecount(countAfterLike);
                                videoFeed.postLike.setText(countAfterLike + " " + context.getResources().getString(R.string.likestring));
                                updateCount(result.getId(), 1, countAfterLike);
                                videoFeed.favAnimView.setImageResource(R.drawable.ic_favourite);
                                postResults.get(pos).setFav(1);
                                boolean saved = dataBaseHelper.addSaved(result,3);
                                if (saved)
                                    Log.e("Saved", "Success");
                                NewLikeManager.setLike(result.getId(),true,context);

                            }

                        }
                    });
                    // Counters are filled from the post, then hidden below as where requires.
                    videoFeed.postLike.setText(result.getLikecount() + " " + context.getResources().getString(R.string.likestring));
                    videoFeed.postShare.setText(result.getSharecount() + " " + context.getResources().getString(R.string.sharestring));

                    // Same hiding rules as the image row.
                    if (where == 1) {
                        videoFeed.postLike.setVisibility(View.GONE);
                        videoFeed.postShare.setVisibility(View.GONE);
                        videoFeed.report.setVisibility(View.GONE);
                    }
                    else if (where == 2) {
                        videoFeed.follow.setVisibility(View.GONE);
                    }
                    else if (where == 3) {
                        videoFeed.postLike.setVisibility(View.GONE);
                        videoFeed.postShare.setVisibility(View.GONE);
                        videoFeed.report.setVisibility(View.GONE);
                        videoFeed.follow.setVisibility(View.GONE);
                    }

                    // Same own-post and where rules for the follow button as in the other rows.
                    if (result.getUid() != null) {
                        if (result.getUid().equals(mainuid) && !result.uid.equals("") && where == 2) {
                            videoFeed.follow.setVisibility(View.VISIBLE);
                            videoFeed.follow.setImageResource(R.drawable.ic_close_new);
                        }
                        else if (result.getUid().equals(mainuid) && !result.uid.equals("")) {
                            videoFeed.follow.setVisibility(View.GONE);
                        } else if (where < 2) {
                            videoFeed.follow.setVisibility(View.VISIBLE);
                        }
                    }
                    // Replaces the tag text set above, so video rows show the category name
                    // without the # prefix; the time text is set again here for every post, while
                    // their visibility stays as set earlier.
                    videoFeed.postType.setText(nameFromDp);
                    videoFeed.postTime.setText("" + TimeAgo.getTimeAgo(result.getTime()));


                    videoFeed.animationView.setImageResource(R.drawable.ic_download);

                    // Placeholder first so a recycled row does not show the previous thumbnail
                    // while the new one loads.
                    videoFeed.mainImage.setImageResource(R.drawable.placeholder);


                    // A copy the listeners can capture, since anonymous classes may only use
                    // effectively final locals.
                    String finalProxyUrl = proxyUrl;
                    videoFeed.likeViewll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                if (!UserStatus.isNetworkConnected(context)) {
                                    Toast.makeText(context, "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                                } else {
                                    // The file goes to the public Downloads folder under
                                    // TamilStatusDP, named by FilenameUtils.getBaseName from the video address. The
                                    // last argument of executeDownloadTask picks one of the ID
                                    // constants as the target. Only this plain download shows an
                                    // interstitial; the three share buttons below do not.
                                    String filename = FilenameUtils.getBaseName(result.getVideo());
                                    String urlv = result.getVideo();
                                    String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                                    // The path has no extension, which executeDownloadTask
                                    // receives separately as .mp4; a video address ending in
                                    // clip.mp4 gives the base name clip.
                                    String link = folder + filename;


                                    // The row's three progress views go to DownloadFiles so
                                    // progress shows inside this row.
                                    DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TamilStatusDP", link, "video/*", videoFeed.relative_layout_progress_fragement_video, videoFeed.text_view_progress_fragement_video,
                                            videoFeed.progress_bar_fragement_video, catshare);
                                    // fall back to the direct link when no cache proxy url is available
                                    if (finalProxyUrl.equals("")) {
                                        downloadFiles.executeDownloadTask(urlv, filename, ".mp4", DOWNLOAD_ID);
                                    } else {
                                        downloadFiles.executeDownloadTask(finalProxyUrl, filename, ".mp4", DOWNLOAD_ID);
                                    }

                                    // Video shares are counted only after the permission and
                                    // network checks pass and the download has started, unlike the
                                    // image buttons, which count before checking.
                                    int countshare = postResults.get(pos).getSharecount();
                                    postResults.get(pos).setSharecount(countshare + 1);
                                    videoFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                                    updateCount(result.getId(), 0,countshare + 1);
                                    displayInterstitial();
                                }
                            }
                        }
                    });


                    // Same download into the same folder with WHATSAPP_ID as the target; no
                    // interstitial is shown.
                    videoFeed.postShareWhatsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                if (!UserStatus.isNetworkConnected(context)) {
                                    Toast.makeText(context, "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                                } else {
                                    String filename = FilenameUtils.getBaseName(result.getVideo());
                                    String urlv = result.getVideo();
                                    String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                                    String link = folder + filename;


                                    DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TamilStatusDP", link, "video/*", videoFeed.relative_layout_progress_fragement_video, videoFeed.text_view_progress_fragement_video,
                                            videoFeed.progress_bar_fragement_video, catshare);
                                    if (finalProxyUrl.equals("")) {
                                        downloadFiles.executeDownloadTask(urlv, filename, ".mp4", WHATSAPP_ID);
                                    } else {
                                        downloadFiles.executeDownloadTask(finalProxyUrl, filename, ".mp4", WHATSAPP_ID);
                                    }

                                    int countshare = postResults.get(pos).getSharecount();
                                    postResults.get(pos).setSharecount(countshare + 1);
                                    videoFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                                    updateCount(result.getId(), 0,countshare + 1);
                                }
                            }

                        }
                    });
                    // Same download with INSTAGRAM_ID as the target and the same share count
                    // update.
                    videoFeed.postInstaButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                if (!UserStatus.isNetworkConnected(context)) {
                                    Toast.makeText(context, "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                                } else {
                                    String filename = FilenameUtils.getBaseName(result.getVideo());
                                    String urlv = result.getVideo();
                                    String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                                    String link = folder + filename;


                                    DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TamilStatusDP", link, "video/*", videoFeed.relative_layout_progress_fragement_video, videoFeed.text_view_progress_fragement_video,
                                            videoFeed.progress_bar_fragement_video, catshare);
                                    if (finalProxyUrl.equals("")) {
                                        downloadFiles.executeDownloadTask(urlv, filename, ".mp4", INSTAGRAM_ID);
                                    } else {
                                        downloadFiles.executeDownloadTask(finalProxyUrl, filename, ".mp4", INSTAGRAM_ID);
                                    }

                                    int countIntsta = postResults.get(pos).getSharecount();
                                    postResults.get(pos).setSharecount(countIntsta + 1);
                                    videoFeed.postShare.setText(countIntsta + 1 + " " + context.getResources().getString(R.string.sharestring));
                                    updateCount(result.getId(), 0,countIntsta + 1);
                                }
                            }

                        }
                    });

                    // Same download with SHARE_ID as the target, for the general share.
                    videoFeed.postShareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserStatus.isStoragePermissionGranted(context)) checkPermission();
                            else {
                                if (!UserStatus.isNetworkConnected(context)) {
                                    Toast.makeText(context, "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                                } else {
                                    String filename = FilenameUtils.getBaseName(result.getVideo());
                                    String urlv = result.getVideo();
                                    String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/TamilStatusDP/";
                                    String link = folder + filename;


                                    DownloadFiles downloadFiles = new DownloadFiles(context, result.getId(), "TamilStatusDP", link, "video/*", videoFeed.relative_layout_progress_fragement_video, videoFeed.text_view_progress_fragement_video,
                                            videoFeed.progress_bar_fragement_video, catshare);
                                    if (finalProxyUrl.equals("")) {
                                        downloadFiles.executeDownloadTask(urlv, filename, ".mp4", SHARE_ID);
                                    } else {
                                        downloadFiles.executeDownloadTask(finalProxyUrl, filename, ".mp4", SHARE_ID);
                                    }

                                    int countshare = postResults.get(pos).getSharecount();
                                    postResults.get(pos).setSharecount(countshare + 1);
                                    videoFeed.postShare.setText(countshare + 1 + " " + context.getResources().getString(R.string.sharestring));
                                    updateCount(result.getId(), 0,countshare + 1);
                                }
                            }

                        }
                    });

                    // Opens the report dialog for this post; sending removes the row at pos.
                    videoFeed.report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportNew(result.getId(),true,pos);
                        }
                    });

                    // The thumbnail opens VideoActivity with the post as JSON, taken from result
                    // rather than from postResults.
                    videoFeed.mainImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            Intent playIntent = new Intent(context, VideoActivity.class);
                            playIntent.putExtra("video", gson.toJson(result));
                            context.startActivity(playIntent);
                        }
                    });
                    // The play button does the same as tapping the thumbnail.
                    videoFeed.play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            Intent playIntent = new Intent(context, VideoActivity.class);
                            playIntent.putExtra("video", gson.toJson(result));
                            context.startActivity(playIntent);
                        }
                    });

                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);

                    // Profile image with placeholder and error image at high priority, without the
                    // circle crop the other rows use.
                    GlideImageLoader imageLoader = new GlideImageLoader(videoFeed.profileView, videoFeed.mProgress);
                    imageLoader.loadSimpleProgress(imgFromDp, options);

                    RequestOptions options3 = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);

                    GlideImageLoader imageLoader3 = new GlideImageLoader(videoFeed.mainImage, videoFeed.mProgress);
                    // The thumbnail comes from the post's vimage field, not from the video itself.
                    imageLoader3.loadSimpleProgress(result.getVimage(), options3);


                    break;

                // Ad rows request and fill a new native ad on every bind.
                case NATIVEAD:
                    AdHolder adholder = (AdHolder) holder;
                    populateNativeAdView(adholder.getAdView(),adholder.adcard);
                    break;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats a null list, possible after setMovies, as zero rows.
     */
    @Override
    public int getItemCount() {
        return postResults == null ? 0 : postResults.size();
    }

    /**
     * The listener only shows a toast in both outcomes and does not repeat the blocked action,
     * which is why the granted text asks the user to perform the task again.
     */
    public void permissionInit() {
        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Listener callbacks can come after the row that asked has scrolled away, so
                // nothing row-specific is touched here.
                Toast.makeText(context, "Permission Granted.. Perform task again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(context, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();

            }

        };
    }
    /**
     * Shown from the follow button when no user id is stored; the toast uses the application
     * context and the Activity cast applies the bottom-in transition to the login screen.
     */
    public void login(){

        Toasty.warning(context.getApplicationContext(), context.getResources().getString(R.string.loginfollow), Toast.LENGTH_SHORT, true).show();
        Intent intent = new Intent(context,NewLogin.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);


    }
    /*
      Helpers ->
      _________________________________________________________________________________________________
     */
    public void add(StatusReadNew mc) {
        // Notifies the single inserted row at the new last index, so existing rows are not
        // rebound.
        postResults.add(mc);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * One insert notification per item, in list order.
     */
    public void addAll(List<StatusReadNew> moveResults) {
        for (StatusReadNew result : moveResults) {
            add(result);
        }
    }

    /**
     * After removing the row, notifyDataSetChanged rebinds every row, so each listener captures
     * its new position instead of the old one.
     */
    public void removeItem(int position) {
        postResults.remove(position);
        notifyItemRemoved(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyDataSetChanged();
    }
    /**
     * Same as removeItem; used after a delete or report dialog drops a row.
     */
    public void removeVideo(int position) {
        postResults.remove(position);
        notifyItemRemoved(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyDataSetChanged();
    }

    /**
     * Finds the row with indexOf, which uses StatusReadNew.equals; an item not in the list changes
     * nothing.
     */
    public void remove(StatusReadNew r) {
        int position = postResults.indexOf(r);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first row one at a time until none are left, with one removal notice each; an
     * empty list does nothing.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * True when getItemCount is zero, including a null list.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * Appends a blank StatusReadNew as the footer; getItemViewType draws it as LOADING as long as
     * its default fields fit none of the other cases.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new StatusReadNew());
    }

    /**
     * Takes off the last row, so the footer must be last; call it only after addLoadingFooter and
     * on a non-empty list, since position would be -1 otherwise.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = postResults.size() - 1;
        StatusReadNew result = getItem(position);


        if (result != null) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Read when an interstitial is dismissed: only the value 1 adds the images downloaded toast.
     */
    int which = 2;
    File sharefile = null;

    /**
     * Loads one interstitial into the static field. On dismissal the field is cleared and a new
     * load starts, so each ad shows at most once; a failed load or failed show only clears the
     * field and starts no new load.
     */
    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, context.getResources().getString(R.string.AdmobInterstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("ADS", "onAdLoaded");

                        // The full-screen callback is attached only after a load succeeds, since
                        // it belongs to that ad object.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("ADS", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                if (which == 1) {
                                    Toasty.success(context.getApplicationContext(), context.getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();

                                }
                                Log.d("ADS", "Ad dismissed fullscreen content.");
                                interstitial = null;
                                // Starts the next load right away so a later download can show
                                // another ad.
                                loadInterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                interstitial = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("ADS", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("ADS", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ADS", loadAdError.toString());
                        // Leaves no ad for displayInterstitial, which then shows nothing until a
                        // later load succeeds.
                        interstitial = null;
                    }
                });
    }

    /**
     * Shows only when an ad is loaded; otherwise nothing happens and no load is started here.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity) context);
        }
    }

    /**
     * Plain index lookup; an index outside the list throws IndexOutOfBoundsException.
     */
    public StatusReadNew getItem(int position) {
        return postResults.get(position);
    }

    /*
   Pagination Helpers ->
   _________________________________________________________________________________________________
  */

    public void showRetry(boolean show, @Nullable String errorMsg) {
        // Switches the footer between spinner and error and rebinds the last row, which must be
        // the footer. Example: showRetry(true, msg) after a failed page shows msg with retry, and
        // a tap there calls showRetry(false, null), which keeps msg stored.
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }


    /**
     * Sets the same flag as showRetry and refreshes the last row the same way, keeping the old
     * message when errorMsg is null.
     */
    public void showEnd(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Shown by the frame button when BuisnessUtil has no firm name; the close image dismisses it
     * and the button closes it and opens PersonalInfo with the bottom-in transition.
     */
    public void showFrameDialog() {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_frame_warning);
        TextView goto_frame = dialog.findViewById(R.id.frame_button);
        AppCompatImageView errorImage = dialog.findViewById(R.id.imgclose);
        errorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        goto_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, PersonalInfo.class));
                ((Activity) context).overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            }
        });

        // Transparent window background so only the layout's own shape shows around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

}
