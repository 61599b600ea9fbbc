/*
 * Feeds a RecyclerView with status video posts and a trailing loading row, and binds each post to
 * a full-screen card with like, share, report, back and profile actions. Posts live in
 * postResults: a row becomes a card when its post has a video URL, otherwise it is the loading
 * footer, which addLoadingFooter appends as an empty StatusReadNew and removeLoadingFooter takes
 * off the end. A like toggle updates NewLikeManager, the local DataBaseHelper saved table (kind 3)
 * and, through Retrofit's MovieServiceOld, the server count. A report goes through a bottom dialog
 * and removes the row at once. An interstitial ad is loaded at construction into a static field,
 * loaded again after it is dismissed, and shown by displayInterstitial only when one is ready.
 */
package com.application.tamilstatusdp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.application.tamilstatusdp.CatPostNew;
import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.Fragments.FragmentShareBottomSheet;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.UserProfile;
import com.application.tamilstatusdp.VideoActivity;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.ui.CircleImageView;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.NewLikeManager;
import com.application.tamilstatusdp.utils.UserStatus;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.leo.simplearcloader.SimpleArcLoader;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import es.dmoral.toasty.Toasty;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates video_card for
     * ITEMIMAGE and item_progress for LOADING.
     */
    private static final int ITEMIMAGE = 2;
    private static final int LOADING = 1;
    /**
     * Text for the footer's error line; showRetry and showEnd replace it only when given a
     * non-null message, so otherwise the previous text stays.
     */
    private String errorMsg;
    private Context context;
    /**
     * Backing list for every row, footer included; setMovies swaps it without notifying, so the
     * caller must refresh the view.
     */
    public List<StatusReadNew> postResults;
    /**
     * Set true by addLoadingFooter and false by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;
    /**
     * When true, the footer row shows its error layout instead of the spinner.
     */
    private boolean retryPageLoad = false;

    /**
     * Static, so it is shared by every adapter instance; each bind sets it to the post just bound,
     * and a share tap sets it back to the tapped post.
     */
    public static StatusReadNew statusread;

    DataBaseHelper dataBaseHelper;
    int other = 0;
    /**
     * Report reason code 1 to 5 chosen in the report dialog; reportNew resets it to 1 each time
     * the dialog opens.
     */
    int report_type = 1;
    List<MovieVH> movieVHList = new ArrayList<>();
    /**
     * Maps the position a card was bound at to its holder; a rebind of the same position
     * overwrites the entry.
     */
    HashMap<Integer,MovieVH> holderlist;

    boolean all;

    HttpProxyCacheServer proxy;
    String proxyUrl;
    public SimpleExoPlayer player;

    Timeline.Window window;
    /**
     * Static loaded interstitial; null until onAdLoaded fires and again after the ad is dismissed
     * or fails to show or load.
     */
    static InterstitialAd interstitial;

    private MovieServiceOld movieService;

    /**
     * Only builds the call; updateCount is what enqueues it.
     */
    private Call<String> callUpdateCount(int cat,int type,int count) {
        return this.movieService.updateVideoCount(cat,type,count);
    }

    private Call<ResponseBody> callUpdateReport(int type, int status, int count,String reason) {
        return this.movieService.updateReport(type, status, count,reason);
    }

    /**
     * Creates the database helper and the Retrofit service before any bind needs them, and starts
     * the ad load at once so an ad can be ready before displayInterstitial is called.
     */
    public VideoAdapter(Context context, boolean all) {
        this.context = context;
        this.all = all;
        this.postResults = new ArrayList<>();
        this.dataBaseHelper = new DataBaseHelper(context);
        //Proxy creation
        this.proxy = MyApplication.getProxy(context);
        holderlist = new HashMap<>();
        RetrofitManager retrofitManager = new RetrofitManager(context);
        this.movieService = retrofitManager.getRetrofit().create(MovieServiceOld.class);
        loadInterAd();

    }

    /**
     * Nulling the field after release makes a second call a no-op.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Needs player to be non-null, since unlike releasePlayer it dereferences it directly.
     */
    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    public StatusReadNew getItem(int position) {
        return postResults.get(position);
    }

    public List<StatusReadNew> getMovies() {
        return postResults;
    }

    public void setMovies(List<StatusReadNew> movies) {
        this.postResults = movies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEMIMAGE:
                v1 = inflater.inflate(R.layout.video_card, parent, false);
                v1.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT));
                viewHolder = new MovieVH(v1);
                break;
            case LOADING:
                v1 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StatusReadNew movie = postResults.get(position);
        // RecyclerView will not recycle this holder, so the captured listeners and icons stay tied
        // to one post; the cost is that fresh holders are inflated instead of reused.
        holder.setIsRecyclable(false);
        statusread = movie;
        Log.e("CCCCCCCCC", "  " + position);

        // Category name and image are looked up for every row type; on SQLException the trace is
        // printed and both stay null.
        String catname = null;
        String catimage = null;
        try {
            catname = dataBaseHelper.getCatName(movie.getCat());
            catimage = dataBaseHelper.getCatImage(movie.getCat());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        switch (getItemViewType(position)) {
            case ITEMIMAGE:
                final MovieVH statusVHSimple = (MovieVH) holder;
                final int id = movie.getCat();
                if (movie.getUid() != null && !movie.getUid().isEmpty() && !movie.getUid().equals("")) {
                    catname = movie.getName() + " #" + catname + "\n" + movie.getUstatus();
                    catimage = movie.getImage();
                }
                statusVHSimple.userName.setText("#" + catname);
                // For example a like count of 12 shows as "12 " followed by the likestring
                // resource.
                statusVHSimple.like_count.setText(movie.getLikecount() + " " + context.getResources().getString(R.string.likestring));
                statusVHSimple.share_count.setText(movie.getSharecount() + " " + context.getResources().getString(R.string.sharestring));
                try {
                    this.dataBaseHelper.getCatShareUrl(id);
                    // The liked icon is set only for liked posts; unliked ones keep the layout's
                    // icon, which is enough because holders are never recycled.
                    if (NewLikeManager.getLike(context, movie.getId())) {
                        statusVHSimple.like.setImageResource(R.drawable.ic_favourite);
                    }
                    // options shows a placeholder and high priority for the main image with its
                    // progress bar; options2 circle-crops the profile image.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);
                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .skipMemoryCache(false);
                    RequestOptions options2 = RequestOptions.circleCropTransform()
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);
                    new GlideImageLoader(statusVHSimple.mainImage, statusVHSimple.progressBar).loadSimple(movie.getVimage(), options);
                    new GlideImageLoader(statusVHSimple.profileView).loadSimple(catimage, options2);

                } catch (SQLException e) {
                    e.printStackTrace();
                }


                // The back button finishes the hosting VideoActivity, so context must be one, and
                // then releases the player.
                statusVHSimple.topview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((VideoActivity) context).finish();
                        releasePlayer();
                    }
                });

                statusVHSimple.like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new count is one below the stored count if the post is liked now,
                        // one above if not: a liked post at 10 becomes 9, an unliked one becomes
                        // 11.
                        int like = (NewLikeManager.getLike(context, movie.getId())) ? (movie.getLikecount() - 1) : (movie.getLikecount() + 1);
                        // Each branch updates the model and label, sends the new count with type
                        // 1, removes or adds the kind-3 saved row, and flips the NewLikeManager
                        // flag last so the next tap goes the other way.
                        if (NewLikeManager.getLike(context, movie.getId())) {
                            movie.setLikecount(like);
                            statusVHSimple.like_count.setText(like + " " + context.getResources().getString(R.string.likestring));
                            updateCount(movie.getId(), 1, like);
                            if (dataBaseHelper.clearSaved(movie.getId(), 3)) {
                                Log.e("Delete", "Success");
                            }
                            statusVHSimple.like.setImageResource(R.drawable.favnewwhite);
                            NewLikeManager.setLike(movie.getId(), false, context);
                        } else {
                            movie.setLikecount(like);
                            statusVHSimple.like_count.setText(like + " " + context.getResources().getString(R.string.likestring));
                            updateCount(movie.getId(), 1, like);
                            if (dataBaseHelper.addSaved(movie, 3)) {
                                Log.e("Saved", "Success");
                            }
                            statusVHSimple.like.setImageResource(R.drawable.ic_favourite);
                            NewLikeManager.setLike(movie.getId(), true, context);
                        }


                    }
                });

                statusVHSimple.report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the position captured when this card was bound; the report dialog
                        // removes that row after sending.
                        reportNew(movie.getId(),false,position);

                    }
                });

                statusVHSimple.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet counts the share once it is done, on this post.
                        statusread = movie;
                        // The video URL, post id, category, time and current share count travel to
                        // the share sheet as fragment arguments.
                        shareImage(movie.getVideo(), movie.getId(), movie.getCat(), movie.getTime(), movie.getSharecount());

                    }
                });

                // Copied into a final local so the click listener can use it; for user posts it
                // holds the composed user label.
                final String finalCatname = catname;
                statusVHSimple.profileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null or empty uid opens the category feed CatPostNew with page 1 and
                        // the category label; any other uid opens UserProfile with the uid, from=1
                        // and the category.
                        if (movie.getUid() != null) {
                            if (movie.getUid().equals("") || movie.getUid() == null) {
                                Intent intent = new Intent(context, CatPostNew.class);
                                intent.putExtra("cat", movie.getCat());
                                intent.putExtra("page", 1);
                                intent.putExtra("cat_name", finalCatname);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, UserProfile.class);
                                intent.putExtra("uid", movie.getUid());
                                intent.putExtra("from", 1);
                                intent.putExtra("cat", movie.getCat());
                                context.startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(context, CatPostNew.class);
                            intent.putExtra("cat", movie.getCat());
                            intent.putExtra("page", 1);
                            intent.putExtra("cat_name", finalCatname);
                            context.startActivity(intent);
                        }
                    }
                });

                // Records this card under the position it was just bound at.
                holderlist.put(position, statusVHSimple);
                break;
            case LOADING:
                // The loading spinner, or the failed page's error with its retry.
                LoadingVH loading = (LoadingVH) holder;
                // retryPageLoad true shows the error layout and hides the spinner, false does the
                // reverse; the message is set in both cases.
                loading.mErrorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
                loading.mProgressBar.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
                loading.mErrorTxt.setText(errorMsg);
                break;
        }
    }

    /**
     * Fire-and-forget: skipped entirely when offline, and both callbacks ignore the result, so the
     * local count stays changed even if the server call fails.
     */
    public void updateCount(int id, int type, int count) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {

            callUpdateCount(id, type, count).enqueue(new Callback<String>() {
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
     * Sends a report when online; the reply body is read as a string and only logged, with "error"
     * kept when the body is null or cannot be read.
     */
    private void updateCountReport(int type, int status, int count,String reason) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {

            callUpdateReport(type, status, count,reason).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String postsList = "error";
                    try {
                        // An error reply has no body and stays "error".
                        if (response.body() != null) postsList = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        postsList = "error";
                    }
                    Log.e("MaiData", postsList);
                    if (postsList.equals("error")) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Opens the share bottom sheet with the post data under the keys share, id, cat, time and
     * sharecount; context must be a VideoActivity to supply the fragment manager.
     */
    public void shareImage(String video, int Id, int cat, long time, int sharecount) {
        FragmentShareBottomSheet bottomSheetFragment = new FragmentShareBottomSheet();
        Bundle args = new Bundle();
        args.putString("share", video);
        args.putInt("id", Id);
        args.putInt("cat", cat);
        args.putLong("time", time);
        args.putInt("sharecount", sharecount);
        bottomSheetFragment.setArguments(args);
        bottomSheetFragment.show(((VideoActivity) context).getSupportFragmentManager(), "BottomSheet Fragment");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return postResults == null ? 0 : postResults.size();
    }

    /**
     * Adds items one at a time, so each gets its own notifyItemInserted.
     */
    public void addAll(List<StatusReadNew> mcList) {
        for (StatusReadNew singleStatus : mcList) {
            add(singleStatus);
        }
    }

    public void add(StatusReadNew r) {
        postResults.add(r);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * indexOf finds the first entry equal to r under StatusReadNew's equals; nothing changes when
     * none is found.
     */
    public void remove(StatusReadNew r) {
        int position = postResults.indexOf(r);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list from the front, notifying each removal separately, and resets the footer
     * flag.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The footer is an empty StatusReadNew; getItemViewType returns LOADING for any post whose
     * getVideo() is null.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new StatusReadNew());
    }

    /**
     * Removes whatever entry is last, footer or not; it must be called on a non-empty list, since
     * with none getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = postResults.size() - 1;
        StatusReadNew item = getItem(position);
        if (item != null) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        StatusReadNew movie = postResults.get(position);
        if (movie.getVideo() != null || movie.getVideo() != null)
            return ITEMIMAGE;
        return LOADING;
    }

    /**
     * Notifies the last position so the footer rebinds; the rebind happens on a later layout pass,
     * so the message set after the notify still reaches it.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Has the same effect as showRetry: flips the footer to its error layout or back and keeps a
     * non-null message.
     */
    public void showEnd(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Builds the report dialog at the bottom of the screen without dimming; sending reports the
     * post, removes its row and shows a success toast.
     */
    private void reportNew(final int key, boolean f, final int position) {
        final Dialog rateDialog = new Dialog(context, R.style.Theme_Dialog);
        // this is what you need for no title in dialog
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Window window = rateDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        Activity a = ((Activity) context);
        a.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Bottom gravity with the dim flag cleared leaves the video behind the dialog fully
        // visible.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // This overrides the earlier setCancelable(true), so the system back press no longer
        // cancels; the key listener below handles back instead.
        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.dialog_report);

        Button buttun_send_report = rateDialog.findViewById(R.id.buttun_send_report);
        Button button_cancel = rateDialog.findViewById(R.id.button_cancel);
        final RadioGroup report_group = rateDialog.findViewById(R.id.radioGroup);
        // Reset on every open so a new report starts at reason 1 even if the last one used
        // another.
        report_type = 1;
        report_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps rb1 to rb5 to codes 1 to 5; an unmatched id leaves the previous code in
                // place.
                switch (report_group.getCheckedRadioButtonId()) {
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
                    default:
                        // No option selected
                        break;
                }
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        final EditText edit_text_feed_back = rateDialog.findViewById(R.id.edit_text_feed_back);
        buttun_send_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id, the reason code, a count of 1 and the typed feedback, then
                // removes the row at once without waiting for the server, and shows the success
                // toast whatever the reply.
                updateCountReport(key, report_type, 1, edit_text_feed_back.getText().toString());
                removeVideo(position);
                rateDialog.dismiss();
                Toasty.success(context,context.getString(R.string.reportsuccess),Toast.LENGTH_SHORT,true).show();
            }
        });

        rateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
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
     * The range notify rebinds every row after the removed one so their listeners pick up the
     * shifted positions: removing position 1 from five posts leaves four and rebinds positions 1
     * to 3.
     */
    public void removeVideo(int position) {
        postResults.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, postResults.size() - position);
    }

    /**
     * Holds the card's views, looked up once per holder; creating one while offline shows a
     * no-internet snackbar.
     */
    protected class MovieVH extends RecyclerView.ViewHolder {

        TextView userName;
        CircleImageView profileView;
        ImageView like, share, report;
        TextView like_count, share_count;
        ImageView topview;
        RelativeLayout mainclick;
        ImageView mainImage, animationView, whatsAnimView, shareAnimView;
        TextView userStatus;
        CircularProgressBar progressBar;
        ImageView pause;
        SimpleArcLoader arcProgressBar;


        ImageView play;
        SimpleArcLoader simple_arc_loader_lang_player;
        RelativeLayout relative_layout_progress_fragement_video;
        TextView text_view_progress_fragement_video;
        ProgressBar progress_bar_fragement_video;
        RelativeLayout coordinatorLayout;

        public MovieVH(View itemView) {
            super(itemView);

            relative_layout_progress_fragement_video = itemView.findViewById(R.id.relative_layout_progress_fragement_video);
            text_view_progress_fragement_video = itemView.findViewById(R.id.text_view_progress_fragement_video);
            progress_bar_fragement_video = itemView.findViewById(R.id.progress_bar_fragement_video);
            mainclick = itemView.findViewById(R.id.content_sign_up);
            topview = itemView.findViewById(R.id.back_button);
            report = itemView.findViewById(R.id.report_button);
            userName = itemView.findViewById(R.id.user_name);
            profileView = itemView.findViewById(R.id.user_image);
            like = itemView.findViewById(R.id.like);
            share = itemView.findViewById(R.id.share);
            like_count = itemView.findViewById(R.id.like_count);
            share_count = itemView.findViewById(R.id.share_count);
            progressBar = itemView.findViewById(R.id.progressBar);
            mainImage = itemView.findViewById(R.id.mainImage);
            arcProgressBar = itemView.findViewById(R.id.progress_bar);
            simple_arc_loader_lang_player = itemView.findViewById(R.id.simple_arc_loader_lang_player);
            play = itemView.findViewById(R.id.play);
            coordinatorLayout = itemView.findViewById(R.id.content);
            // The snackbar text uses the accent color and the action text yellow; it is shown only
            // when UserStatus reports no network.
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, (context.getResources().getString(R.string.nointernet)), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.YELLOW);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            if (!UserStatus.isNetworkConnected(context)) {
                snackbar.show();
            }
        }


    }

    /**
     * Tapping the retry button or the error layout brings the spinner back through
     * showRetry(false, null) and then calls retryPageLoad.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleArcLoader mProgressBar;
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;

        public LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    showRetry(false, null);
                    retryPageLoad();
                    break;
            }
        }

        void retryPageLoad() {

        }
    }

    /**
     * Loads one interstitial with the ad unit id from resources; once loaded it is stored and
     * given callbacks, and a dismiss clears it and loads the next one.
     */
    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,context.getResources().getString(R.string.AdmobInterstitial), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("ADS", "onAdLoaded");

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
                                Log.d("ADS", "Ad dismissed fullscreen content.");
                                interstitial = null;
                                loadInterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                // A failure to show clears the ad without loading another, so
                                // displayInterstitial does nothing until loadInterAd runs again.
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ADS", loadAdError.toString());
                        // A failed load leaves no ad.
                        interstitial = null;

                    }
                });
    }

    /**
     * Needs an Activity context; does nothing when no ad is loaded.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity) context);
        }
    }

}
