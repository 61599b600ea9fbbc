/*
 * Feeds a RecyclerView grid with status posts of four kinds (text cards, images, videos and native
 * ads), plus a footer row that shows either a loading spinner or a retry error during paged
 * loading. Callers append pages with addAll, bracket each load with addLoadingFooter and
 * removeLoadingFooter, and report failures through showRetry or showEnd. getItemViewType picks a
 * row kind from each item's type code and content, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it, opening detail or video screens with the item passed as
 * JSON. An interstitial ad is requested on construction and held in a static field shared by every
 * adapter instance.
 */
package com.application.tamilstatusdp.adapter;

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
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.utils.UserStatus;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AllAdapterStatusDPGrid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String FACEBOOK_ID = "com.facebook.katana";
    private static final String MESSENGER_ID = "com.facebook.orca";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";
    private static final String HIKE_ID = "com.bsb.hike";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SHARE_ID = "com.android.all";
    /**
     * Row kinds returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; they differ from the item type codes that select them (2 text, 1 image, 3
     * video, 4 ad).
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int ITEMIMAGE = 2;
    private static final int ITEMVIDEO = 3;
    public final int NATIVEAD = 4;
    /**
     * Image and video rows get their grid layouts inflated only when this equals 2.
     */
    int lines;
    /**
     * The loading footer is an ordinary item stored at the end of this list, so sizes and
     * positions include it while it is shown.
     */
    private List<StatusReadNew> postResults;
    private Context context;
    /**
     * Static, so one loaded ad is shared across adapter instances; the load callback sets it, and
     * dismissal, a failed show or a failed load clear it.
     */
    static InterstitialAd interstitial;
    boolean all;
    /**
     * Background colors for text cards; onBindViewHolder draws a random index from 0 to 14,
     * matching these 15 entries.
     */
    private Integer[] mThumbIds = new Integer[]{
            R.color.fbutton_color_turquoise,
            R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea,
            R.color.fbutton_color_alizarin,
            R.color.fbutton_color_emerald,
            R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis,
            R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river,
            R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole,
            R.color.fbutton_color_orange,
            R.color.fbutton_color_amethyst,
            R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt
    };
    /**
     * Tiled backgrounds for text cards; the random index runs from 0 to 10, matching these 11
     * entries.
     */
    private Integer[] pattrens = {
            R.drawable.balloons,
            R.drawable.box,
            R.drawable.brush,
            R.drawable.brush2,
            R.drawable.cross,
            R.drawable.dust,
            R.drawable.heartfilter,
            R.drawable.joke,
            R.drawable.masti,
            R.drawable.phool,
            R.drawable.pyaar
    };
    /**
     * Looks up a category's name by the item's category id on each bind.
     */
    DataBaseHelper dataBaseHelper;
    HttpProxyCacheServer proxy;
    private MovieServiceOld movieService;

    /**
     * Starts with an empty list and requests an interstitial straight away, so the context must
     * already be able to load resources and ads; displayInterstitial later casts it to Activity.
     */
    public AllAdapterStatusDPGrid(Context context, boolean all, MovieServiceOld movieService, int lines) {
        this.context = context;
        this.all = all;
        this.lines = lines;
        postResults = new ArrayList<>();
        this.movieService = movieService;

        dataBaseHelper = new DataBaseHelper(context);

        loadInterAd();
        proxy = MyApplication.getProxy(context);
    }

    /**
     * Only builds the Retrofit call; updateCount decides whether to send it.
     */
    private Call<String> callUpdateCount(int id, int type, int count) {
        return movieService.updateCount(id, type, count);
    }

    /**
     * Runs on every bind of an ad row, so each bind starts a fresh ad request. When an ad arrives,
     * its assets go into the views AdHolder registered. Until then the card keeps the visibility
     * its layout gave it, and a failed load leaves it unchanged.
     */
    private void populateNativeAdView(final NativeAdView adView, final CardView adCard) {

        AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.AdmobNativeID)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // The card is revealed only once there is an ad to fill it.
                adCard.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                NativeAd.Image icon = nativeAd.getIcon();

                // Each optional asset that is missing is made INVISIBLE rather than GONE, so the
                // ad layout keeps its shape.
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
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Handing the ad to the view comes after its assets are filled; it lets the view
                // track clicks and impressions for this ad.
                adView.setNativeAd(nativeAd);

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdClicked() {

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Fire and forget: nothing is sent without a network connection, and both the response and any
     * failure are ignored, so a lost update is not retried.
     */
    private void updateCount(int id, int type, int count) {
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
     * Notifies only the new position, so RecyclerView inserts one row instead of rebinding the
     * whole grid.
     */
    public void add(StatusReadNew r) {
        postResults.add(r);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * Goes through add for each item, so every insertion gets its own notification.
     */
    public void addAll(List<StatusReadNew> moveResults) {
        for (StatusReadNew result : moveResults) {
            add(result);
        }
    }

    private boolean isLoadingAdded = false;

    /**
     * The footer is an item from StatusReadNew's no-argument constructor, and getItemViewType
     * sends any item that fits no content kind to LOADING. Call removeLoadingFooter before
     * appending the next page, or the footer ends up in the middle of the list.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new StatusReadNew());
    }


    /**
     * Repeatedly removes the head through remove. For example, three items produce three removals,
     * each notified at position 0.
     */
    public void clear() {

        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Does nothing until a load has succeeded. The context is cast to Activity here, so the
     * adapter must be built with one.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity) context);
        }
    }

    public StatusReadNew getItem(int position) {

        return postResults.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, since setMovies can assign any list.
        return postResults == null ? 0 : postResults.size();
    }

    /**
     * Checks run in order, and the content checks matter. For example, type 2 with a null status
     * is not a text row, so it falls through to the last branch. Every item that misses all four
     * checks, including the footer, becomes LOADING.
     */
    @Override
    public int getItemViewType(int position) {
        if (postResults.get(position).getType() == 2 && postResults.get(position).getStatus() != null) {
            return ITEM;
        } else if (postResults.get(position).getType() == 1 && postResults.get(position).getStatus() != null) {
            return ITEMIMAGE;
        } else if (postResults.get(position).getType() == 3 && postResults.get(position).getVideo() != null) {
            return ITEMVIDEO;
        } else if (postResults.get(position).getType() == 4) {
            return NATIVEAD;
        } else {
            if (postResults.get(position).getStatus() != null && !postResults.get(position).getStatus().isEmpty())
                return LOADING;
            else
                return LOADING;
        }
    }

    /**
     * Returns the live list, so changes made through it bypass adapter notifications.
     */
    public List<StatusReadNew> getMovies() {
        return postResults;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Loading is asynchronous: the result lands in the static field later, so displayInterstitial
     * called before then shows nothing.
     */
    public void loadInterAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitial = ad;
                        Log.i("ADS", "onAdLoaded");

                        // The callback keeps ads in rotation: dismissal triggers the next load.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d("ADS", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {

                                Log.d("ADS", "Ad dismissed fullscreen content.");
                                // Drops the used ad and loads another, so one is ready for the
                                // next displayInterstitial call.
                                interstitial = null;
                                loadInterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                // There is no reload here, so after a failed show no ad is
                                // available until loadInterAd runs again.
                                interstitial = null;
                            }

                            @Override
                            public void onAdImpression() {

                                Log.d("ADS", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                Log.d("ADS", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.d("ADS", loadAdError.toString());
                        // Clearing the field makes displayInterstitial a no-op until a later load
                        // succeeds.
                        interstitial = null;
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer: the loading spinner, or the failed page's error with its retry.
        if (holder instanceof LoadingVH) {
            LoadingVH loading = (LoadingVH) holder;
            // retryPageLoad decides the footer's mode: true shows the error layout and hides the
            // spinner, false does the reverse.
            loading.mErrorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
            loading.mProgressBar.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
            loading.mErrorTxt.setText(errorMsg);
            return;
        }
        // Only content rows reach this point, since the footer returned above.
        final StatusReadNew result = postResults.get(position);

        // A new Random on each bind means a text card gets a new color and pattern every time it
        // is rebound, for example after scrolling away and back.
        Random r = new Random();
        // nextInt(15) yields 0 to 14 and nextInt(11) yields 0 to 10, exactly the valid indexes of
        // mThumbIds and pattrens.
        final int color = r.nextInt(15 - 0) + 0;
        final int pattern = r.nextInt(11 - 0) + 0;

        // The database lookups can throw SQLException; it aborts the whole bind, so a recycled row
        // keeps whatever it showed before.
        try {

            final String catName = dataBaseHelper.getCatName(result.getCat());
            dataBaseHelper.getCatImage(result.getCat());
            dataBaseHelper.getCatShareUrl(result.getCat());

            // The holder was created for this same code in onCreateViewHolder, so the casts in
            // each case match.
            int ViewType = getItemViewType(position);

            switch (ViewType) {
                case ITEM:

                    final TextFeed textview = (TextFeed) holder;

                    // The pattern is decoded from resources on every bind and repeated in both
                    // directions to fill the card.
                    BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), pattrens[pattern]));
                    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    textview.patterns.setBackgroundDrawable(bd);

                    textview.colors.setBackgroundColor(ContextCompat.getColor(context, mThumbIds[color]));
                    textview.status.setText(result.getStatus());

                    textview.catname.setText(catName);
                    textview.downloads.setText(result.getSharecount() + result.getLikecount() + " Downloads");

                    // Posting defers the check until after layout, when getLineCount reflects the
                    // wrapped text; before layout it reports no lines.
                    textview.status.post(new Runnable() {
                        @Override
                        public void run() {
                            // Past the maximum number of lines we want to display.
                            if (textview.status.getLineCount() > 5) {
                                textview.status.setLines(5);
                                textview.status.setEllipsize(TextUtils.TruncateAt.END);
                            }
                        }
                    });

                    textview.status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Serializes the item at the position captured at bind time and sends
                            // it as "myjson", with "from" set to 10, to the text detail screen.
                            Intent i = new Intent(context, DetailTextNew.class);
                            Gson gson = new Gson();
                            String myJson = gson.toJson(postResults.get(position));
                            i.putExtra("from", 10);
                            i.putExtra("myjson", myJson);
                            context.startActivity(i);

                        }
                    });

                    // Tapping anywhere on the card opens the same screen as tapping the text.
                    textview.mainClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent i = new Intent(context, DetailTextNew.class);
                            Gson gson = new Gson();
                            String myJson = gson.toJson(postResults.get(position));
                            i.putExtra("from", 10);
                            i.putExtra("myjson", myJson);
                            context.startActivity(i);

                        }
                    });

                    break;

                case ITEMIMAGE:

                    final ImageFeed imageCrop = (ImageFeed) holder;

                    imageCrop.catname.setText(catName);
                    imageCrop.downloads.setText(result.getSharecount() + result.getLikecount() + " Downloads");

                    // The placeholder is set first so a recycled row does not show the previous
                    // item's image while the new one loads.
                    imageCrop.mainImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    imageCrop.mainImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent i = new Intent(context, DetailImageNew.class);
                            Gson gson = new Gson();
                            String myJson = gson.toJson(postResults.get(position));
                            i.putExtra("from", 10);
                            i.putExtra("myjson", myJson);
                            context.startActivity(i);
                        }
                    });

                    RequestOptions requestOption = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder).priority(Priority.HIGH);

                    // For image items the status string is passed as the image source, together
                    // with the row's progress view.
                    new GlideImageLoader(imageCrop.mainImage,
                            imageCrop.mProgress).loadSimpleProgress(result.getStatus(), requestOption);

                    break;

                case ITEMVIDEO:
                    final VideoFeed videoFeed = (VideoFeed) holder;
                    videoFeed.catname.setText(catName);
                    videoFeed.downloads.setText(result.getSharecount() + result.getLikecount() + " Downloads");

                    videoFeed.mainImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                    videoFeed.mainImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Gson gson = new Gson();
                            Intent intent = new Intent(context, VideoActivity.class);
                            // Video taps serialize the item captured at bind time rather than
                            // re-reading the list by position, and send it under "video".
                            intent.putExtra("video", gson.toJson(result));
                            context.startActivity(intent);
                        }
                    });

                    RequestOptions requestOption2 = new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder).priority(Priority.HIGH);

                    // The thumbnail comes from the item's video image field, not from its status.
                    new GlideImageLoader(videoFeed.mainImage,
                            videoFeed.mProgress).loadSimpleProgress(result.getVimage(), requestOption2);

                    // The play icon opens the same video screen as the thumbnail.
                    videoFeed.play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            Intent intent = new Intent(context, VideoActivity.class);
                            intent.putExtra("video", gson.toJson(result));
                            context.startActivity(intent);


                        }
                    });

                    break;
                case NATIVEAD:

                    final AdHolder adHolder = (AdHolder) holder;
                    // A new request is made on each bind, so an ad row scrolled back into view
                    // loads a different ad.
                    populateNativeAdView(adHolder.getAdView(), adHolder.adcard);

                    break;
            }


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a code outside the five cases; getItemViewType never returns one.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEMVIDEO:
                // The grid video layout is used only when lines is 2.
                final View listItemVideo = lines == 2 ? inflater.inflate(R.layout.item_grid_video, parent, false) : null;
                viewHolder = new VideoFeed(listItemVideo);

                break;
            case NATIVEAD:
                View listItemAd = inflater.inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdHolder(listItemAd);
                break;
            case ITEMIMAGE:
                viewHolder = new ImageFeed(lines == 2 ? inflater.inflate(R.layout.item_grid_dp, parent, false) : null);
                break;
            case LOADING:
                final View listItemError = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(listItemError);
                break;
            case ITEM:
                View listItem = inflater.inflate(R.layout.item_grid_status, parent, false);
                viewHolder = new TextFeed(listItem);
                break;
        }
        return viewHolder;

    }

    /**
     * Finds the item by equality through indexOf; an absent item is ignored, and with duplicates
     * only the first is removed.
     */
    public void remove(StatusReadNew r) {
        int position = postResults.indexOf(r);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Assumes the last item is the footer and that the list is not empty; on an empty list
     * getItem(-1) throws. Only a stored null skips the removal.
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
     * The full data-set refresh after the removal rebinds every row, which also picks new colors
     * and patterns for text cards.
     */
    public void removeVideo(int postition) {
        postResults.remove(postition);
        notifyItemRemoved(postition);
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying, so the caller must trigger a refresh itself.
     */
    public void setMovies(List<StatusReadNew> moveResults) {
        this.postResults = moveResults;
    }

    /**
     * Targets the footer, the last row, just as showRetry does. The message is stored after the
     * notification, but binding happens on a later layout pass, so the new text still appears.
     */
    public void showEnd(boolean show, String msg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (msg != null) errorMsg = msg;
    }

    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Stays null until setCallback is called; a retry tap then only resets the footer.
     */
    private PaginationAdapterCallback mCallback;

    /** The list's owner, asked to load a failed page again from the retry row. */
    public void setCallback(PaginationAdapterCallback callback) {
        mCallback = callback;
    }

    /**
     * Looks up its child views once when the holder is created, so binds reuse them.
     */
    protected class VideoFeed extends RecyclerView.ViewHolder {
        private TextView catname;
        private TextView downloads;
        private ImageView play;
        private ImageView mainImage;
        private CircularProgressBar mProgress;

        public VideoFeed(View itemView) {
            super(itemView);

            catname = itemView.findViewById(R.id.cat_name);
            downloads = itemView.findViewById(R.id.downloads);
            mainImage = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.play);
            mProgress = itemView.findViewById(R.id.movie_progress);

        }
    }

    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView catname;
        private TextView downloads;
        private ImageView mainImage;
        private CircularProgressBar mProgress;

        public ImageFeed(View itemView) {
            super(itemView);

            catname = itemView.findViewById(R.id.cat_name);
            downloads = itemView.findViewById(R.id.downloads);
            mainImage = itemView.findViewById(R.id.image);
            mProgress = itemView.findViewById(R.id.movie_progress);

        }
    }

    protected class TextFeed extends RecyclerView.ViewHolder {
        private TextView catname;
        private TextView downloads;
        private TextView status;
        private LinearLayout patterns;
        private FrameLayout colors;
        private CardView mainClick;

        public TextFeed(View itemView) {
            super(itemView);

            catname = itemView.findViewById(R.id.cat_name);
            downloads = itemView.findViewById(R.id.downloads);
            status = itemView.findViewById(R.id.full_text);
            patterns = itemView.findViewById(R.id.pattern);
            colors = itemView.findViewById(R.id.colors);
            mainClick = itemView.findViewById(R.id.mainClick);

        }
    }

    /**
     * Registers each asset view with the NativeAdView when the holder is created;
     * populateNativeAdView depends on these registrations to find the views to fill.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        private NativeAdView adView;
        private CardView adcard;

        AdHolder(View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.ad_view);
            this.adcard = itemView.findViewById(R.id.adcard);

            // Set the media view.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Set other ad assets.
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
     * Both the retry button and the whole error layout trigger a reload.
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

            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:

                    // Switches the footer back to the spinner before asking the owner to reload,
                    // so the user sees progress right away.
                    showRetry(false, null);
                    retryPageLoad();

                    break;
            }
        }

        void retryPageLoad() {

            // Without a callback the tap only swaps the error for the spinner and no reload
            // starts.
            if (mCallback != null) mCallback.retryPageLoad();

        }
    }

    /**
     * A single flag for the one footer row, read by onBindViewHolder; errorMsg keeps the last
     * non-null message passed to showRetry or showEnd.
     */
    private boolean retryPageLoad = false;
    private String errorMsg;
    private MovieServiceOld cachedmovieservice;
    private RetrofitManager retrofitManager;
}
