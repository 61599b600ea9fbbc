/*
 * Shows one status image, passed in as JSON, with actions to save, share (generic, WhatsApp,
 * Instagram), like, frame and report it, and below it a grid of related posts and banner and
 * interstitial ads. onCreate parses the "myjson" extra into statusRead and fills the header from
 * the local category tables or from the post's own user fields. It then wires the click handlers,
 * loads the main image and calls loadHomeData, which fetches related posts from the live or cached
 * service and passes them to latestRecycle. Each share-type action raises the share count on
 * screen and sends it through updateCount, while likes toggle through NewLikeManager and the local
 * saved table. The fields from, other and which, together with the static interstitial, decide
 * whether going back or closing an ad opens DashBoard.
 */
package com.application.tamilstatusdp;

import es.dmoral.toasty.Toasty;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.adapter.HomeFestivalAdapter;
import com.application.tamilstatusdp.api.MovieService;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.customframe.FrameActivity;
import com.application.tamilstatusdp.customframe.PersonalInfo;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.models.TrendCatStatus;
import com.application.tamilstatusdp.ui.CircleImageView;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.ui.zoomy.Zoomy;
import com.application.tamilstatusdp.utils.BuisnessUtil;
import com.application.tamilstatusdp.utils.ImageUtil;
import com.application.tamilstatusdp.utils.NewLikeManager;
import com.application.tamilstatusdp.utils.ShareUtil;
import com.application.tamilstatusdp.utils.TimeAgo;
import com.application.tamilstatusdp.utils.UserStatus;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.leo.simplearcloader.SimpleArcLoader;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailImageNew extends AppCompatActivity {
    /**
     * Live network request for posts of category cat and the given type, in the language returned
     * by UserStatus.getLang. loadHomeData uses it only while a network is connected.
     */
    private Call<TrendCatStatus> callTopRatedMoviesApi(final int cat, int type) {
        return movieService.getTrendCatStatus(cat, type, UserStatus.getLang(this));
    }

    /**
     * Same request through the service built from getCachedRetrofit, used by loadHomeData when no
     * network is connected.
     */
    private Call<TrendCatStatus> callTopRatedMoviesApiCached(final int cat, int type) {
        return cachedmovieservice.getTrendCatStatus(cat, type, UserStatus.getLang(this));
    }

    /**
     * In this class, type 0 carries the new share count, type 1 the new like count, and type 2 a
     * report with value 1.
     */
    private Call<String> callUpdateCount(final int id, final int type, final int value) {
        return movieService.updateCount(id, type, value);
    }

    int adflag = 0;
    LinearLayout postShareButton;
    LinearLayout likeViewll;
    LinearLayout frameViewll;
    ImageView whatsAnimView;
    ImageView shareAnimView;
    LinearLayout postShareWhatsButton;
    String catimage;
    Intent intent;
    CardView trend;
    String catshare;
    LinearLayout postInstaButton;
    ImageView favAnimView;
    LinearLayout postFavButton;
    String catname;
    ImageView frameAnimView;
    ImageView report;//card_option_button
    PermissionListener permissionlistener;
    /**
     * This is set to 1 just before the image is saved or handed to an external share target.
     * While it is 1, back presses and ad dismissals do not route to DashBoard. It returns to 0 when
     * an ad is dismissed or displayInterstitial finds no ad.
     */
    int other = 0;
    private boolean maindownloading = false;
    TextView text_view_progress_fragement_video;
    ProgressBar progress_bar_fragement_video;
    FrameLayout relative_layout_progress_fragement_video;
    DataBaseHelper dataBaseHelper;
    ImageView animationView;

    /**
     * Replaced whole by each successful related-posts response. The grid's click handler indexes
     * it by adapter position, so it must hold the same items the adapter was filled with.
     */
    List<StatusReadNew> latastList = new ArrayList<>();
    HomeFestivalAdapter adapterfestival;
    CircularProgressBar progressBar;
    SimpleArcLoader arcProgressBar;
    StatusReadNew statusRead;
    TextView cattitle;
    TextView catseemore;
    CircleImageView profileView;
    RecyclerView recyclerView;
    TextView postlike;
    TextView postshare;
    String postKey;
    long timestamp;
    TextView postTime;
    TextView postType;
    PhotoView mainImage;
    TextView userName;
    TextView userStatus;
    String ustatus;
    int cat;
    int id;
    /**
     * Value of the "from" extra, 0 when absent. Only 1 routes the user to DashBoard on back press
     * or ad dismissal. Grid taps open new instances with 10, which never take that route.
     */
    int from;
    String image;
    private RetrofitManager retrofitManager;
    private MovieService movieService;
    private MovieService cachedmovieservice;

    AdRequest adRequest1;
    /**
     * Static, so one loaded ad is shared by every instance of this activity, including those
     * opened from the related grid. It is null while no ad is ready, and it is cleared after a
     * dismissal, a failed show or a failed load.
     */
    static InterstitialAd interstitial;
    /**
     * Starts at 2. The ad-dismissal callback shows the "downloaded" toast only when this equals 1.
     */
    int which = 2;
    File sharefile = null;


    /**
     * Reads the body without a null check. Both callers run it only after fetchTotalPosts returned
     * something other than -1, which means the body was present.
     */
    private List<StatusReadNew> fetchLatest(Response<TrendCatStatus> response) {
        TrendCatStatus trendCatStatus = response.body();
        return trendCatStatus.getResults();
    }

    /**
     * Returns -1 when Retrofit gives no body, as it does for an unsuccessful HTTP response. An
     * empty result list returns 0, which still counts as success and shows an empty grid.
     */
    private int fetchTotalPosts(Response<TrendCatStatus> response) {
        TrendCatStatus trendCatStatus = response.body();
        if (trendCatStatus == null) {
            return -1;
        }
        return trendCatStatus.getResults().size();
    }

    private AdSize getAdSize() {
        // Ad width in dp, taken from the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // For example, a screen 1080 pixels wide at density 2.75 gives 392.7, which is truncated
        // to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The adaptive anchored banner picks its height from this width and the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true for any active network, whether or not it can actually reach the server.
        return connectivityManager.getActiveNetworkInfo() != null;
    }


    @Override
    public void onBackPressed() {
        // The super call finishes the activity first. Afterwards, when the activity was opened
        // with from 1 and no save or share is pending, displayInterstitial either shows an ad or
        // starts DashBoard directly.
        super.onBackPressed();
        if (from == 1 & other == 0) {
            displayInterstitial();

        }

    }

    private void loadHomeData(int cat, int type) {
        Log.d("Loading", "loadFirstPage: ");

        // A post with a user id flips its type: 1 becomes 2, and any other value becomes 1. For
        // example, 1 goes to 2, while 0 and 2 both go to 1. Posts without a user id keep their
        // type.
        if (statusRead.getUid() != null && !statusRead.getUid().isEmpty() && !statusRead.getUid().equals("")) {
            if (type == 1) {
                type = 2;
            } else {
                type = 1;
            }

        }

        // Only the online branch shows the spinner. latestRecycle hides it once a response with a
        // body arrives; on failure or a missing body it stays visible and the grid stays hidden.
        if (UserStatus.isNetworkConnected(this)) {
            arcProgressBar.setVisibility(View.VISIBLE);
            callTopRatedMoviesApi(cat, type).enqueue(new Callback<TrendCatStatus>() {

                @Override
                public void onResponse(Call<TrendCatStatus> call, Response<TrendCatStatus> response) {
                    int total = fetchTotalPosts(response);
                    if (total != -1) {
                        Log.e("Responce", response.toString());
                        latastList = fetchLatest(response);
                        latestRecycle();
                    }
                }

                @Override
                public void onFailure(Call<TrendCatStatus> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        } else {
            callTopRatedMoviesApiCached(cat, type).enqueue(new Callback<TrendCatStatus>() {

                @Override
                public void onResponse(Call<TrendCatStatus> call, Response<TrendCatStatus> response) {
                    int total = fetchTotalPosts(response);
                    if (total != -1) {
                        Log.e("Responce", response.toString());
                        latastList = fetchLatest(response);
                        latestRecycle();
                    }
                }

                @Override
                public void onFailure(Call<TrendCatStatus> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        }


    }


    /**
     * Fire-and-forget: when offline the update is dropped, not queued, and both the result and any
     * error are ignored. The on-screen count has already changed either way.
     */
    private void updateCount(int id, int type, int value) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(this)) {
            callUpdateCount(id, type, value).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {

                }
            });
        }

    }

    public void checkPermission() {


        // From API level 33, media-read permissions are requested. Older levels request
        // external-storage read and write. The listener only shows a toast, so the user has to tap
        // the action again once access is granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            TedPermission.with(DetailImageNew.this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    .check();
        } else {
            TedPermission.with(DetailImageNew.this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();
        }


    }

    /**
     * With an ad ready, it shows the ad and the dismissal callback in loadInterAd decides what
     * happens next. With no ad, from 1 and no pending action opens DashBoard; otherwise the
     * pending flag is cleared. For example, a save sets other to 1, and with no ad loaded the flag
     * drops back to 0 and the user stays here.
     */
    public void displayInterstitial() {


        if (interstitial != null) {
            interstitial.show(this);

        } else {


            if (from == 1 && other == 0) {
                startActivity(new Intent(DetailImageNew.this, DashBoard.class));
            } else {
                other = 0;
            }


        }

    }

    /**
     * Must run before any view field or service is used. onCreate calls it after permissionInit
     * and before statusRead is read or any handler is set.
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
        progressBar = findViewById(R.id.progressBar);
        mainImage = findViewById(R.id.mainImage);
        animationView = findViewById(R.id.likeView);
        whatsAnimView = findViewById(R.id.shareWhatsView);
        favAnimView = findViewById(R.id.favView);
        frameAnimView = findViewById(R.id.frameView);
        shareAnimView = findViewById(R.id.shareView);
        // The "like" slot (likeViewll) acts as the save-to-device button, so it shows a download
        // icon.
        animationView.setImageResource(R.drawable.ic_download);
        postShareButton = findViewById(R.id.postShareButton);
        postShareWhatsButton = findViewById(R.id.postShareWhatsButton);
        likeViewll = findViewById(R.id.likeViewll);
        postFavButton = findViewById(R.id.postFavButton);
        frameViewll = findViewById(R.id.frameViewll);
        postInstaButton = findViewById(R.id.postShareInstaButton);
        recyclerView = findViewById(R.id.cat_recycler);
        // movieService comes from getRetrofit and cachedmovieservice from getCachedRetrofit.
        // loadHomeData picks one of them according to network state.
        RetrofitManager retrofitManager = new RetrofitManager(this);
        movieService = retrofitManager.getRetrofit().create(MovieService.class);
        RetrofitManager cachedRetrofitManager = new RetrofitManager(this);
        cachedmovieservice = cachedRetrofitManager.getCachedRetrofit().create(MovieService.class);
        arcProgressBar = findViewById(R.id.progress_bar);
        trend = findViewById(R.id.trendcard);
        report = findViewById(R.id.card_option_button);
        relative_layout_progress_fragement_video = findViewById(R.id.relative_layout_progress_fragement_video);
        text_view_progress_fragement_video = findViewById(R.id.text_view_progress_fragement_video);
        progress_bar_fragement_video = findViewById(R.id.progress_bar_fragement_video);


    }

    /**
     * Runs on the main thread from a Retrofit callback once a response with a body arrives. It
     * hides the spinner, shows the trend card and fills a three-column grid from latastList.
     */
    public void latestRecycle() {
        arcProgressBar.setVisibility(View.GONE);
        trend.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        trend.setVisibility(View.VISIBLE);
        trend.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        adapterfestival = new HomeFestivalAdapter(DetailImageNew.this, true);
        int gridColumnCount = 3;
        GridLayoutManager mLayoutManager = new GridLayoutManager(DetailImageNew.this, gridColumnCount);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(DetailImageNew.this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterfestival);
        adapterfestival.addAll(latastList);
        // Tapping a related post opens another DetailImageNew for that post with from set to 10.
        // That instance never routes to DashBoard when the user goes back.
        recyclerView.addOnItemTouchListener(new HomeFestivalAdapter.RecyclerTouchListener(DetailImageNew.this, recyclerView, new HomeFestivalAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Intent i = new Intent(DetailImageNew.this, DetailImageNew.class);
                Gson gson = new Gson();
                String myJson = gson.toJson(latastList.get(position));
                i.putExtra("from", 10);
                i.putExtra("myjson", myJson);
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Opens CatPostNew for this post's category, starting at index 0.
        catseemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailImageNew.this, CatPostNew.class);
                intent.putExtra("cat", statusRead.getCat());
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Loading is asynchronous; the ad is stored in the static field only once onAdLoaded fires.
     * The same callback object handles dismissal for every instance that later shows this ad.
     */
    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(this, getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override

                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        Log.i("ADS", "onAdLoaded");
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {


                                // First branch: the activity was opened from 1 with no action
                                // pending, so after the ad it opens DashBoard and loads no new ad.
                                // which equal to 1 reloads an ad and reports the download. Any
                                // other case clears the pending flag and reloads.
                                if (from == 1 & other == 0) {
                                    adflag = 0;
                                    other = 0;
                                    startActivity(new Intent(DetailImageNew.this, DashBoard.class));
                                } else if (which == 1) {
                                    loadInterAd();
                                    Toasty.success(getApplicationContext(), getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                                } else {
                                    other = 0;
                                    loadInterAd();
                                }

                                // loadInterAd completes later on its own callback, so clearing the
                                // field here happens before a new ad can be stored and does not
                                // discard it.
                                interstitial = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                // No reload happens here or on a failed load. displayInterstitial
                                // then takes its no-ad path until a later loadInterAd call, for
                                // example from the next onCreate, succeeds.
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

                            @Override
                            public void onAdClicked() {
                                Log.d("ADS", "Ad was clicked.");
                            }
                        });


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ADS", loadAdError.toString());
                        interstitial = null;
                    }
                });


    }

    /**
     * The order matters: from is read before anything can route on it, permissionInit runs before
     * any handler can call checkPermission, and initView runs before the views and statusRead are
     * used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detai_image_new);
        intent = getIntent();
        from = intent.getIntExtra("from", 0);
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest12 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest12);

        // The banner is made visible only after an ad has loaded into it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        loadInterAd();

        permissionInit();
        initView();
        Gson gson = new Gson();
        Log.e("Data", intent.getStringExtra("myjson") + "");
        // Everything below reads statusRead, so the "myjson" extra must hold a serialized
        // StatusReadNew.
        statusRead = gson.fromJson(intent.getStringExtra("myjson"),
                StatusReadNew.class);
        postlike.setText(statusRead.getLikecount() + " " + getResources().getString(R.string.likestring));
        postshare.setText(statusRead.getSharecount() + " " + getResources().getString(R.string.sharestring));

        // The category name and image come from the local database by category id. If the lookup
        // throws, the error goes to Crashlytics and catname and catimage keep their earlier
        // values.
        try {
            catname = dataBaseHelper.getCatName(statusRead.getCat());
            catimage = dataBaseHelper.getCatImage(statusRead.getCat());

        } catch (SQLException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        cattitle.setText(catname);
        postTime.setVisibility(View.GONE);

        // User posts (with a uid) show the poster's name, image, post time, status text and
        // counts. Category posts show the category name and image, put the time in the status line
        // and hide the like and share counts.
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
        AppCompatActivity activity = DetailImageNew.this;
        // If getCatShareUrl throws, none of the click handlers, image loads or the related-posts
        // request below are set up. Only the report button, wired after this block, works.
        try {
            catshare = dataBaseHelper.getCatShareUrl(statusRead.getCat());
            if (NewLikeManager.getLike(activity, statusRead.getId())) {
                favAnimView.setImageResource(R.drawable.ic_favourite);
            }

            likeViewll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The count is raised and sent before the permission check, so a tap that only
                    // asks for permission still counts as a share. For example, a share count of 5
                    // is shown and sent as 6 through updateCount(id, 0, 6).
                    int val = statusRead.getSharecount();
                    val = val + 1;
                    statusRead.setSharecount(val);

                    postshare.setText(val + " " + getResources().getString(R.string.sharestring));
                    updateCount(statusRead.getId(), 0, val);

                    AppCompatActivity activity = DetailImageNew.this;


                    // Without storage permission, this tap only triggers the permission request;
                    // the image is saved on a later tap. After a successful save,
                    // displayInterstitial may show an ad; the raised flag keeps the user here.
                    if (!UserStatus.isStoragePermissionGranted(DetailImageNew.this)) {
                        checkPermission();
                    } else {

                        // The saved image is taken from the displayed view through ImageUtil, not
                        // downloaded again from the status URL.
                        Bitmap bitmap = ImageUtil
                                .getBitmapFromView(mainImage);
                        ShareUtil.saveImage(bitmap, activity);
                        other = 1;
                        displayInterstitial();
                    }


                }
            });

            // Generic share: the same count bump and permission check as saving, but other is left
            // unchanged and no interstitial is shown.
            postShareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int val = statusRead.getSharecount();
                    val = val + 1;
                    statusRead.setSharecount(val);
                    postshare.setText(val + " " + getResources().getString(R.string.sharestring));
                    updateCount(statusRead.getId(), 0, val);
                    if (!UserStatus.isStoragePermissionGranted(DetailImageNew.this)) {
                        checkPermission();
                    } else {
                        Bitmap bitmap = ImageUtil
                                .getBitmapFromView(mainImage);
                        ShareUtil.shareImage(bitmap, DetailImageNew.this, catshare);

                    }


                }
            });

            // NewLikeManager's stored flag, not statusRead.getFav, decides whether this tap
            // unlikes or likes. For example, a liked post with 10 likes goes to 9, its row is
            // removed from saved type 2 and the flag is cleared. An unliked post goes to 11, is
            // added to saved type 2 and is flagged.
            postFavButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (NewLikeManager.getLike(DetailImageNew.this, statusRead.getId())) {
                        int val = statusRead.getLikecount();
                        val = val - 1;
                        statusRead.setLikecount(val);
                        postlike.setText(val + " " + getResources().getString(R.string.likestring));
                        updateCount(statusRead.getId(), 1, val);

                        favAnimView.setImageResource(R.drawable.favnewwhite);
                        statusRead.setFav(0);
                        boolean result = dataBaseHelper.clearSaved(statusRead.getId(), 2);
                        if (result) {
                            Log.e("Delete", "Success");
                        }
                        NewLikeManager.setLike(statusRead.getId(), false, DetailImageNew.this);
                    } else {
                        int val1 = statusRead.getLikecount();
                        val1 = val1 + 1;
                        statusRead.setLikecount(val1);
                        postlike.setText(val1 + " " + getResources().getString(R.string.likestring));

                        updateCount(statusRead.getId(), 1, val1);

                        favAnimView.setImageResource(R.drawable.ic_favourite);
                        statusRead.setFav(1);
                        boolean result = dataBaseHelper.addSaved(statusRead, 2);
                        if (result) {
                            Log.e("Saved", "Success");
                        }
                        NewLikeManager.setLike(statusRead.getId(), true, DetailImageNew.this);
                    }


                }
            });

            postShareWhatsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int val = statusRead.getSharecount();
                    val = val + 1;
                    statusRead.setSharecount(val);
                    postshare.setText(val + " " + getResources().getString(R.string.sharestring));
                    updateCount(statusRead.getId(), 0, val);


                    if (!UserStatus.isStoragePermissionGranted(DetailImageNew.this)) {
                        checkPermission();
                    } else {
                        Bitmap bitmap = ImageUtil
                                .getBitmapFromView(mainImage);
                        // The flag is raised before handing off to WhatsApp, so a back press while
                        // it stays at 1 neither shows the ad nor opens DashBoard.
                        other = 1;
                        ShareUtil.shareImageWhatsapp(bitmap, DetailImageNew.this, catshare);

                    }


                }
            });

            postInstaButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int val = statusRead.getSharecount();
                    val = val + 1;
                    statusRead.setSharecount(val);
                    postshare.setText(val + " " + getResources().getString(R.string.sharestring));
                    updateCount(statusRead.getId(), 0, val);


                    if (!UserStatus.isStoragePermissionGranted(DetailImageNew.this)) {
                        checkPermission();
                    } else {
                        Bitmap bitmap = ImageUtil
                                .getBitmapFromView(mainImage);
                        // Same hand-off rule as the WhatsApp button, with the image sent to
                        // Instagram.
                        other = 1;
                        ShareUtil.shareImageInstagram(bitmap, DetailImageNew.this, catshare);


                    }


                }
            });

            // Framing needs storage permission and a saved firm name. With an empty name, the user
            // is sent to the warning dialog instead, and the share count rises only when
            // FrameActivity is actually opened.
            frameViewll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!UserStatus.isStoragePermissionGranted(DetailImageNew.this)) {
                        checkPermission();
                    } else {
                        if (BuisnessUtil.getFirmName(DetailImageNew.this).equals("")) {

                            showFrameDialog();
                        } else {


                            int val = statusRead.getSharecount();
                            val = val + 1;
                            statusRead.setSharecount(val);
                            postshare.setText(val + " " + getResources().getString(R.string.sharestring));
                            updateCount(statusRead.getId(), 0, val);
                            Intent intent = new Intent(DetailImageNew.this, FrameActivity.class);
                            // FrameActivity gets the status URL and the category share URL, not
                            // the captured bitmap.
                            intent.putExtra("image", statusRead.getStatus());
                            intent.putExtra("shareurl", catshare);
                            startActivity(intent);

                        }
                    }

                }
            });

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .priority(Priority.HIGH);

            // The main image loads at high priority while progressBar shows, and Zoomy is
            // registered on the same view for pinch zoom.
            GlideImageLoader imageLoader = new GlideImageLoader(mainImage, progressBar);
            imageLoader.load(statusRead.getStatus(), options);
            Zoomy.Builder builder = new Zoomy.Builder(DetailImageNew.this).target(mainImage);
            builder.register();


            RequestOptions options1 = new RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .skipMemoryCache(false)
                    .error(R.drawable.placeholder)
                    .priority(Priority.HIGH);


            GlideImageLoader imageLoader1 = new GlideImageLoader(profileView);
            // catimage is either the category image or the poster's image, depending on the uid
            // branch above.
            imageLoader1.loadSimple(catimage, options1);
            // Runs last because loadHomeData reads the uid of the now-parsed statusRead to choose
            // the request type.
            loadHomeData(statusRead.getCat(), statusRead.getType());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Wired outside the try block, so reporting works even when the setup above was cut short.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateReport(statusRead.getId());
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run before checkPermission, which passes this listener to TedPermission. Granting only
     * shows a toast, and the user has to repeat the action.
     */
    public void permissionInit() {

        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Toast.makeText(DetailImageNew.this, "Permission Granted.. Perform task again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(DetailImageNew.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }

        };


    }

    /**
     * Shown when framing is chosen with no firm name saved. The button leads to PersonalInfo, and
     * the close icon just dismisses the dialog.
     */
    public void showFrameDialog() {


        final Dialog dialog = new Dialog(DetailImageNew.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_frame_warning);

        TextView dialogButton = dialog.findViewById(R.id.frame_button);
        AppCompatImageView dialogImage = dialog.findViewById(R.id.imgclose);
        dialogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                startActivity(new Intent(DetailImageNew.this, PersonalInfo.class));
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            }
        });
        // Only the dialog layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }

    /**
     * Asks for confirmation, then reports post key through updateCount(key, 2, 1). The thank-you
     * toast shows even when offline, where updateCount sends nothing.
     */
    public void updateReport(int key) {

        Dialog dialog2 = new Dialog(DetailImageNew.this);
        dialog2.setContentView(R.layout.report_dialog);
        TextView tv_title = dialog2.findViewById(R.id.tv_title);
        LinearLayout signup_button = dialog2.findViewById(R.id.signup_button);
        LinearLayout cancel = dialog2.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        signup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                updateCount(key, 2, 1);
                Toast.makeText(DetailImageNew.this, "Report is submitted !! We will review and remove post if found violating our policy !!", Toast.LENGTH_LONG).show();
            }
        });
        dialog2.show();

    }
}
