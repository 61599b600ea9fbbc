/*
 * Feeds a RecyclerView with a list of TempletePojo templates and turns each one's type code into
 * an image tile, a native ad slot or a loading footer. getItemViewType maps the code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it in.
 * Tapping a tile hands that template to the hosting CustomStatus activity. The postResults list is
 * the state the helpers read and edit, and each edit is followed by the matching RecyclerView
 * notify call so rows stay in step with the data. The adapter also loads an interstitial ad when
 * it is built and reloads it after each dismissal, and its report dialogs send a count update
 * through the Retrofit service passed in.
 */
package com.application.tamilstatusdp.customimage;

import android.app.Activity;
import com.leo.simplearcloader.SimpleArcLoader;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.CustomStatus;
import com.application.tamilstatusdp.DetailImageNew;
import com.application.tamilstatusdp.MyApplication;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.utils.UserStatus;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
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

import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row types come from TempletePojo.getType(). The context is cast to Activity to show the
 * interstitial and to CustomStatus on a tile click, so the adapter expects to be created with that
 * activity.
 */
public class TempleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<TempletePojo> postResults;
    private String errorMsg;
    private MovieServiceOld movieService;
    private MovieServiceOld cachedmovieservice;
    private RetrofitManager retrofitManager;
    private PaginationAdapterCallback mCallback;
    DataBaseHelper dataBaseHelper;
    boolean all;
    int lines;
    /**
     * Static, so every instance of this adapter shares one loaded interstitial. It stays null
     * until a load succeeds, and it is set back to null after the ad is dismissed, fails to show
     * or fails to load.
     */
    static InterstitialAd interstitial;
    HttpProxyCacheServer proxy;
    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";

    /**
     * ITEMIMAGE and NATIVEAD equal the type codes 2 and 4 read from TempletePojo. LOADING is what
     * getItemViewType returns for any other code.
     */
    public final int ITEM = 0, LOADING = 1, ITEMIMAGE = 2,NATIVEAD=4;

    private Integer[] mThumbIds = {
            R.color.fbutton_color_turquoise, R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea, R.color.fbutton_color_alizarin,
            R.color.fbutton_color_emerald, R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis, R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river, R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole, R.color.fbutton_color_orange,
            R.color.fbutton_color_amethyst, R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt};
    private Integer[] pattrens = {R.drawable.heartfilter,
            R.drawable.masti, R.drawable.phool,
            R.drawable.pyaar};

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear, so it tracks whether
     * the last list entry is the footer placeholder.
     */
    private boolean isLoadingAdded = false;
    /**
     * Written by showRetry and showEnd, each of which also refreshes the last row.
     */
    private boolean retryPageLoad = false;



    /**
     * The list starts empty. The interstitial load starts here so an ad may already be loaded when
     * displayInterstitial is first called. lines decides which layout image rows inflate.
     */
    public TempleteAdapter(Context context, boolean all, MovieServiceOld movieService, int lines) {
        this.context = context;
        this.all = all;
        this.lines = lines;
        this.postResults = new ArrayList<>();
        this.movieService = movieService;
        dataBaseHelper = new DataBaseHelper(context);

        loadInterAd();
        proxy = MyApplication.getProxy(context);
    }

    /**
     * Does nothing until the load callback has stored an ad. The context must be an Activity
     * because show needs one.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity) context);
        }
    }

    /**
     * Replaces the list reference without any notify call, so the caller must refresh the
     * RecyclerView itself. After this, add and remove edit the caller's list in place, and a null
     * list makes getItemCount report 0.
     */
    public void setMovies(List<TempletePojo> moviesList) {
        this.postResults = moviesList;
    }

    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources. The result arrives later through the
        // callback, so interstitial keeps its old value until the load finishes.
        InterstitialAd.load(context, context.getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("ADS", "onAdLoaded");
                        // The content callback is attached as soon as the ad is stored, so the
                        // dismiss handler below can start the next load.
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
                                // Loading again right after a dismissal keeps an ad ready for the
                                // next displayInterstitial call. The failure paths below only
                                // clear the reference and do not reload.
                                loadInterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ADS", loadAdError.toString());
                        interstitial = null;
                    }
                });
    }



    @Override
    public int getItemViewType(int position) {
        // For example, a type of 2 gives ITEMIMAGE, 4 gives NATIVEAD, and 0, 1, 3 or any other
        // value gives LOADING.
        if (postResults.get(position).getType() == 2) {
            return ITEMIMAGE;
        } else if (postResults.get(position).getType() == 4) {
            return NATIVEAD;
        } else {
            return LOADING;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v2 = null;
        // Each case pairs a layout with the holder class whose constructor looks up that layout's
        // view ids.
        switch (viewType) {
            case ITEM:
                v2 = inflater.inflate(R.layout.item_grid_status_old, parent, false);
                viewHolder = new TextFeed(v2);
                break;
            case ITEMIMAGE:
                v2 = null;
                // The dp grid layout is inflated only when lines equals 2. ImageFeed reads
                // cat_name, downloads, image and movie_progress from it.
                if (lines == 2) {
                    v2 = inflater.inflate(R.layout.item_grid_dp_old, parent, false);
                }

                viewHolder = new ImageFeed(v2);
                break;


            case LOADING:
                v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
            case NATIVEAD:
                // ad_unified must contain the ad_view and adcard ids, plus the asset ids that
                // AdHolder registers.
                View unifiedNativeLayoutView = inflater.inflate(
                        R.layout.ad_unified, parent, false);
                viewHolder = new AdHolder(unifiedNativeLayoutView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read once, and getItemViewType is asked again for the same position so the
        // branch matches the holder type that onCreateViewHolder built.
        final TempletePojo result = postResults.get(position);
        try {
            switch (getItemViewType(position)) {
                case ITEMIMAGE:

                    ImageFeed video = (ImageFeed) holder;
                    video.catname.setText(result.getName());
                    video.downloads.setVisibility(View.GONE);

                    // Text colour cycles through ten values by position. Position 13 gives 13 % 10
                    // = 3, so it gets the same colour as position 3, and the pattern repeats every
                    // ten rows.
                    switch (position % 10) {
                        case 0:
                            video.catname.setTextColor(Color.parseColor("#0097A7"));
                            break;
                        case 1:
                            video.catname.setTextColor(Color.parseColor("#F44336"));
                            break;
                        case 2:
                            video.catname.setTextColor(Color.parseColor("#009688"));
                            break;
                        case 3:
                            video.catname.setTextColor(Color.parseColor("#FF9800"));
                            break;
                        case 4:
                            video.catname.setTextColor(Color.parseColor("#3F51B5"));
                            break;
                        case 5:
                            video.catname.setTextColor(Color.parseColor("#607D8B"));
                            break;
                        case 6:
                            video.catname.setTextColor(Color.parseColor("#795548"));
                            break;
                        case 7:
                            video.catname.setTextColor(Color.parseColor("#673AB7"));
                            break;
                        case 8:
                            video.catname.setTextColor(Color.parseColor("#E91E63"));
                            break;
                        case 9:
                            video.catname.setTextColor(Color.parseColor("#4CAF50"));
                            break;


                    }



                    Drawable imageBasedOnPosition = null;
                    // The placeholder is shown first and is replaced further down in the same bind
                    // by the drawable whose resource id is the template's getId().
                    imageBasedOnPosition = context.getResources().getDrawable(R.drawable.placeholder);
                    video.mainImage.setImageDrawable(imageBasedOnPosition);

                    // On click, the template at the bound position becomes the one CustomStatus writes on.
                    video.mainImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((CustomStatus) context).choose(postResults.get(position));
                        }
                    });

                    // getId() is used directly as a drawable resource id, so each image template
                    // must carry a valid R.drawable value. An invalid id throws and is caught by
                    // the handler at the end of this method.
                    video.mainImage.setImageResource(result.getId());


                    break;

                case NATIVEAD:



                    AdHolder nativeAd = (AdHolder) holder;
                    // Every bind of an ad row starts a new ad request, so a recycled ad row shows
                    // the new ad once it arrives.
                    populateNativeAdView(nativeAd.getAdView(),nativeAd.adcard);


                    break;


                case LOADING:

                    break;
            }
        } catch (Exception e) {
            // Any failure while binding, such as a holder that does not match the cast or a bad
            // resource id, is only printed. The row stays partly bound and the list keeps
            // scrolling.
            e.printStackTrace();
        }
    }

    /**
     * Loads one native ad and fills the holder's views when it arrives. The card and ad view are
     * made visible only on success, so while loading or after a failure they keep the visibility
     * the layout or an earlier bind gave them.
     */
    private void populateNativeAdView(final NativeAdView adView, final CardView adCard) {

        new AdLoader.Builder(context, context.getResources().getString(R.string.AdmobNativeID))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        adCard.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);

                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                        // The remaining assets are optional and are hidden when missing.


                        NativeAd.Image icon = nativeAd.getIcon();

                        // The optional assets use INVISIBLE rather than GONE. Their space stays
                        // reserved, so the layout does not shift between ads that have the asset
                        // and ads that lack it.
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
                }).withAdListener(new AdListener() {
            // Load failures and clicks need no handling here. On failure the card keeps its
            // current visibility.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

            }

            @Override
            public void onAdClicked() {

            }
        })
               .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * The constructor registers each asset view with the NativeAdView. When populateNativeAdView
     * later calls setNativeAd, the SDK then knows which view shows which asset, and the getters
     * used there return these same views.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        private NativeAdView adView;
        private CardView adcard;

        AdHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            adcard = view.findViewById(R.id.adcard);
            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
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
     * Sends the count update only when a network is connected, and otherwise does nothing. The
     * response and any failure are ignored, so there is no retry and the screen is never told the
     * result.
     */
    private void updateCount(final int id, final int type, final int value) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(context)) {
            Call<String> call = callUpdateCount(id, type, value);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    private Call<String> callUpdateCount(int postId, int type, int value) {
        // The report dialogs reach this with type 2 and value 1.
        return this.movieService.updateCount(postId, type, value);
    }

    @Override
    public int getItemCount() {
        // The null check covers a list set to null through setMovies.
        return postResults == null ? 0 : postResults.size();
    }

    public TempletePojo getItem(int position) {
        return postResults.get(position);
    }

    /*
        Helpers
        _________________________________________________________________________________________________
     */

    public void add(TempletePojo mc) {
        // Appends the item and reports one insertion at the new last index. With 5 items, the new
        // one lands at index 5 and notifyItemInserted(5) animates only that row.
        postResults.add(mc);
        new Handler();
        notifyItemInserted(postResults.size() - 1);
    }

    public void addAll(List<TempletePojo> postResults) {
        // The parameter shadows the field, so this loop walks the argument list and adds each
        // element to the field list one at a time, with one insertion notice per element.
        for (TempletePojo result : postResults) {
            add(result);
        }
    }

    public void remove(TempletePojo city) {
        // indexOf uses equals, so only the first matching entry is removed. An item that is not in
        // the list gives -1 and nothing changes.
        int position = postResults.indexOf(city);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeVideo(int position) {
        // The index must be in range or remove throws. notifyDataSetChanged after the removal
        // rebinds every row, so the click listeners that captured positions in onBindViewHolder
        // are rebuilt with the shifted positions.
        postResults.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // Resets the footer flag, then removes from the front one item per pass until the list is
        // empty, sending a removal notice at index 0 each time.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The footer is an empty TempletePojo. Its type code decides which row type
        // getItemViewType gives it.
        isLoadingAdded = true;
        add(new TempletePojo());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, on the assumption that it is the footer added by
        // addLoadingFooter. On an empty list the position is -1 and getItem throws.
        int position = postResults.size() - 1;
        TempletePojo result = getItem(position);

        if (result != null) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public List<TempletePojo> getMovies() {
        return postResults;
    }

    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // Only the last row is refreshed, since that is where the footer sits. A null errorMsg
        // keeps the previous message.
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }
    /**
     * Has the same effect as showRetry: it sets the same flag, refreshes the last row and keeps
     * the old message when given null.
     */
    public void showEnd(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /*
   View Holders
   _________________________________________________________________________________________________
    */

    protected class VideoFeed extends RecyclerView.ViewHolder {
        private TextView catname, downloads;
        private ImageView mainImage, play;
        private CircularProgressBar mProgress;

        public VideoFeed(View view) {
            super(view);
            catname = view.findViewById(R.id.cat_name);
            downloads = view.findViewById(R.id.downloads);
            mainImage = view.findViewById(R.id.image);
            play = view.findViewById(R.id.play);
            mProgress = view.findViewById(R.id.movie_progress);
        }
    }

    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView catname, downloads;
        private ImageView mainImage;
        private CircularProgressBar mProgress;

        /**
         * Views are looked up once per holder and reused on every bind. The ids must exist in
         * item_grid_dp_old.
         */
        public ImageFeed(View view) {
            super(view);
            catname = view.findViewById(R.id.cat_name);
            downloads = view.findViewById(R.id.downloads);
            mainImage = view.findViewById(R.id.image);
            mProgress = view.findViewById(R.id.movie_progress);
        }
    }

    protected class TextFeed extends RecyclerView.ViewHolder {
        private CardView mainClick;
        private TextView catname, downloads, status;
        private LinearLayout patterns;
        private FrameLayout colors;

        /**
         * Holder for the item_grid_status_old layout, which the ITEM case inflates.
         */
        public TextFeed(View view) {
            super(view);
            catname = view.findViewById(R.id.cat_name);
            downloads = view.findViewById(R.id.downloads);
            status = view.findViewById(R.id.full_text);
            patterns = view.findViewById(R.id.pattern);
            colors = view.findViewById(R.id.colors);
            mainClick = view.findViewById(R.id.mainClick);
        }
    }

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

            // The button and the surrounding error layout share this one click handler.
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Either tap first clears the retry state through showRetry, which refreshes the
            // footer row, and then asks mCallback to fetch the page again. Nothing is fetched when
            // mCallback is null.
            if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
                showRetry(false, null);
                retryPageLoad();
            }
        }

        void retryPageLoad() {
            if (mCallback != null) mCallback.retryPageLoad();
        }
    }

    /**
     * Shows a confirm dialog for reporting the post with this key. Confirming dismisses it, sends
     * updateCount(key, 2, 1) and shows a toast, while cancel only dismisses it.
     */
    public void updateReport(final int key) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_dialog);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        LinearLayout cancel = dialog.findViewById(R.id.cancel);
        LinearLayout signup_button = dialog.findViewById(R.id.signup_button);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        signup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateCount(key, 2, 1);

                // The toast appears at once, before the network call returns and even when no
                // network is connected and nothing was sent.
                Toast.makeText(context, "Report is submitted !! We will review and remove post if found violating our policy !!", Toast.LENGTH_LONG)
                        .show();
            }
        });
        dialog.show();
    }

    /**
     * Shows the same dialog as updateReport, but confirming also removes the row at the given
     * position, so that position must still be valid when the user confirms.
     */
    public void updateReportNew(final int key, final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_dialog);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        LinearLayout cancel = dialog.findViewById(R.id.cancel);
        LinearLayout signup_button = dialog.findViewById(R.id.signup_button);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        signup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateCount(key, 2, 1);
                // The row is dropped from the list whether or not the report request succeeds.
                removeVideo(position);
                Toast.makeText(context, "Report is submitted !! We will review and remove post if found violating our policy !!", Toast.LENGTH_LONG)
                        .show();
            }
        });
        dialog.show();
    }

}
