/*
 * Feeds a RecyclerView with a paged list of status entries, drawing each row by its type as a text
 * card, an image card, a video thumbnail, a native ad or a footer that shows either a spinner or
 * an error with retry. Entries arrive through add and addAll, and the paging owner appends and
 * later removes a blank footer entry, flipping it between spinner and error through showRetry or
 * showEnd, which rebind the last row. Binding looks up the category name in the local database,
 * picks a random colour and tiled pattern for text cards, and wires clicks that serialise the
 * entry with Gson into the detail or video screens. One interstitial ad is held in a static field,
 * loaded when the adapter is built, reloaded after each dismissal and shown by
 * displayInterstitial.
 */
package com.application.tamilstatusdp.oldadapterupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.DetailImageNew;
import com.application.tamilstatusdp.DetailTextNew;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.VideoActivity;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.FontUtil;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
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

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OldAdapterGridUpdated extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every adapter instance. loadInterAd writes it when an ad arrives, the full-screen
     * callbacks set it back to null, and displayInterstitial reads it.
     */
    static InterstitialAd interstitial;
    /**
     * View type codes produced by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. NATIVEAD (4) is declared below as a public instance field but is used the
     * same way.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int ITEMIMAGE = 2;
    private static final int ITEMVIDEO = 3;
    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";
    private static final String FACEBOOK_ID = "com.facebook.katana";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String MESSENGER_ID = "com.facebook.orca";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String HIKE_ID = "com.bsb.hike";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SHARE_ID = "com.android.all";
    public final int NATIVEAD = 4;
    /**
     * Fifteen colour resources. onBindViewHolder picks an index with nextInt(15), so this array
     * must keep at least fifteen entries or binding throws ArrayIndexOutOfBoundsException.
     */
    private Integer[] mThumbIds = {
            R.color.fbutton_color_turquoise, R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea, R.color.fbutton_color_alizarin,
            R.color.fbutton_color_emerald, R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis, R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river, R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole, R.color.fbutton_color_orange,
            R.color.fbutton_color_amethyst, R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt};
    /**
     * Eleven tile patterns, indexed by nextInt(11) in onBindViewHolder, so the same length rule
     * applies.
     */
    private Integer[] pattrens = {
            R.drawable.balloons, R.drawable.box, R.drawable.brush, R.drawable.brush2, R.drawable.cross, R.drawable.dust, R.drawable.heartfilter, R.drawable.joke, R.drawable.masti,
            R.drawable.phool, R.drawable.pyaar
    };
    /**
     * Used for resources, the ad loaders, the database helper and starting activities.
     * displayInterstitial also casts it to Activity.
     */
    private Context context;
    private boolean isLoadingAdded = false;
    /**
     * When true, the footer row shows the error layout and hides the spinner. When false, it shows
     * the spinner and hides the error.
     */
    private boolean retryPageLoad = false;
    private List<StatusReadNew> postResults;
    /**
     * Holds the last non-null message passed to showRetry or showEnd. It stays null until one of
     * them supplies a message.
     */
    private String errorMsg;
    private PaginationAdapterCallback mCallback;

    /** The list's owner, asked to load a failed page again from the retry row. */
    public void setCallback(PaginationAdapterCallback callback) {
        mCallback = callback;
    }
    private MovieServiceOld movieService;
    DataBaseHelper dataBaseHelper;
    HttpProxyCacheServer proxy;
    boolean all;
    /**
     * onCreateViewHolder inflates the image and video grid layouts only when this equals 2.
     */
    int lines;
    private RetrofitManager retrofitManager;
    private MovieServiceOld cachedmovieservice;
    /**
     * Starts with an empty list, creates the database helper, starts an interstitial load and
     * takes the shared video cache proxy. Because the interstitial field is static, building a
     * second adapter starts another load, which replaces the shared ad when it arrives.
     */
    public OldAdapterGridUpdated(Context context, boolean all, MovieServiceOld movieservice, int numofLines) {
        this.context = context;
        this.all = all;
        this.lines = numofLines;
        this.postResults = new ArrayList<>();
        this.movieService = movieservice;
        dataBaseHelper = new DataBaseHelper(context);
        loadInterAd();
        proxy= MyApplication.getProxy(context);


    }

    /**
     * Builds the count-update request without sending it. updateCount enqueues it.
     */
    private Call<String> callUpdateCount(int id, int type, int fav) {
        return movieService.updateCount(id, type, fav);
    }

    /**
     * Requests one native ad with the unit ID from resources, and fills the given ad view only
     * once the ad arrives. The card and the ad view are made visible only on success. Each
     * optional asset that comes back null is set INVISIBLE rather than GONE, so the layout keeps
     * its size whichever assets are present.
     */
    private void populateNativeAdView(final NativeAdView adView, final CardView adCard) {
        AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.AdmobNativeID))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        adCard.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);

                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                        NativeAd.Image icon = nativeAd.getIcon();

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

                        // Assign native ad object to the native view.
                        adView.setNativeAd(nativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .build();

        // The request is sent here, but the listener above runs later and asynchronously. By then
        // the holder that supplied adView may already have been recycled.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fire-and-forget. Nothing is sent when there is no network, and both the response and any
     * failure are ignored.
     */
    private void updateCount(int id, int type, int fav) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {
            callUpdateCount(id, type, fav).enqueue(new Callback<String>() {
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
     * Appends the entry and reports a single insert at the new last index. With three items in the
     * list, the new one is announced at index 3.
     */
    public void add(StatusReadNew r) {
        postResults.add(r);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * Adds entries one at a time, so each entry produces its own insert notification.
     */
    public void addAll(List<StatusReadNew> moveResults) {
        for (StatusReadNew result : moveResults) {
            add(result);
        }
    }

    /**
     * Appends a blank entry to stand in for the footer. removeLoadingFooter later removes whatever
     * row is last, so the footer must stay the last row until it is removed.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new StatusReadNew());
    }

    /**
     * Empties the list from the front, one row at a time. Each row is removed through remove,
     * which finds the first equal element with indexOf, and each removal is notified separately.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Shows the shared interstitial only if one has loaded; otherwise it does nothing. The context
     * must be an Activity, or the cast throws ClassCastException.
     */
    public void displayInterstitial() {

        if (interstitial != null) {

            interstitial.show((Activity) context);

        }
    }

    /**
     * Reads straight from the list, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public StatusReadNew getItem(int position) {
        return postResults.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setMovies can store.
        return postResults == null ? 0 : postResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order. Type 1 and type 2 need a non-null status, type 3 needs a
        // non-null video, and type 4 is always an ad. Anything else becomes LOADING, including
        // entries whose required field is null. For example, a type 2 entry with a null status is
        // drawn through the footer path.
        if (postResults.get(position).getType() == 1 && postResults.get(position).getStatus() != null) {
            return ITEM;
        }
        if (postResults.get(position).getType() == 2 && postResults.get(position).getStatus() != null) {
            return ITEMIMAGE;
        }
        if (postResults.get(position).getType() == 3 && postResults.get(position).getVideo() != null) {
            return ITEMVIDEO;
        }
        if (postResults.get(position).getType() == 4) {
            return NATIVEAD;
        }
        if (postResults.get(position).getStatus() != null && postResults.get(position).getStatus().isEmpty()) {


        }

        return LOADING;
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it bypass the adapter's
     * notifications.
     */
    public List<StatusReadNew> getMovies() {
        return postResults;
    }

    public void setMovies(List<StatusReadNew> movieList) {

        // Swaps the backing list without notifying the RecyclerView, so the caller must trigger a
        // refresh. Later calls to add and remove then modify the caller's list directly.
        this.postResults = movieList;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Requests one interstitial. On success, it stores the ad in the static field and attaches a
     * full-screen callback. Dismissing the ad clears the field and starts the next load, so each
     * shown ad is replaced by a new one. Failing to load or failing to show only clears the field.
     * Any exception thrown while building or sending the request is swallowed.
     */
    public void loadInterAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(
                    context, context.getResources().getString(R.string.AdmobInterstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Replaces any ad stored earlier, including one loaded by another
                            // adapter instance.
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
                                    // Called when ad is dismissed; drop the reference and load the next one.
                                    Log.d("ADS", "Ad dismissed fullscreen content.");
                                    interstitial = null;
                                    // Chains the next load, so an ad is ready for the next
                                    // displayInterstitial call.
                                    loadInterAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e("ADS", "Ad failed to show fullscreen content.");
                                    // No reload is started here, so the field stays null until
                                    // some later call to loadInterAd, such as when a new adapter
                                    // is built.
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
                            // Handle the error
                            Log.d("ADS", loadAdError.toString());
                            // A failed load leaves nothing to show. displayInterstitial then does
                            // nothing until some later call to loadInterAd succeeds.
                            interstitial = null;
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer: the loading spinner, or the failed page's error with its retry.
        if (holder instanceof LoadingVH) {
            LoadingVH loading = (LoadingVH) holder;
            // The error layout and the spinner are mutually exclusive, both driven by the single
            // retryPageLoad flag.
            loading.mErrorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
            loading.mProgressBar.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
            // The text is set even while the error layout is hidden, and it may be null before any
            // error has been reported.
            loading.mErrorTxt.setText(errorMsg);
            return;
        }

        StatusReadNew movieResult = postResults.get(position);
        // A new Random on every bind means a text card's colour and pattern can change each time
        // the row is rebound, for example after scrolling away and back.
        Random r = new Random();
        // i1 falls in 0..14 and i2 in 0..10, matching the lengths of mThumbIds and pattrens.
        int i1 = r.nextInt(15 - 0) + 0;
        int i2 = r.nextInt(11 - 0) + 0;
        try {
            // These category lookups run before the switch, so they happen for every bound row,
            // ads included. If one throws SQLException, the rest of the bind is skipped and the
            // row keeps whatever its recycled views last showed.
            String catName = dataBaseHelper.getCatName(movieResult.getCat());
            String catImage = dataBaseHelper.getCatImage(movieResult.getCat());
            String shareUrl = dataBaseHelper.getCatShareUrl(movieResult.getCat());

            switch (getItemViewType(position)) {
                case ITEM:

                    final TextFeed textFeed = (TextFeed) holder;

                    // Decodes the chosen pattern bitmap on every bind and tiles it in both
                    // directions, so a small image fills the whole background.
                    BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), pattrens[i2]));
                    background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    textFeed.getPatterns().setBackgroundDrawable(background);

                    textFeed.getColors().setBackgroundColor(ContextCompat.getColor(context,mThumbIds[i1]));
                    textFeed.getStatus4().setTypeface(FontUtil.getDefaultFont(context));
                    textFeed.getStatus4().setText(movieResult.getStatus());
                    textFeed.getCatName().setText(catName);
                    // The line count is known only after the text has been laid out, so the check
                    // is posted to run after layout. Text longer than five lines is clipped to
                    // five with a trailing ellipsis.
                    textFeed.getStatus4().post(new Runnable() {
                        @Override
                        public void run() {
                            if (textFeed.getStatus4().getLineCount() > 5) {
                                textFeed.getStatus4().setLines(5);
                                textFeed.getStatus4().setEllipsize(TextUtils.TruncateAt.END);
                            }
                        }
                    });

                    // The status text and the whole card both open the same text detail screen,
                    // passing "from" 10 and the entry as JSON.
                    textFeed.getStatus4().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent detail = new Intent(context, DetailTextNew.class);
                            Gson gson1 = new Gson();
                            // The position is captured when the row is bound. If rows are inserted
                            // or removed before the tap, this index may point at a different
                            // entry.
                            StatusReadNew blog = postResults.get(position);
                            // Sets the type on the entry in the list itself, not on a copy, before
                            // it is serialised.
                            blog.setType(1);
                            String myJson = gson1.toJson(blog);
                            detail.putExtra("from", 10);
                            detail.putExtra("myjson", myJson);
                            context.startActivity(detail);


                        }
                    });

                    textFeed.getMainClick().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent detail = new Intent(context, DetailTextNew.class);
                            Gson gson1 = new Gson();
                            StatusReadNew blog = postResults.get(position);
                            blog.setType(1);
                            String myJson = gson1.toJson(blog);
                            detail.putExtra("from", 10);
                            detail.putExtra("myjson", myJson);
                            context.startActivity(detail);

                        }
                    });


                    break;
                case ITEMIMAGE:


                    ImageFeed imageFeed = (ImageFeed) holder;
                    imageFeed.getCatName().setText(catName);
                    // Resets the image to the placeholder before the asynchronous load, so a
                    // recycled view does not keep showing the previous row's picture.
                    imageFeed.getMainImage().setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    imageFeed.getMainImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent detail = new Intent(context, DetailImageNew.class);
                            Gson gson = new Gson();
                            StatusReadNew i = postResults.get(position);
                            i.setType(2);
                            String myJson = gson.toJson(i);
                            detail.putExtra("from", 10);
                            detail.putExtra("myjson", myJson);
                            context.startActivity(detail);

                        }
                    });

                    // The placeholder is shown while the image loads and again if the load fails.
                    // High priority asks Glide to serve these requests ahead of lower-priority
                    // ones.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);
                    GlideImageLoader imageLoader = new GlideImageLoader(imageFeed.getMainImage(), imageFeed.getProgress());
                    // For image entries, the status string is what gets passed to the loader as
                    // the image source. The progress view is handed over together with the target
                    // image.
                    imageLoader.loadSimpleProgress(movieResult.getStatus(), requestOptions);

                    break;
                case ITEMVIDEO:


                    final VideoFeed videoFeed = (VideoFeed) holder;
                    videoFeed.getCatName().setText(catName);
                    // Java evaluates this expression from left to right. If both counts are
                    // numbers they are added first, so 3 and 4 give "7 Downloads". If the first is
                    // a String, the values are joined instead, giving "34 Downloads".
                    videoFeed.getDownloads().setText(movieResult.getSharecount() + movieResult.getLikecount() + " Downloads");

                    videoFeed.getMainImage().setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    // The thumbnail and the play button both open VideoActivity with the whole
                    // entry as JSON under "video". Unlike the text and image paths, the entry's
                    // type is left unchanged.
                    videoFeed.getMainImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            Intent watchvideo = new Intent(context, VideoActivity.class);
                            watchvideo.putExtra("video", gson.toJson(movieResult));
                            context.startActivity(watchvideo);
                        }
                    });
                    RequestOptions requestOptions1 = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .priority(Priority.HIGH);
                    GlideImageLoader imageLoader1 = new GlideImageLoader(videoFeed.getMainImage(), videoFeed.getProgress());
                    // The video's thumbnail is loaded from getVimage, not from the video field
                    // that getItemViewType checks.
                    imageLoader1.loadSimpleProgress(movieResult.getVimage(), requestOptions1);


                    videoFeed.getPlay().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            Intent watchvideo = new Intent(context, VideoActivity.class);
                            watchvideo.putExtra("video", gson.toJson(movieResult));
                            context.startActivity(watchvideo);
                        }
                    });

                    break;
                case NATIVEAD:

                    AdHolder adHolder = (AdHolder) holder;
                    NativeAdView adView = adHolder.getAdView();
                    // Every bind of an ad row sends a fresh native ad request, so scrolling an ad
                    // row back into view fetches a new ad.
                    populateNativeAdView(adView, adHolder.getAdCard());
                    break;
                // Nothing to do here, because footer holders are handled by the instanceof check
                // at the top and return early.
                case LOADING:

                    break;
            }


        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case NATIVEAD:
                View v = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdHolder(v);
                break;
            case ITEM:
                View vt = inflater.inflate(R.layout.item_grid_status_up, parent, false);

                viewHolder = new TextFeed(vt);
                break;
            case LOADING:
                View v1 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v1);
                break;
            case ITEMIMAGE:
                View vii = null;
                // The grid layout is inflated only when lines is 2.
                if (lines == 2)
                    vii = inflater.inflate(R.layout.item_grid_dp_up, parent, false);

                viewHolder = new ImageFeed(vii);
                break;
            case ITEMVIDEO:
                View vi2 = null;
                if (lines == 2)
                    vi2 = inflater.inflate(R.layout.item_grid_video, parent, false);

                viewHolder = new VideoFeed(vi2);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    /**
     * Removes the first entry equal to r and notifies its removal. If r is not in the list,
     * nothing changes.
     */
    public void remove(StatusReadNew r) {
        int position = postResults.indexOf(r);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the last row, whatever its type, as long as that row is non-null. The list must not
     * be empty, because getItem(-1) throws, and the footer must be the last row or a real entry is
     * removed instead.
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
     * Removes by index, so the position must be in range. It reports the removal and then a full
     * data change, which rebinds every visible row.
     */
    public void removeVideo(int position) {
        postResults.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Sets the footer's retry flag and schedules a rebind of the last row. The rebind runs in a
     * later layout pass, so the message stored after the notify still reaches the footer.
     */
    public void showEnd(boolean retry, String errorMsg) {
        retryPageLoad = retry;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * LoadingVH calls this with false and null when retry is tapped. That switches the footer back
     * to the spinner and keeps the previous message.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Registers each asset view with the NativeAdView once, when the view is inflated.
     * populateNativeAdView then reaches these views through the ad view's getters and fills them
     * on every bind.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        private NativeAdView adView;
        private CardView adcard;

        AdHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            adcard = itemView.findViewById(R.id.adcard);

            // The media view must be registered before an ad is attached, so the SDK has somewhere
            // to render the ad's main image or video.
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

        public CardView getAdCard() {
            return adcard;
        }

        public NativeAdView getAdView() {
            return adView;
        }
    }


    /**
     * Holds the category label, the target image and the progress ring that GlideImageLoader
     * drives during a load.
     */
    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView catname;
        private ImageView mainImage;
        private CircularProgressBar mProgress;

        public ImageFeed(View itemView) {
            super(itemView);

            catname = itemView.findViewById(R.id.cat_name);
            mainImage = itemView.findViewById(R.id.image);
            mProgress = itemView.findViewById(R.id.movie_progress);

        }

        public TextView getCatName() {
            return catname;
        }

        public CircularProgressBar getProgress() {
            return mProgress;
        }

        public ImageView getMainImage() {
            return mainImage;
        }
    }

    /**
     * Holds the views of a text card: the pattern layer, the colour layer, the status text and the
     * clickable card.
     */
    protected class TextFeed extends RecyclerView.ViewHolder {
        private TextView catname;
        private TextView status;
        private LinearLayout patterns;
        private FrameLayout colors;
        private CardView mainClick;

        public TextFeed(View itemView) {
            super(itemView);

            catname = itemView.findViewById(R.id.cat_name);
            status = itemView.findViewById(R.id.full_text);
            patterns = itemView.findViewById(R.id.pattern);
            colors = itemView.findViewById(R.id.colors);
            mainClick = itemView.findViewById(R.id.mainClick);


        }

        public TextView getCatName() {
            return catname;
        }

        public LinearLayout getPatterns() {
            return patterns;
        }

        public FrameLayout getColors() {
            return colors;
        }

        public TextView getStatus4() {
            return status;
        }

        public CardView getMainClick() {
            return mainClick;
        }
    }


    /**
     * Like ImageFeed, plus a download count and a play button that opens the same screen as
     * tapping the thumbnail.
     */
    protected class VideoFeed extends RecyclerView.ViewHolder {
        private TextView catname;
        private TextView downloads;
        private ImageView mainImage;
        private ImageView play;
        private CircularProgressBar mProgress;

        public VideoFeed(View itemView) {
            super(itemView);

            catname = itemView.findViewById(R.id.cat_name);
            downloads = itemView.findViewById(R.id.downloads);
            mainImage = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play);
            mProgress = itemView.findViewById(R.id.movie_progress);

        }

        public TextView getCatName() {
            return catname;
        }

        public TextView getDownloads() {
            return downloads;
        }

        public CircularProgressBar getProgress() {
            return mProgress;
        }

        public ImageView getMainImage() {
            return mainImage;
        }

        public ImageView getPlay() {
            return play;
        }
    }


    /**
     * Both the retry button and the whole error layout trigger the retry, so a tap anywhere on the
     * error area works.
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
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {

                // Switches the footer back to the spinner before asking the owner to reload, so
                // the user sees progress straight away. If the new attempt also fails, the owner
                // is expected to call showRetry again.
                showRetry(false, null);
                retryPageLoad();

            }
        }

        void retryPageLoad() {

            // With no callback set, the spinner shows but no page is requested.
            if (mCallback != null) mCallback.retryPageLoad();

        }
    }

}
