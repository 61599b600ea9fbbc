/*
 * Shows one text status, passed in as JSON through the launching Intent, over a randomly chosen
 * tiled pattern and background colour, with like, share, copy, custom-image and report actions.
 * onCreate binds the views through initView and decodes the status. It takes the name and image
 * from DataBaseHelper by category, or from the post itself when the post has a uid. loadHomeData
 * then fetches related posts over Retrofit, and latestRecycle shows them in a grid whose taps
 * reopen this activity with the tapped item. Like and share taps change statusRead in place and
 * send the new count through updateCount. A banner and an interstitial ad are loaded, and the
 * interstitial is kept in a static field shared by every instance.
 */
package com.application.tamilstatusdp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.adapter.HomeFestivalAdapter;
import com.application.tamilstatusdp.api.MovieService;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.models.TrendCatStatus;
import com.application.tamilstatusdp.ui.CircleImageView;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.FontUtil;
import com.application.tamilstatusdp.utils.NewLikeManager;
import com.application.tamilstatusdp.utils.ShareUtil;
import com.application.tamilstatusdp.utils.TimeAgo;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.leo.simplearcloader.SimpleArcLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTextNew extends AppCompatActivity {
    /**
     * Null until loadInterAd's callback stores a loaded ad, and set back to null after the ad is
     * dismissed, fails to show or fails to load, so any caller must check for null before showing
     * it.
     */
    static InterstitialAd interstitial;
    /**
     * Set true only when the floating button opens CustomStatus, and reset to false in onResume
     * each time this screen comes back.
     */
    public static boolean adshow = false;
    /**
     * pat and col are random indexes into pattrens and mThumbIds, chosen once in onCreate.
     */
    int pat, col, cat;
    DataBaseHelper dataBaseHelper;
    ImageView animationView, shareAnimView, whatsAnimView, favAnimView, custom, report;
    private MovieService movieService, cachedmovieservice;
    private RetrofitManager retrofitManager;

    TextView status, userName, userStatus, postTime, cattitle, postlike, postshare, catseemore;
    String catname, catimage;
    StatusReadNew statusRead;
    CircleImageView profileView;
    /**
     * from holds the "from" Intent extra and defaults to 0. A value of 1 makes a back press also
     * open DashBoard, and related-item taps pass 10.
     */
    int id, from;
    long timestamp;
    LinearLayout mainview;
    FloatingActionButton fab;
    CardView trend;
    Intent intent;
    String image, ustatus, postKey;
    RecyclerView recyclerView;
    HomeFestivalAdapter adapterfestival;
    SimpleArcLoader arcProgressBar;
    LinearLayout patterns, colors;
    LinearLayout postShareButton, postShareWhatsButton, postFavButton, postShareCustom, likeViewll;
    /**
     * Fifteen colour resources, matching the nextInt(15) draw in onCreate that gives col from 0 to
     * 14.
     */
    private Integer[] mThumbIds = {R.color.fbutton_color_turquoise, R.color.fbutton_color_pomegranate, R.color.fbutton_color_green_sea,
            R.color.fbutton_color_alizarin, R.color.fbutton_color_emerald, R.color.fbutton_color_pumpkin, R.color.fbutton_color_nephritis, R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river, R.color.fbutton_color_sun_flower, R.color.fbutton_color_belize_hole, R.color.fbutton_color_orange, R.color.fbutton_color_amethyst,
            R.color.fbutton_color_wisteria, R.color.fbutton_color_wet_asphalt

    };
    /**
     * Eleven tileable drawables, matching the nextInt(11) draw in onCreate that gives pat from 0
     * to 10.
     */
    private Integer[] pattrens = {R.drawable.balloons, R.drawable.box, R.drawable.brush, R.drawable.brush2,
            R.drawable.cross, R.drawable.dust, R.drawable.heartfilter, R.drawable.joke, R.drawable.masti,
            R.drawable.phool, R.drawable.pyaar

    };

    /**
     * Network-backed request for posts in a category and type, in the language that
     * UserStatus.getLang returns.
     */
    private Call<TrendCatStatus> callTopRatedMoviesApi(int cat, int type) {
        return movieService.getTrendCatStatus(
                cat,
                type,
                UserStatus.getLang(this)
        );
    }

    /**
     * Same request as callTopRatedMoviesApi but through the cached Retrofit instance; loadHomeData
     * uses it only when there is no network.
     */
    private Call<TrendCatStatus> callTopRatedMoviesApiCached(int cat, int type) {
        return cachedmovieservice.getTrendCatStatus(
                cat,
                type,
                UserStatus.getLang(this)
        );
    }

    /**
     * Type codes sent from this activity are 0 for a share count, 1 for a like count and 2 for a
     * report sent with a count of 1.
     */
    private Call<String> callUpdateCount(int postId, int type, int count) {
        return movieService.updateCount(
                postId,
                type,
                count
        );
    }

    /**
     * Returns -1 when Retrofit gives no body, as it does for a non-2xx response. Otherwise it
     * returns the result count, which can be 0; callers treat only -1 as failure, so an empty list
     * still shows the related-posts card.
     */
    private int fetchTotalPosts(Response<TrendCatStatus> response) {
        TrendCatStatus getCatStatus = response.body();
        if (getCatStatus == null) {
            return -1;
        }
        return getCatStatus.getResults().size();
    }

    /**
     * Assumes a non-null body; callers reach it only after fetchTotalPosts has returned something
     * other than -1 for the same response.
     */
    private List<StatusReadNew> fetchLatest(Response<TrendCatStatus> response) {
        TrendCatStatus latestTrends = response.body();
        return latestTrends.getResults();
    }


    /**
     * Replaced as a whole by each successful load. The grid's click listener reads it by position,
     * so it must stay in step with what the adapter shows.
     */
    List<StatusReadNew> latastList = new ArrayList<>();
    /**
     * Empty until onCreate reads the category's share URL from the database, and still empty if
     * that lookup throws.
     */
    String catshare = "";

    /**
     * Sends the count without waiting for a reply and sends nothing when offline. Both callbacks
     * are empty, so the count already shown on screen is never rolled back if the request fails.
     */
    private void updateCount(int postId, int type, int count) {
        if (UserStatus.isNetworkConnected(this)) {
            callUpdateCount(postId, type, count).enqueue(new Callback<String>() {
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
     * True whenever the connectivity service reports any active network, whether or not it
     * actually reaches the internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives the width in dp; for example, 1080 px at density 2.75
        // gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Must run after setContentView and before any other step in onCreate, because later code uses
     * these views and dataBaseHelper. Two RetrofitManager objects supply separate plain and cached
     * services.
     */
    public void initView() {
        dataBaseHelper = new DataBaseHelper(this);
        userName = findViewById(R.id.profile_title);
        userStatus = findViewById(R.id.profile_status);
        postlike = findViewById(R.id.post_like);
        postshare = findViewById(R.id.post_share);
        postTime = findViewById(R.id.post_time);
        cattitle = findViewById(R.id.cattitle);
        catseemore = findViewById(R.id.catseemore);
        profileView = findViewById(R.id.user_image);
        status = findViewById(R.id.posttext);
        mainview = findViewById(R.id.mainview);
        patterns = findViewById(R.id.in);
        colors = findViewById(R.id.up);
        animationView = findViewById(R.id.likeView);
        whatsAnimView = findViewById(R.id.shareWhatsView);
        shareAnimView = findViewById(R.id.shareView);
        favAnimView = findViewById(R.id.favView);
        custom = findViewById(R.id.customView);

        postShareButton = findViewById(R.id.postShareButton);
        postShareWhatsButton = findViewById(R.id.postShareWhatsButton);
        likeViewll = findViewById(R.id.likeViewll);
        postFavButton = findViewById(R.id.postFavButton);
        postShareCustom = findViewById(R.id.postShareCustom);

        recyclerView = findViewById(R.id.cat_recycler);
        fab = findViewById(R.id.shareasimage);
        movieService = new RetrofitManager(this)
                .getRetrofit()
                .create(MovieService.class);
        cachedmovieservice = new RetrofitManager(this)
                .getCachedRetrofit()
                .create(MovieService.class);

        arcProgressBar = findViewById(R.id.progress_bar);
        trend = findViewById(R.id.trendcard);
        report = findViewById(R.id.card_option_button);
    }

    private void loadHomeData(int cat, int type) {
        // A post with a non-empty uid asks for the other type: 1 becomes 2, and any other value,
        // such as 2 or 0, becomes 1.
        if (this.statusRead.getUid() != null && !this.statusRead.getUid().isEmpty() && !this.statusRead.getUid().equals("")) {
            if (type == 1) {
                type = 2;
            } else {
                type = 1;
            }
        }
        // When offline, the cached service is used and the progress bar is not shown. When online,
        // the bar is shown first; latestRecycle hides it once results arrive, and a failure too.
        if (!UserStatus.isNetworkConnected(this)) {
            callTopRatedMoviesApiCached(cat, type).enqueue(new Callback<TrendCatStatus>() {
                @Override
                public void onResponse(Call<TrendCatStatus> call, Response<TrendCatStatus> response) {
                    int count = fetchTotalPosts(response);
                    // Offline, a missing body or a failure leaves the related-posts card hidden
                    // without any message.
                    if (count != -1) {
                        latastList = fetchLatest(response);
                        latestRecycle();
                    }
                }

                @Override
                public void onFailure(Call<TrendCatStatus> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            arcProgressBar.setVisibility(View.VISIBLE);
            callTopRatedMoviesApi(cat, type).enqueue(new Callback<TrendCatStatus>() {
                @Override
                public void onResponse(Call<TrendCatStatus> call, Response<TrendCatStatus> response) {
                    int count = fetchTotalPosts(response);
                    if (count != -1) {
                        latastList = fetchLatest(response);
                        latestRecycle();
                    } else {
                        // No body means no list to show, so only the spinner is removed and the
                        // card stays hidden.
                        arcProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<TrendCatStatus> call, Throwable t) {
                    t.printStackTrace();
                    arcProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Retrofit on Android runs these callbacks on the main thread, so the views can be changed
     * here directly. Each call builds a fresh adapter filled from latastList.
     */
    public void latestRecycle() {
        arcProgressBar.setVisibility(View.GONE);
        // Descendant focus is blocked while the card becomes visible and restored right after, so
        // the change in visibility does not pass focus to a child inside the card.
        trend.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        trend.setVisibility(View.VISIBLE);
        trend.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        adapterfestival = new HomeFestivalAdapter(this, true);
        cattitle.setText(catname);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterfestival);
        adapterfestival.addAll(latastList);

        // position indexes latastList directly, which holds only because the adapter was filled
        // from that same list in the same order. The tapped item is serialised back to JSON with
        // "from" set to 10, so backing out of it does not open DashBoard.
        recyclerView.addOnItemTouchListener(new HomeFestivalAdapter.RecyclerTouchListener(this, recyclerView, new HomeFestivalAdapter.ClickListener() {

            @Override
            public void onClick(View view, int position) {


                Intent intent = new Intent(DetailTextNew.this, DetailTextNew.class);
                String myJson = new Gson().toJson(latastList.get(position));
                intent.putExtra("from", 10);
                intent.putExtra("myjson", myJson);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Opens the full list for this post's category, passing its category id and a fixed index
        // of 2.
        catseemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetailTextNew.this, CatPostNew.class).
                        putExtra("cat", statusRead.getCat()).
                        putExtra("index", 2)
                );
            }
        });

    }


    /**
     * The loaded ad goes into the static field. After a dismissal the field is cleared and another
     * ad is requested at once, so one is ready for the next show; after a failure to show, the
     * field is only cleared and nothing is reloaded.
     */
    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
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

    /**
     * Shows the ad only if one has finished loading; otherwise it does nothing.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show(DetailTextNew.this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first. DashBoard is then started only for a
        // launch that passed "from" 1.
        super.onBackPressed();
        if (from == 1) {
            startActivity(new Intent(this, DashBoard.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null for views that
        // are not yet inflated.
        setContentView(R.layout.activity_detail_text_new);

        intent = getIntent();
        initView();
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        mAdView.loadAd(new AdRequest.Builder().build());
        // The banner is made visible only once an ad has loaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });


        loadInterAd();


        Random rn = new Random();
        int range = 15;
        // nextInt(15) gives 0 to 14 and nextInt(11) gives 0 to 10, matching the lengths of the two
        // arrays.
        col = rn.nextInt(range) + 0;
        int range1 = 11;
        pat = rn.nextInt(range1) + 0;

        BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeResource(
                this.getResources(), pattrens[pat]));
        // REPEAT on both axes tiles the small pattern bitmap across the whole layout instead of
        // stretching it.
        bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        patterns.setBackgroundDrawable(bd);
        colors.setBackgroundColor(ContextCompat.getColor(this, mThumbIds[col]));
        AdRequest adRequest = new AdRequest.Builder().build();
        from = intent.getIntExtra("from", 0);
        String json = intent.getStringExtra("myjson");
        // Every later step reads statusRead, so the launching Intent must carry a valid "myjson"
        // extra; Gson returns null for a null string.
        statusRead = new Gson().fromJson(json, StatusReadNew.class);
        postlike.setText((statusRead.getLikecount()) + " " + getResources().getString(R.string.likestring));
        postshare.setText((statusRead.getSharecount()) + " " + getResources().getString(R.string.sharestring));
        try {
            // Category name and image come from the local database by category id. If an
            // SQLException is thrown, they stay null.
            catname = dataBaseHelper.getCatName(statusRead.getCat());
            catimage = dataBaseHelper.getCatImage(statusRead.getCat());

        } catch (SQLException e) {
            e.printStackTrace();
        }
        postTime.setVisibility(View.GONE);
        // A post with a uid shows the poster's own name, image, relative time and status line. Any
        // other post shows its time in the status line and hides the like and share counts.
        if (statusRead.getUid() != null && !statusRead.getUid().isEmpty() && !statusRead.getUid().equals("")) {
            catname = statusRead.getName();
            catimage = statusRead.getImage();
            postTime.setText("" + TimeAgo.getTimeAgo(statusRead.getTime()));
            postTime.setVisibility(View.VISIBLE);
            userStatus.setText("" + statusRead.getUstatus());

        } else {
            userStatus.setText("" + TimeAgo.getTimeAgo(statusRead.getTime()));
            postlike.setVisibility(View.GONE);
            postshare.setVisibility(View.GONE);
        }
        userName.setText(catname);
        status.setTypeface(FontUtil.getDefaultFont(this));
        status.setText(statusRead.getStatus());
        // Lets a long status scroll inside the TextView.
        status.setMovementMethod(new ScrollingMovementMethod());

        // The filled heart reflects the like flag stored on this device by NewLikeManager, not any
        // value from the server.
        if (NewLikeManager.getLike(this, statusRead.getId())) {
            favAnimView.setImageResource(R.drawable.ic_favourite);
        }
        try {
            catshare = dataBaseHelper.getCatShareUrl(statusRead.getCat());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Opens CustomStatus with the same extras as postShareCustom, but also sets adshow, which
        // onResume clears.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailTextNew.this, CustomStatus.class);
                intent.putExtra("status", statusRead.getStatus());
                intent.putExtra("shareurl", catshare);
                adshow = true;
                startActivity(intent);
            }
        });

        likeViewll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row copies the status text along with the category share URL; it does not
                // change the like count.
                ShareUtil.copyText(statusRead.getStatus(), DetailTextNew.this, catshare);
            }
        });

        postShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count grows from the value held in statusRead; for example, 41 becomes 42,
                // is shown at once and is sent with type 0 before the share sheet opens.
                int count = statusRead.getSharecount() + 1;
                statusRead.setSharecount(count);
                postshare.setText(count + " " + getResources().getString(R.string.sharestring));
                updateCount(statusRead.getId(), 0, count);
                ShareUtil.shareText(statusRead.getStatus(), DetailTextNew.this, catshare);
            }
        });

        postShareWhatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same count update as the general share button, then shares straight to WhatsApp.
                int count = statusRead.getSharecount() + 1;
                statusRead.setSharecount(count);
                postshare.setText(count + " " + getResources().getString(R.string.sharestring));
                updateCount(statusRead.getId(), 0, count);
                ShareUtil.shareTextWhatsapp(statusRead.getStatus(), DetailTextNew.this, catshare);
            }
        });

        postFavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like using the local flag. If it is set, the count drops, for
                // example from 10 to 9, the saved record of kind 2 is removed and the flag is
                // cleared. If not, the count rises, the post is saved and the flag is set. Each
                // branch sends the new count with type 1.
                if (NewLikeManager.getLike(DetailTextNew.this, statusRead.getId())) {

                    int count = statusRead.getLikecount() - 1;
                    statusRead.setLikecount(count);
                    postlike.setText(count + " " + getResources().getString(R.string.likestring));
                    updateCount(statusRead.getId(), 1, count);
                    favAnimView.setImageResource(R.drawable.favnewwhite);
                    statusRead.setFav(0);

                    if (dataBaseHelper.clearSaved(statusRead.getId(), 2)) {
                        Log.e("Delete", "Success");
                    }

                    NewLikeManager.setLike(statusRead.getId(), false, DetailTextNew.this);


                } else {
                    int count = statusRead.getLikecount() + 1;
                    statusRead.setLikecount(count);
                    postlike.setText(count + " " + getResources().getString(R.string.likestring));
                    updateCount(statusRead.getId(), 1, count);
                    favAnimView.setImageResource(R.drawable.ic_favourite);
                    statusRead.setFav(1);

                    if (dataBaseHelper.addSaved(statusRead, 2)) {
                        Log.e("Saved", "Success");
                    }
                    NewLikeManager.setLike(statusRead.getId(), true, DetailTextNew.this);
                }
            }
        });


        // Opens CustomStatus with the status text and share URL but leaves adshow unchanged.
        postShareCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailTextNew.this, CustomStatus.class);
                intent.putExtra("status", statusRead.getStatus());
                intent.putExtra("shareurl", catshare);
                startActivity(intent);
            }
        });

        // The placeholder is shown while the image loads and again if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .skipMemoryCache(false)
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH);

        GlideImageLoader imageLoader = new GlideImageLoader(profileView);
        imageLoader.loadSimple(catimage, requestOptions);

        // Runs after statusRead is decoded because loadHomeData reads its uid to choose the type.
        loadHomeData(statusRead.getCat(), statusRead.getType());

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateReport(statusRead.getId());
            }
        });


    }

    /**
     * Draws the view at its current layout into a new ARGB_8888 bitmap, which takes 4 bytes per
     * pixel; for example, 1080 by 1920 needs about 8.3 MB. The view should already be laid out, or
     * the result stays blank.
     */
    public static Bitmap loadBitmapFromView(View view, int width, int heigth) {
        Bitmap b = Bitmap.createBitmap(width, heigth, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Adds one to the shared counter in DashBoard on every resume, including the first one
        // after onCreate.
        DashBoard.intercount = DashBoard.intercount + 1;
        adshow = false;
    }


    /**
     * Builds a confirm dialog. Cancel only dismisses it, while confirm dismisses it and sends a
     * report for the given post id.
     */
    public void updateReport(int key) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        LinearLayout cancelbtn = dialog.findViewById(R.id.cancel);
        LinearLayout update = dialog.findViewById(R.id.signup_button);
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sent as type 2 with a count of 1. Offline, updateCount sends nothing, yet the
                // confirmation toast below still appears.
                updateCount(key,2,1);
                Toast.makeText(DetailTextNew.this, "Report is submitted !! We will review and remove post if found violating our policy !!", Toast.LENGTH_LONG).show();
            }
        });
        dialog.show();
    }

}
