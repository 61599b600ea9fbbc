/*
 * Turns a pasted, typed or passed-in link into a video or image that is previewed and can be
 * downloaded. startDownload cuts the text down to its last URL. It then picks an extractor by the
 * first host substring the URL contains: a Jsoup page scraper run as an AsyncTask, a WebView
 * polled for its HTML, a REST observer, or a form post to the app's downloader API. Each extractor
 * ends by setting maindownloarUrl or photomaindownloarUrl and calling playVideo or showImage,
 * which reveals the save, WhatsApp and share buttons; those download the current link with
 * MyDownloadTask and may show an interstitial ad before the final action. Logged-in accounts also
 * get strips of story owners whose stories feed the same preview, and shared fields (pd,
 * maindownloading, isimage, which, i) carry state between these steps.
 */
package com.application.tamilstatusdp.downloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.application.tamilstatusdp.FragmentActivity;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.downloader.adapters.FBStoriesListAdapter;
import com.application.tamilstatusdp.downloader.adapters.FBStoryInterface;
import com.application.tamilstatusdp.downloader.adapters.FBUserListInterface;
import com.application.tamilstatusdp.downloader.adapters.FbStoryUserListAdapter;
import com.application.tamilstatusdp.downloader.adapters.StoriesListAdapter;
import com.application.tamilstatusdp.downloader.adapters.StoryInterface;
import com.application.tamilstatusdp.downloader.adapters.UserListAdapter;
import com.application.tamilstatusdp.downloader.adapters.UserListInterface;
import com.application.tamilstatusdp.downloader.api.CommonClassForAPI;
import com.application.tamilstatusdp.downloader.model.Edge;
import com.application.tamilstatusdp.downloader.model.EdgeSidecarToChildren;
import com.application.tamilstatusdp.downloader.model.FBStoryModel.EdgesModel;
import com.application.tamilstatusdp.downloader.model.FBStoryModel.MediaModel;
import com.application.tamilstatusdp.downloader.model.FBStoryModel.NodeModel;
import com.application.tamilstatusdp.downloader.model.ResponseModel;
import com.application.tamilstatusdp.downloader.model.TwitterResponse;
import com.application.tamilstatusdp.downloader.model.story.FullDetailModel;
import com.application.tamilstatusdp.downloader.model.story.ItemModel;
import com.application.tamilstatusdp.downloader.model.story.StoryModel;
import com.application.tamilstatusdp.downloader.model.story.TrayModel;
import com.application.tamilstatusdp.downloader.models.ApiResultModel;
import com.application.tamilstatusdp.downloader.models.VideoResultModel;
import com.application.tamilstatusdp.downloader.utils.AsyncResponse;
import com.application.tamilstatusdp.downloader.utils.CPU;
import com.application.tamilstatusdp.downloader.utils.FacebookCallBack;
import com.application.tamilstatusdp.downloader.utils.Facebookprefloader;
import com.application.tamilstatusdp.downloader.utils.FbVideoDownloader;
import com.application.tamilstatusdp.downloader.utils.SharePrefs;
import com.application.tamilstatusdp.downloader.utils.ShareUtil;
import com.application.tamilstatusdp.downloader.utils.UserStatus;
import com.application.tamilstatusdp.downloader.utils.iUtils;
import com.application.tamilstatusdp.downloader.utils.MyDownloadTask;
import com.application.tamilstatusdp.utils.insta.FindData;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import es.dmoral.toasty.Toasty;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The fragment is its own player listener and its own click handler for all four story adapters,
 * so adapters and players call straight back into the methods below. FacebookCallBack supplies
 * sendLink, which FbVideoDownloader calls with the resolved link.
 */
public class VideoFragmentNew extends Fragment implements Player.EventListener, UserListInterface, StoryInterface,
        FacebookCallBack, FBUserListInterface, FBStoryInterface {
    public static String RootDirectory = "/TamilStatusDP/";
    /**
     * Index of the file being fetched in a multi-file batch. DownloadAllInsta and
     * DownloadAllInstaNew advance it on each completion and reset it to 0 when the batch ends or
     * the network is gone. The single-link branch of the FindData callback reads it as a list
     * index as well.
     */
    int i;
    EditText link;
    ImageView paste;
    Button download;
    Button gallery;
    LinearLayout downloadlayout;
    RelativeLayout relative_layout_progress_fragement_video;
    TextView text_view_progress_fragement_video;
    ProgressBar progress_bar_fragement_video;
    /**
     * Video source found in page HTML by the WebView scan tasks. Each scan sets it to null in
     * onPreExecute, so onPostExecute can tell whether that scan found anything; readVid fetches
     * the page it points to.
     */
    String downloarUrl = "";
    /**
     * readVid builds the playable link as this prefix, then the 32 characters that follow "vid:"
     * in the fetched page, then ticsecond as the query tail.
     */
    String mainvidurl = "https://api2-16-h2.musical.ly/aweme/v1/play/?video_id=";
    String ticsecond = "&vr_type=0&is_play_url=1&source=PackSourceEnum_PUBLISH&media_type=4";
    /**
     * Read by both HTML scan tasks. While it is true, the first video tag with a non-empty src
     * ends the scan and its link is used.
     */
    boolean first = true;
    PlayerView playerView;
    AppCompatImageView imageView;
    /**
     * Video link that the preview plays and the save and share buttons download. Every extractor
     * writes it before calling playVideo, because setPlayer reads this field and not playVideo's
     * argument.
     */
    String maindownloarUrl = "";
    /**
     * Blocks a second download from the save, WhatsApp and share buttons. It is set before a
     * MyDownloadTask starts and cleared in onDownloadComplete whether the download worked or not;
     * batch downloads set and clear it too.
     */
    boolean maindownloading = false;
    /**
     * Image link downloaded instead of maindownloarUrl while isimage is true.
     */
    String photomaindownloarUrl = "";
    /**
     * Lazy match from "window.data =" to the first "}" that is directly followed by ";". In
     * {"a":{"b":1}}; the inner brace is followed by another brace, so the match runs on to the
     * outer one. The dot does not cross line breaks, so the object literal must sit on one line.
     */
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    Animation zoomin;
    Animation zoomout;
    ImageView tutoImage;
    LinearLayout tips;
    String url = "";
    CardView shareview;
    LinearLayout save;
    LinearLayout whatsapp;
    LinearLayout share;
    LinearLayout downback;
    LinearLayout whatsback;
    LinearLayout shareback;
    File sharefile = null;
    boolean is_visible_to_user;
    /**
     * The single live preview player, null until the first preview. setPlayer releases it before
     * making a new one, and the lifecycle callbacks pause or release it.
     */
    SimpleExoPlayer privious_player;
    /**
     * One progress dialog shared by every extractor. Each branch of startDownload creates it, and
     * whichever callback ends the lookup dismisses it. Several callbacks call isShowing() on it
     * without a null check, so they expect startDownload to have created it first.
     */
    ProgressDialog pd;
    Dialog dialog;
    /**
     * handler and runnable form the poll loop of the tikTokDownloader dialog; the dialog's dismiss
     * listener removes the runnable.
     */
    Handler handler;
    Runnable runnable;
    Dialog dialogHelo;
    /**
     * Poll loop of the HeloDownloader dialog, built the same way as handler and runnable above.
     */
    Handler handlerHelo;
    Runnable runnableHelo;
    Dialog dialogMy;
    Map<String, String> mhead;
    String useragent = "USER-AGENT: okhttp/3.4.1\r\n";
    private WebView mWebView;
    private WebView mWebViewHelo;
    /**
     * In the save and share buttons, true picks photomaindownloarUrl and a ".png" name, false
     * picks maindownloarUrl and an "_video.mp4" name. When true, the player is not stopped before
     * an ad.
     */
    boolean isimage = false;
    /**
     * Action that the interstitial's dismiss callback runs once the ad closes. 1 and 4 open the
     * gallery screen, 2 sends sharefile to WhatsApp, 3 opens the general share sheet.
     */
    int which = 0;
    boolean bVideoIsBeingTouched = false;
    Handler mHandler = new Handler();
    ProgressBar progress_bar_insta;
    ProgressBar progress_bar_insta_ind;
    TextView text_view_progress_insta;

    CheckBox chkdownload_fbstories,chkdownload_private_media;
    Facebookprefloader sharedPrefsForfb;

    // Stories+
    TextView tvLogin, tvViewStories;
    LinearLayout linlayout_insta_stories;
    RecyclerView RVUserList, RVStories;
    UserListAdapter userListAdapter;
    StoriesListAdapter storiesListAdapter;

    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String TWITTER_ID = "com.twitter.android";
    private static final String HIKE_ID = "com.bsb.hike";
    private static final String FACEBOOK_ID = "com.facebook.katana";
    private static final String MESSENGER_ID = "com.facebook.orca";
    private static final String SHARE_ID = "com.android.all";
    private static final String INSTAGRAM_ID = "com.instagram.android";
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String SNAPSHAT_ID = "in.mohalla.sharechat";

    LinearLayout linlayout_fb_stories;
    ProgressBar fbpr_loading_bar;
    TextView fbtvViewStories,fbtvLogin;

    FbStoryUserListAdapter userListAdapterFB;
    FBStoriesListAdapter storiesListAdapterFB;
    RecyclerView fbRVUserList, fbRVStories;

    CommonClassForAPI commonClassForAPI;
    private SSLSocketFactory defaultSSLSF;
    /**
     * The list that userListAdapterFB holds. getFacebookUserData clears and refills this same
     * instance, so notifyDataSetChanged is enough to redraw the strip.
     */
    ArrayList<NodeModel> edgeModelList;
    /**
     * The loaded ad, or null. Null makes every download completion act at once instead of waiting
     * for the ad to close.
     */
    InterstitialAd interstitial;
    /**
     * Built in onCreateView from a configuration that allows at most three downloads at the same
     * time.
     */
    public Fetch fetch;
    ProgressBar pr_loading_bar;

    /**
     * Requests an interstitial using the ad unit id from resources. The result arrives later, so
     * until onAdLoaded runs, interstitial stays null and completions take their direct path. Each
     * dismissal calls this method again, which keeps one ad ready for the next download.
     */
    public void loadInterAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), getContext().getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // Stored so the download callbacks can show it; the full-screen callback
                        // set on it below runs the action that was put off.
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
                                if (which == 1) {
                                    Toasty.success(getContext().getApplicationContext(), getContext().getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                                    Intent intent = new Intent(getContext(), FragmentActivity.class);
                                    intent.putExtra("which", 1);
                                    startActivity(intent);

                                } else if (which == 2) {
                                    ShareUtil.shareWhatsapp(getContext(), sharefile);
                                } else if (which == 3) {
                                    ShareUtil.share(getContext(), sharefile);
                                } else if (which == 4) {
                                    Toasty.success(getContext().getApplicationContext(), getContext().getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                                    Intent intent = new Intent(getContext(), FragmentActivity.class);
                                    intent.putExtra("which", 1);
                                    startActivity(intent);
                                }
                                // A shown interstitial is not shown again, so the reference is
                                // dropped and the next ad is requested at once.
                                interstitial = null;
                                loadInterAd();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                // Clearing the reference sends later completions down the no-ad
                                // path. No new load starts here, and the action chosen by which
                                // does not run for this download.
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
                        // Until a later load succeeds, download completions take the no-ad path
                        // and run their action at once.
                        interstitial = null;

                    }
                });
    }

    public static String extractLinks(String text) {
        String links = "";
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            links = m.group();
            Log.d("ContentValues", "URL extracted: " + links);
        }
        return links;
    }

    View mainview;


    /**
     * A link passed in through the fragment arguments is kept in url; onCreateView shows it and
     * starts the download once the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Sets up every view, button and story list first and starts any download last, because
        // downloadVideo and the extractors touch the views found here.
        mainview = inflater.inflate(R.layout.fragment_video_downloader_n, container, false);
        commonClassForAPI = CommonClassForAPI.getInstance(getActivity());

        Log.e("Url", url);

        AdView adView = mainview.findViewById(R.id.adView);
        Bundle extra = new Bundle();
        extra.putString("max_ad_content_rating", "G");


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner stays hidden in the layout until an ad has actually loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();

            }

        });

        // Starts the first interstitial load early, so an ad may be ready before the first
        // download finishes.
        loadInterAd();

        playerView = mainview.findViewById(R.id.videoView);
        imageView = mainview.findViewById(R.id.imageview);

        progress_bar_insta = mainview.findViewById(R.id.progress_bar_fragement_insta);
        progress_bar_insta_ind = mainview.findViewById(R.id.progress_bar_fragement_insta_ind);
        text_view_progress_insta = mainview.findViewById(R.id.text_view_progress_fragement_insta);
        chkdownload_fbstories = mainview.findViewById(R.id.chkdownload_fbstories);
        chkdownload_private_media = mainview.findViewById(R.id.chkdownload_private_media);

        // Instagram Stories
        pr_loading_bar = mainview.findViewById(R.id.pr_loading_bar);
        tvLogin = mainview.findViewById(R.id.tvLogin);
        tvViewStories = mainview.findViewById(R.id.tvViewStories);

        RVUserList = mainview.findViewById(R.id.RVUserList);
        RVStories = mainview.findViewById(R.id.RVStories);
        linlayout_insta_stories = mainview.findViewById(R.id.linlayout_insta_stories);

        // Facebook Stories
        fbpr_loading_bar = mainview.findViewById(R.id.progress_loading_fbbar);
        fbRVUserList = mainview.findViewById(R.id.rec_user_fblist);
        fbRVStories = mainview.findViewById(R.id.rec_stories_fblist);
        linlayout_fb_stories = mainview.findViewById(R.id.linlayout_fb_stories);

        // A one-row grid turned horizontal gives a strip of story owners that scrolls sideways.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        fbRVUserList.setLayoutManager(mLayoutManager);
        fbRVUserList.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // The adapter keeps this list reference; getFacebookUserData fills it later without
        // building a new adapter.
        edgeModelList = new ArrayList<>();
        userListAdapterFB = new FbStoryUserListAdapter(getContext(), edgeModelList, this);
        fbRVUserList.setAdapter(userListAdapterFB);

        // Three-column vertical grid for the stories of one chosen owner.
        GridLayoutManager mLayoutManagerStories = new GridLayoutManager(getContext(), 3);
        fbRVStories.setLayoutManager(mLayoutManagerStories);
        fbRVStories.setNestedScrollingEnabled(false);
        mLayoutManagerStories.setOrientation(RecyclerView.VERTICAL);

        // The saved login flag decides whether the section starts visible and fetches owners at
        // once. setChecked runs before the change listener below is attached, so it does not open
        // the login screen.
        if (SharePrefs.getInstance(getActivity()).getBoolean("isFbLogin")) {
            linlayout_fb_stories.setVisibility(View.VISIBLE);
            chkdownload_fbstories.setChecked(true);
            getFacebookUserData();
        } else {
            linlayout_fb_stories.setVisibility(View.GONE);
            chkdownload_fbstories.setChecked(false);
        }

        // Same start-up rule for the Instagram stories section, driven by the ISINSTALOGIN flag.
        if (SharePrefs.getInstance(getActivity()).getBoolean(SharePrefs.ISINSTALOGIN)) {
            linlayout_insta_stories.setVisibility(View.VISIBLE);
            chkdownload_private_media.setChecked(true);
            callStoriesApi();
        }else {
            linlayout_insta_stories.setVisibility(View.GONE);
            chkdownload_private_media.setChecked(false);
        }

        // Ticking the box opens LoginActivity with request code 100, and onActivityResult shows
        // the section once the login flag is saved. Unticking only hides the section; the saved
        // login stays.
        chkdownload_private_media.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 100);
                }else {
                    linlayout_insta_stories.setVisibility(View.GONE);
                }
            }
        });

        // Ticking opens LoginWithFB with request code 201; unticking only hides the section.
        chkdownload_fbstories.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    Intent intent = new Intent(getContext(), LoginWithFB.class);
                    startActivityForResult(intent, 201);
                }else {
                    linlayout_fb_stories.setVisibility(View.GONE);
                }
            }
        });

        // One-row horizontal strip for Instagram story owners, filled by storyObserver.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        RVUserList.setLayoutManager(linearLayoutManager);
        RVUserList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // Lets the user log in again from the stories header, using the same request code 100 as
        // the checkbox.
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        // Three-column grid for one owner's Instagram stories, filled by storyDetailObserver.
        GridLayoutManager gLayoutManager = new GridLayoutManager(getContext(), 3);
        RVStories.setLayoutManager(gLayoutManager);
        RVStories.setNestedScrollingEnabled(false);
        gLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Both lists stay hidden until their observers deliver data.
        RVUserList.setVisibility(View.GONE);
        RVStories.setVisibility(View.GONE);

        // The box already holds this state, so setChecked raises no change event and the login
        // screen does not open; the stories request is sent once more.
        if (SharePrefs.getInstance(getActivity()).getBoolean(SharePrefs.ISINSTALOGIN)) {
            chkdownload_private_media.setChecked(true);
            callStoriesApi();
        }

        // Fetch buildup
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(getContext())
                .setDownloadConcurrentLimit(3)
                .build();

        // The Fetch instance is public, so other classes can reach it through the fragment.
        fetch = Fetch.Impl.getInstance(fetchConfiguration);


        downloadlayout = mainview.findViewById(R.id.downloadlayout);
        relative_layout_progress_fragement_video = mainview.findViewById(R.id.relative_layout_progress_fragement_video);
        text_view_progress_fragement_video = mainview.findViewById(R.id.text_view_progress_fragement_video);
        progress_bar_fragement_video = mainview.findViewById(R.id.progress_bar_fragement_video);
        paste = mainview.findViewById(R.id.ivLink);
        link = mainview.findViewById(R.id.etURL);
        download = mainview.findViewById(R.id.btnDownload);
        gallery = mainview.findViewById(R.id.gallary);
        tutoImage = mainview.findViewById(R.id.tutoimage);
        tips = mainview.findViewById(R.id.llTips);
        zoomin = AnimationUtils.loadAnimation(getContext(), R.anim.zoomin);
        zoomout = AnimationUtils.loadAnimation(getContext(), R.anim.zoomout);
        // Each setAnimation call replaces the last, which leaves zoomout attached; startAnimation
        // then plays zoomin first.
        tutoImage.setAnimation(zoomin);
        tutoImage.setAnimation(zoomout);

        tutoImage.startAnimation(zoomin);

        // Each animation starts the other when it ends, so the tip image keeps pulsing for as long
        // as the view exists.
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutoImage.startAnimation(zoomout);
            }
        });

        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutoImage.startAnimation(zoomin);
            }
        });

        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tips.example/downloader/index.html"));
                getContext().startActivity(browserIntent);
            }
        });

        shareview = mainview.findViewById(R.id.sharelayout);
        save = mainview.findViewById(R.id.downback);
        whatsapp = mainview.findViewById(R.id.whatsback);
        share = mainview.findViewById(R.id.shareback);

        // Opens the gallery screen with the same which=1 extra that the post-download path sends.
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FragmentActivity.class);
                intent.putExtra("which", 1);
                startActivity(intent);
            }
        });

        // Downloads the current preview, then opens the gallery at once, or after the ad closes if
        // one is loaded. The WhatsApp and share buttons below follow the same steps and differ
        // only in the final action and the which code.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iUtils.isNetworkConnected(getContext())) {
                    if (!maindownloading) {
                        maindownloading = true;
                        MyDownloadTask.DownloadListener downloadListener = new MyDownloadTask.DownloadListener() {
                            @Override
                            public void downloadProgress(int progress) {
                                // Progress comes as a percentage; 42 shows the downloading string
                                // followed by "42 %".
                                progress_bar_fragement_video.setProgress(progress);
                                text_view_progress_fragement_video.setText(getContext().getResources().getString(R.string.downloading) + " " + progress + " %");

                            }

                            @Override
                            public void downlodedFile(File outPutFile) {
                                Log.e("HHHHHHHHHHHHHH", "" + outPutFile.getAbsolutePath());
                                sharefile = outPutFile;
                                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(sharefile)));

                            }

                            @Override
                            public void onDownloadComplete(boolean isDownloaded, int requestcode) {
                                // Cleared before the failure check, so a failed download does not
                                // block the next tap.
                                maindownloading = false;
                                if (!isDownloaded) {
                                    Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT, true).show();
                                    return;
                                }
                                // With an ad ready, a playing video preview is stopped so it does
                                // not play behind the ad, and opening the gallery waits for
                                // onAdDismissedFullScreenContent through which=1.
                                if (interstitial != null) {
                                    if (!isimage) {
                                        if (privious_player.isPlaying()) {
                                            privious_player.stop();
                                        }
                                    }
                                    which = 1;
                                    interstitial.show((Activity) getContext());
                                } else {
                                    Toasty.success(getContext().getApplicationContext(), getContext().getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                                    Intent intent = new Intent(getContext(), FragmentActivity.class);
                                    intent.putExtra("which", 1);
                                    startActivity(intent);
                                }
                            }

                            // The overlay is toggled on the UI thread because the task may report
                            // its status from another thread.
                            @Override
                            public void status(boolean show) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideShowlayout(show);
                                    }
                                });
                            }
                        };
                        // The file name is the current time in milliseconds, so a time of 1234567
                        // ms gives "1234567.png" or "1234567_video.mp4". Two saves collide only if
                        // they start in the same millisecond.
                        if (isimage) {
                            new MyDownloadTask(getContext(), photomaindownloarUrl, new Date().getTime() + ".png", 1, downloadListener).execute(true);
                        } else {
                            new MyDownloadTask(getContext(), maindownloarUrl, new Date().getTime() + "_video.mp4", 1, downloadListener).execute(true);
                        }
                    } else {
                        // A tap while a download is running only shows a warning; the running
                        // download is not touched.
                        Toasty.warning(getContext().getApplicationContext(), getContext().getResources().getString(R.string.downloading), Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same download as the save button. The file is shared to WhatsApp through ShareUtil,
        // after the ad closes if one is loaded (which=2).
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iUtils.isNetworkConnected(getContext())) {
                    if (!maindownloading) {
                        maindownloading = true;
                        MyDownloadTask.DownloadListener downloadListener = new MyDownloadTask.DownloadListener() {
                            @Override
                            public void downloadProgress(int progress) {
                                progress_bar_fragement_video.setProgress(progress);
                                text_view_progress_fragement_video.setText(getContext().getResources().getString(R.string.downloading) + " " + progress + " %");
                            }

                            @Override
                            public void downlodedFile(File outPutFile) {
                                Log.e("HHHHHHHHHHHHHH", "" + outPutFile.getAbsolutePath());
                                sharefile = outPutFile;
                                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(sharefile)));

                            }

                            @Override
                            public void onDownloadComplete(boolean isDownloaded, int requestcode) {
                                maindownloading = false;
                                if (!isDownloaded) {
                                    Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT, true).show();
                                    return;
                                }
                                if (interstitial != null) {
                                    if (!isimage) {
                                        if (privious_player.isPlaying()) {
                                            privious_player.stop();
                                        }
                                    }
                                    // Sharing waits for the ad's dismiss callback, which reads
                                    // sharefile set by downlodedFile.
                                    which = 2;
                                    interstitial.show((Activity) getContext());
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                    ShareUtil.shareWhatsapp(getContext(), sharefile);
                                }
                            }

                            @Override
                            public void status(boolean show) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideShowlayout(show);
                                    }
                                });
                            }
                        };
                        if (isimage) {
                            new MyDownloadTask(getContext(), photomaindownloarUrl, new Date().getTime() + ".png", 1, downloadListener).execute(true);
                        } else {
                            new MyDownloadTask(getContext(), maindownloarUrl, new Date().getTime() + "_video.mp4", 1, downloadListener).execute(true);
                        }
                    } else {
                        Toasty.warning(getContext().getApplicationContext(), getContext().getResources().getString(R.string.downloading), Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same download as the save button, ending in the general share sheet for sharefile
        // (which=3).
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iUtils.isNetworkConnected(getContext())) {
                    if (!maindownloading) {
                        maindownloading = true;
                        MyDownloadTask.DownloadListener downloadListener = new MyDownloadTask.DownloadListener() {
                            @Override
                            public void downloadProgress(int progress) {
                                progress_bar_fragement_video.setProgress(progress);
                                text_view_progress_fragement_video.setText(getContext().getResources().getString(R.string.downloading) + " " + progress + " %");
                            }

                            @Override
                            public void downlodedFile(File outPutFile) {
                                Log.e("HHHHHHHHHHHHHH", "" + outPutFile.getAbsolutePath());
                                sharefile = outPutFile;
                                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(sharefile)));

                            }

                            @Override
                            public void onDownloadComplete(boolean isDownloaded, int requestcode) {
                                maindownloading = false;
                                if (!isDownloaded) {
                                    Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT, true).show();
                                    return;
                                }
                                if (interstitial != null) {
                                    if (!isimage) {
                                        if (privious_player.isPlaying()) {
                                            privious_player.stop();
                                        }
                                    }
                                    which = 3;
                                    interstitial.show((Activity) getContext());
                                } else {
                                    ShareUtil.share(getContext(), sharefile);
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                }
                            }

                            @Override
                            public void status(boolean show) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideShowlayout(show);
                                    }
                                });
                            }
                        };
                        if (isimage) {
                            new MyDownloadTask(getContext(), photomaindownloarUrl, new Date().getTime() + ".png", 1, downloadListener).execute(true);
                        } else {
                            new MyDownloadTask(getContext(), maindownloarUrl, new Date().getTime() + "_video.mp4", 1, downloadListener).execute(true);
                        }
                    } else {
                        Toasty.warning(getContext().getApplicationContext(), getContext().getResources().getString(R.string.downloading), Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Takes the first clipboard item as the link, puts it in the field and starts a download.
        // If the clip holds no plain text, nothing happens.
        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserStatus.isNetworkConnected(getContext())) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData abc = clipboardManager.getPrimaryClip();
                        ClipData.Item item = abc.getItemAt(0);
                        url = item.getText().toString();
                        if (url.equals("") && iUtils.checkURL(url)) {
                            iUtils.ShowToast(getContext(), "Please Enter a valid URI");

                        } else {
                            link.setText(url);
                        }
                        // Runs whether or not the text reached the field; downloadVideo and
                        // startDownload make their own checks.
                        downloadVideo(url);
                    }
                } else {
                    // When offline, the field gets the link the fragment last held and a
                    // no-internet toast is shown instead of a request.
                    link.setText(url);
                    Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                }

            }
        });


        // Reads the typed text; startDownload later cuts it down to the last URL it contains.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = link.getText().toString();
                if (UserStatus.isNetworkConnected(getContext())) {
                    downloadVideo(url);
                } else {
                    Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
                }
            }
        });

        // A link passed in through the arguments is shown in the field and downloaded at once when
        // online.
        if (!url.equals("") || iUtils.checkURL(url)) {
            link.setText(url);
            if (UserStatus.isNetworkConnected(getContext())) {
                downloadVideo(url);
            }
        }

        if (UserStatus.isNetworkConnected(getContext())) {
            Log.e("TAG", url);
            if (url.equals("") && iUtils.checkURL(url)) {
                downloadVideo(url);
            }
        } else {
            Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.nointernet), Toast.LENGTH_SHORT, true).show();
        }
        return mainview;
    }


    /**
     * Shows the single-download progress overlay while MyDownloadTask runs and hides it when
     * status(false) arrives.
     */
    public void hideShowlayout(boolean show) {
        if (show) {
            relative_layout_progress_fragement_video.setVisibility(View.VISIBLE);
        } else {
            relative_layout_progress_fragement_video.setVisibility(View.GONE);
        }
    }

    /**
     * Renames the stories header and hides the login prompt.
     */
    public void layoutCondition() {
        tvViewStories.setText(getContext().getResources().getString(R.string.stories));
        tvLogin.setVisibility(View.GONE);
    }

    /**
     * Entry point for the buttons and the start-up link. Apart from the toast case, it hands the
     * link to startDownload with the fragment's context.
     */
    public void downloadVideo(String url) {
        if (url.equals("") && iUtils.checkURL(url)) {
            iUtils.ShowToast(getContext(), "Please Enter a valid URI");

        } else {
            Log.d("DDDDDDDDDD", this.url);
            startDownload(getContext(), url);
        }
    }

    /**
     * Cleans the link, rejects invalid or restricted ones, then picks an extractor by the first
     * host substring the link contains, in the order written. A link containing both "tiktok" and
     * "facebook.com" goes to the tiktok branch. Most branches show pd first, and the extractor
     * dismisses it when it plays a result or fails.
     */
    public void startDownload(Context Mcontext, String url) {

        url = extractLinks(url);
        Log.e("URL", url);
        // A new link starts as a video until its extractor finds a picture.
        isimage = false;

        // Append the missing 'http' protocol
        if (!url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        // isValidUrl rejects a link whose scheme is not one it recognises.
        if (url.equals("") || url.equals(null) || !URLUtil.isValidUrl(url)) {
            Toasty.error(getContext(), getContext().getResources().getString(R.string.PleasevalidEnterLink), Toast.LENGTH_SHORT, true).show();
        } else {
            // Check if this is a copyright content
            if (com.application.tamilstatusdp.downloader.utils.Utils.IsContainsRistriced(url)) {
                // Show Copyright Content Message
                Toasty.error(getContext(), getContext().getResources().getString(R.string.Copyrightcontent), Toast.LENGTH_SHORT, true).show();
            } else {
                // Links with "tiktok" go to the downloader API. The dialog is created after the
                // request starts; this still works because the reply is handled in a later pass of
                // the UI thread, after pd has been set.
                if (url.contains("tiktok")) {
                    DownloadNow(url);
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                } else if (url.contains("instagram.com")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    // FindData returns a list of media links. More than one asks before a batch
                    // download. A single link is downloaded at once as an image if its URL
                    // contains ".jpg" or ".webp", and is previewed as video otherwise.
                    new FindData(getContext(), (linkList, message, success) -> {
                        if (success) {
                            if (linkList.size() != 0) {
                                if (linkList.size() > 1) {
                                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            progress_bar_insta.setVisibility(View.VISIBLE);
                                            text_view_progress_insta.setVisibility(View.VISIBLE);
                                            // The overall bar counts files: its maximum is the
                                            // list size, and DownloadAllInstaNew moves it on by
                                            // one for each finished file.
                                            progress_bar_insta.setMax(linkList.size());
                                            progress_bar_insta.setProgress(0);
                                            text_view_progress_insta.setText(getContext().getResources().getString(R.string.downloading) + " " + "0 File");
                                            DownloadAllInstaNew(linkList);

                                            dialog.cancel();
                                            pd.dismiss();
                                        }
                                    });

                                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog dialog = alert.create();
                                    dialog.setTitle("There are total " + linkList.size() + " files available in this link, Download all?");
                                    dialog.show();
                                } else {
                                    // Outside a running batch i is 0, so this reads the single
                                    // link in the list.
                                    if (linkList.get(i).contains(".jpg") || linkList.get(i).contains(".webp")) {
                                        DownloadAllInstaNew(linkList);
                                    } else {
                                        maindownloarUrl = linkList.get(i);

                                        // The player and views must be changed on the UI thread,
                                        // so playback is posted there.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                playVideo(maindownloarUrl);
                                            }
                                        });

                                    }
                                }
                            } else {
                                Toasty.error(getContext(), getContext().getResources().getString(R.string.PleasevalidEnterLink), Toast.LENGTH_SHORT, true).show();
                                pd.dismiss();

                            }


                        } else {
                            Toasty.error(getContext(), getContext().getResources().getString(R.string.PleasevalidEnterLink), Toast.LENGTH_SHORT, true).show();
                            pd.dismiss();

                        }
                    }).data(url);


                } else if (url.contains("facebook.com") || url.contains("fb.watch")) {
                    // The listeners below are anonymous classes, and url is reassigned in this
                    // method, so they need this effectively final copy.
                    String finalUrl = url;
                    final Dialog dialog1 = new Dialog(Mcontext);
                    // Reuses the option dialog layout. Buttons 1 to 3 run FbVideoDownloader with
                    // method 0, 1 or 2; buttons 0 and 4 are hidden.
                    dialog1.setContentView(R.layout.tiktok_optionselect_dialog);
                    Button dig_btn_met0 = dialog1.findViewById(R.id.dig_btn_met0);
                    Button dig_btn_met1 = dialog1.findViewById(R.id.dig_btn_met1);
                    Button dig_btn_met2 = dialog1.findViewById(R.id.dig_btn_met2);
                    Button dig_btn_met3 = dialog1.findViewById(R.id.dig_btn_met3);
                    Button dig_btn_met4 = dialog1.findViewById(R.id.dig_btn_met4);
                    Button dig_btn_cancel = dialog1.findViewById(R.id.dig_btn_cancel);
                    dig_btn_met0.setVisibility(View.GONE);
                    dig_btn_met4.setVisibility(View.GONE);
                    dig_btn_met1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            pd = new ProgressDialog(getContext());
                            pd.setMessage("Generating download link");
                            pd.show();
                            // FbVideoDownloader reports through sendLink, which dismisses pd and
                            // plays the result.
                            new FbVideoDownloader(Mcontext, finalUrl, 0, VideoFragmentNew.this::sendLink).DownloadVideo();
                        }
                    });
                    dig_btn_met2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            pd = new ProgressDialog(getContext());
                            pd.setMessage("Generating download link");
                            pd.show();
                            new FbVideoDownloader(Mcontext, finalUrl, 1, VideoFragmentNew.this::sendLink).DownloadVideo();
                        }
                    });
                    dig_btn_met3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            pd = new ProgressDialog(getContext());
                            pd.setMessage("Generating download link");
                            pd.show();
                            new FbVideoDownloader(Mcontext, finalUrl, 2, VideoFragmentNew.this::sendLink).DownloadVideo();
                        }
                    });
                    dig_btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                    });
                    // Back presses and outside taps are ignored, so the dialog closes only through
                    // a method button or Cancel.
                    dialog1.setCancelable(false);

                    dialog1.show();

                } else if (url.contains("myjosh")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    new GetJoshVideo().execute(url);
                } else if (url.contains("chingari")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    new GetChingariVideo().execute(url);
                } else if (url.contains("mitron")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    // Keeps the text after the last "="; "…?id=abc123" gives "abc123", and the web
                    // video page for that id is fetched.
                    String[] video_id = url.split("=");
                    new GetMitronVideo().execute("https://web.mitron.tv/video/" + video_id[video_id.length - 1]);
                } else if (url.contains("sharechat.com")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    new GetShareChatVideo().execute(url);
                } else if (url.contains("mojapp")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    DownloadNow(url);
                } else if (url.contains("helo-app.com")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();

                    // Mobile-site links are first turned into an article id by GetHeloVideo, which
                    // then calls HeloDownloader with the detail page. Other links of this host
                    // load in the WebView directly.
                    if (url.contains("m.helo-app.com")) {
                        new GetHeloVideo().execute(url);

                    } else {
                        HeloDownloader(url);
                    }
                } else if (url.contains("likee")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();

                    new GetLikeeVideo().execute(url);
                } else if (url.contains("roposo")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();

                    new GetRoposooVideo().execute(url);
                } else if (url.contains("snackvideo")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();

                    new GetSnackVideo().execute(url);
                } else if (url.contains("sck.io")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    // Short links go straight to the signed lookup in getUrlData.
                    getUrlData(url);
                } else if (url.contains("twitter.com")) {
                    // getTweetId returns null when the sixth path slot holds no number. In that
                    // case no dialog is shown and nothing else happens.
                    Long TwitterId = getTweetId(url);
                    if (TwitterId != null) {
                        pd = new ProgressDialog(getContext());
                        pd.setMessage("Generating download link");
                        pd.show();
                        callGetTwitterData(String.valueOf(TwitterId));
                    }
                } else if (url.contains("mxtakatak")) {
                    pd = new ProgressDialog(getContext());
                    pd.setMessage("Generating download link");
                    pd.show();
                    DownloadNow(url);

                } else {

                    // Any other host is sent to the downloader API through DownloadNow.
                    if (!url.equals("")) {

                        pd = new ProgressDialog(getContext());
                        pd.setMessage("Generating download link");
                        pd.show();

                        DownloadNow(url);

                    }

                }
            }
    }
    }

    /**
     * Loads the page in a WebView inside a dialog and keeps pulling its HTML through the
     * HtmlViewer bridge. Each HTML snapshot starts a DownloadVideoFromURL scan. The first scan
     * that finds a video tag source hands it to readVid and closes the dialog, which stops the
     * polling.
     */
    public void tikTokDownloader(String url) {
        MyJavaScriptInterface jInterface = new MyJavaScriptInterface(getContext());
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_dialog);
        mWebView = dialog.findViewById(R.id.activity_main_webview);
        ProgressBar progress = dialog.findViewById(R.id.progress);

        WebSettings webSettings = mWebView.getSettings();
        // Script must run for the page to build its player and for the injected showHTML calls to
        // work; file access stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setClickable(true);
        // Page script can call MyJavaScriptInterface.showHTML under the name HtmlViewer; the
        // injected javascript: URLs below depend on that name.
        mWebView.addJavascriptInterface(jInterface, "HtmlViewer");


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                Log.e("Here", " Added");
                // When the page finishes, its body HTML is sent to the bridge at once, before the
                // first poll.
                mWebView.loadUrl("javascript:window.HtmlViewer.showHTML ('<body>'+document.getElementsByTagName('body')[0].innerHTML+'</body>');");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the last page's snapshot when a new navigation begins.
                jInterface.html = "";
            }


            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Returning false keeps redirects inside this WebView instead of passing them to
                // an outside browser.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.e("alert", message + url);
                // Alerts are confirmed and reported as handled, so no native alert dialog opens
                // over the page.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("alert", message + url);
                // Returning false leaves prompts to the WebView's default handling.
                return false;
            }
        });
        mWebView.loadUrl(url);
        // Closing the dialog, by hand or once the video is found, ends the polling below.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(runnable));
        dialog.show();
        // Width fills the screen and height wraps the WebView; the layout is set after show(),
        // once the dialog's window exists.
        dialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);


        // Poll the page HTML every 2 seconds until a video link is found
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // The finally block reschedules even when getUrl or loadUrl throws, so polling
                // keeps going until the dialog closes. This poll sends the whole html element, not
                // just the body.
                try {

                    Log.e("NOW URL ", mWebView.getUrl());
                    mWebView.loadUrl("javascript:window.HtmlViewer.showHTML ('<body>'+document.getElementsByTagName('html')[0].innerHTML+'</body>');");
                } catch (Exception e) {
                } finally {
                    handler.postDelayed(runnable, 2000);
                }
            }
        };
        // The first poll runs at once; the finally block schedules each later one 2000 ms after
        // the last.
        handler.post(runnable);
    }

    /**
     * Same WebView polling as tikTokDownloader, but snapshots go to DownloadVideoFromURLHelo,
     * which plays the found source directly without the readVid step.
     */
    public void HeloDownloader(String url) {
        MyJavaScriptInterfaceHelo jInterfaceelo = new MyJavaScriptInterfaceHelo(getContext());
        dialogHelo = new Dialog(getContext());
        dialogHelo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogHelo.setContentView(R.layout.helo_dialog);
        mWebViewHelo = dialogHelo.findViewById(R.id.activity_main_webview);
        ProgressBar progress = dialogHelo.findViewById(R.id.progress);

        WebSettings webSettings = mWebViewHelo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Lets media on the page start playing without a tap from the user.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebViewHelo.setClickable(true);
        mWebViewHelo.addJavascriptInterface(jInterfaceelo, "HtmlViewer");


        mWebViewHelo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                Log.e("Here", " Added");
                mWebViewHelo.loadUrl("javascript:window.HtmlViewer.showHTML ('<body>'+document.getElementsByTagName('body')[0].innerHTML+'</body>');");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                jInterfaceelo.html = "";
            }


            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                return false;
            }
        });
        mWebViewHelo.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.e("alert", message + url);
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("alert", message + url);
                return false;
            }
        });
        mWebViewHelo.loadUrl(url);
        // Closing the dialog, by hand or once the video is found, ends the polling below.
        dialogHelo.setOnDismissListener(d -> handlerHelo.removeCallbacks(runnableHelo));
        dialogHelo.show();
        dialogHelo.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);


        // Poll the page HTML every 2 seconds until a video link is found
        handlerHelo = new Handler();
        runnableHelo = new Runnable() {
            public void run() {
                try {

                    Log.e("NOW URL ", mWebViewHelo.getUrl());
                    // Unlike the TikTok poll, this one sends only the body element, the same
                    // content as the page-finished call.
                    mWebViewHelo.loadUrl("javascript:window.HtmlViewer.showHTML ('<body>'+document.getElementsByTagName('body')[0].innerHTML+'</body>');");
                } catch (Exception e) {
                } finally {
                    handlerHelo.postDelayed(runnableHelo, 2000);
                }
            }
        };
        handlerHelo.post(runnableHelo);
    }

    /**
     * True when the host activity's back stack holds any fragment transaction.
     */
    public boolean is_fragment_exits() {
        return getActivity().getSupportFragmentManager().getBackStackEntryCount() != 0;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private Long getTweetId(String url) {

        try {
            return Long.parseLong(url.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {
            Log.d("TAG", "getTweetId: " + e.getLocalizedMessage());
            return null;
        }
    }

    private String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    null, // Ignore the query part of the input url
                    uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Turns "{a:1,b}" into the pairs a=1 and b="" after dropping the braces and splitting on
     * commas. A value with its own colon keeps only its first part: "a:1:2" gives a=1.
     */
    public List<NameValuePair> getPostFields(String fields) {
        List<NameValuePair> params = new ArrayList<>();
        String[] pairs = fields.replace("{", "").replace("}", "").split(",");
        for (String pair : pairs) {
            String[] keyValue = pair.split(":");
            if (keyValue.length > 1) {
                params.add(new BasicNameValuePair(keyValue[0], keyValue[1]));
                Log.e("Param:", keyValue[0] + keyValue[1]);
            } else {
                params.add(new BasicNameValuePair(keyValue[0], ""));
                Log.e("Param:", keyValue[0] + "nnnnn");
            }
        }
        return params;
    }

    /**
     * Builds the lookup parameters, signs their sorted concatenation with CPU.getClockData and
     * sends the signed request. The JSON reply goes to the observer field, which plays the first
     * media URL.
     */
    public void getUrlData(String url) {
        URI uri = null;
        try {

            uri = new URI(url);

        } catch (Exception e) {
            e.printStackTrace();
        }


        int id = 0;
        // The short key is the last path segment: "/s/aBc" splits into "", "s", "aBc" and gives
        // "aBc".
        String[] path = uri.getPath().split("/");


        id = path.length - 1;
        String shortKey = path[id];

        // The device id sent is "ANDROID_" followed by this device's secure Android id.
        String deviceID = "ANDROID_" + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        List<String> signatureList = new ArrayList<>();
        List<String> url_list = new ArrayList<>();

        // Fixed client description values; they go into both the query string and the signed text.
        signatureList.add("mod=" + "OnePlus(ONEPLUS A5000)");
        signatureList.add("lon=" + "0");
        signatureList.add("country_code=" + "in");
        signatureList.add("did=" + deviceID);
        signatureList.add("app=" + "1");
        signatureList.add("oc=" + "UNKNOWN");
        signatureList.add("egid=" + "");
        signatureList.add("ud=" + "0");
        signatureList.add("c=" + "GOOGLE_PLAY");
        signatureList.add("sys=" + "KWAI_BULLDOG_ANDROID_9");
        signatureList.add("appver=" + "2.7.1.153");
        signatureList.add("mcc=" + "0");
        signatureList.add("language=" + "en-in");
        signatureList.add("lat=" + "0");
        signatureList.add("ver=" + "2.7");


        // The signed text also covers shortKey, os and the client key, which are sent as separate
        // call arguments and not in the query string.
        url_list.addAll(signatureList);
        url_list.add("shortKey=" + shortKey);
        url_list.add("os=" + "android");
        url_list.add("client_key=" + "YOUR_CLIENT_KEY");

        try {
            // Sorting whole "name=value" strings puts "app=1" before "c=GOOGLE_PLAY" before
            // "did=…"; the signature is computed over this order.
            Collections.sort(url_list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The parameters are joined with no separator before signing, giving text like
        // "app=1c=GOOGLE_PLAYcountry_code=in…", and encoded as UTF-8.
        String signature = CPU.getClockData(getContext(), TextUtils.join("", url_list).getBytes(Charset.forName("UTF-8")), 0);
        // The query string keeps the order in which signatureList was built, joined by "&".
        StringBuilder buildurl = new StringBuilder("https://g-api.snackvideo.com/rest/bulldog/share/get?").append(TextUtils.join("&", signatureList));
        try {
            if (commonClassForAPI != null) {
                commonClassForAPI.callSnackVideoData(observer, buildurl.toString(), shortKey, "android", signature, "YOUR_CLIENT_KEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches one owner's stories from the graphql endpoint, using the cookies and dtsg key saved
     * at login. The stories are shown in a new adapter whose clicks go to fbStoryClick.
     */
    public void getFacebookUserStories(String userId) {
        fbpr_loading_bar.setVisibility(View.VISIBLE);
        AndroidNetworking.post("https://www.facebook.com/api/graphql/")
                .addHeaders("accept-language", "en,en-US;q=0.9,fr;q=0.8,ar;q=0.7")
                .addHeaders("cookie", SharePrefs.getInstance(getContext()).getString("fbCookies"))
                .addHeaders("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                .addHeaders("Content-Type", "application/json")
                .addBodyParameter("fb_dtsg", SharePrefs.getInstance(getContext()).getString("fbKey"))
                .addBodyParameter("variables", "{\"bucketID\":\"" + userId + "\",\"initialBucketID\":\"" + userId + "\",\"initialLoad\":false,\"scale\":5}")
                .addBodyParameter("doc_id", "2558148157622405")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("JsonResp- " + response);
                        fbpr_loading_bar.setVisibility(View.GONE);
                        try {
                            if (response != null) {
                                // Reads data.bucket.unified_stories; a missing key throws
                                // JSONException and leaves the grid as it was.
                                JSONObject dataObject = response.getJSONObject("data");
                                JSONObject meModel = dataObject.getJSONObject("bucket");
                                JSONObject storiesModel = meModel.getJSONObject("unified_stories");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<EdgesModel>() {
                                }.getType();
                                EdgesModel edgesModel = gson.fromJson(String.valueOf(storiesModel), listType);
                                NodeModel nodeModel = edgesModel.getEdgeModel().get(0);
                                List<MediaModel> storyList = nodeModel.getNodeDataModel().getAttachmentsList();
                                // The adapter gets every edge of the reply, not just the
                                // attachments of the first node.
                                storiesListAdapterFB = new FBStoriesListAdapter(getContext(), edgesModel.getEdgeModel(), VideoFragmentNew.this::fbStoryClick);
                                fbRVStories.setAdapter(storiesListAdapterFB);
                                storiesListAdapterFB.notifyDataSetChanged();
                                fbRVStories.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException | IndexOutOfBoundsException e) {
                            // An owner with no stories leaves the list as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        fbpr_loading_bar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Asks for up to 200 story owners of the logged-in account and refreshes the owner strip in
     * place through edgeModelList.
     */
    public void getFacebookUserData() {
        fbpr_loading_bar.setVisibility(View.VISIBLE);
        AndroidNetworking.post("https://www.facebook.com/api/graphql/")
                .addHeaders("accept-language", "en,en-US;q=0.9,fr;q=0.8,ar;q=0.7")
                .addHeaders("cookie", SharePrefs.getInstance(getContext()).getString("fbCookies"))
                .addHeaders("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                .addHeaders("Content-Type", "application/json")
                .addBodyParameter("fb_dtsg", SharePrefs.getInstance(getContext()).getString("fbKey"))
                .addBodyParameter("variables", "{\"bucketsCount\":200,\"initialBucketID\":null,\"pinnedIDs\":[\"\"],\"scale\":3}")
                .addBodyParameter("doc_id", "2893638314007950")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("JsonResp- " + response);
                        try {
                            if (response != null) {
                                JSONObject dataObject = response.getJSONObject("data");
                                JSONObject meModel = dataObject.getJSONObject("me");
                                JSONObject storiesModel = meModel.getJSONObject("unified_stories_buckets");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<EdgesModel>() {
                                }.getType();
                                EdgesModel edgesModel = gson.fromJson(String.valueOf(storiesModel), listType);

                                // An empty reply keeps the earlier owners instead of blanking the
                                // strip.
                                if (edgesModel.getEdgeModel().size() > 0) {
                                    edgeModelList.clear();
                                    edgeModelList.addAll(edgesModel.getEdgeModel());
                                    userListAdapterFB.notifyDataSetChanged();

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // These run even after a parse error, so the strip becomes visible even
                        // when it is empty.
                        fbRVUserList.setVisibility(View.VISIBLE);
                        fbpr_loading_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ANError anError) {
                        fbpr_loading_bar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * When a pager shows or hides this page, the preview resumes or pauses with it. Before the
     * first preview there is no player and nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.is_visible_to_user = isVisibleToUser;
        if (privious_player != null && isVisibleToUser) {

            privious_player.setPlayWhenReady(true);
        } else if (privious_player != null && !isVisibleToUser) {
            privious_player.setPlayWhenReady(false);
        }
    }

    /**
     * Pausing rather than releasing lets the preview resume later; setUserVisibleHint turns
     * playback back on when the page is shown again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
    }

    /**
     * Release frees the player's decoders and buffers; the fragment makes no further use of the
     * player after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (privious_player != null) {
            privious_player.release();
        }
    }

    /**
     * Request 100 returns from LoginActivity and 201 from LoginWithFB; only RESULT_OK is handled.
     * The try block also catches the exception thrown when a result comes back with no data
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

                String keyValue = data.getStringExtra("key");
                // Besides RESULT_OK, the saved login flag must be set before stories are loaded.
                if (SharePrefs.getInstance(getActivity()).getBoolean(SharePrefs.ISINSTALOGIN)) {
                    chkdownload_private_media.setChecked(true);
                    linlayout_insta_stories.setVisibility(View.VISIBLE);
                    callStoriesApi();
                }

            }

            if (requestCode == 201 && resultCode == Activity.RESULT_OK) {

                if (SharePrefs.getInstance(getActivity()).getBoolean("isFbLogin")) {
                    chkdownload_fbstories.setChecked(true);
                    linlayout_fb_stories.setVisibility(View.VISIBLE);
                    getFacebookUserData();
                }else {
                    // If the box was ticked, this change fires its listener, which hides the
                    // section.
                    chkdownload_fbstories.setChecked(false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
    }

    /**
     * The fragment registers itself as listener on each new player, but none of these player
     * events changes any state.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Do nothing.
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Do nothing.
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // Do nothing.
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Do nothing.
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Do nothing.
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        // Do nothing.
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Do nothing.
    }

    /**
     * Downloads the edges one at a time, starting at index i. Each completion moves i on and calls
     * this method again; with 3 edges the downloads run for i = 0, 1, 2, and when i reaches 3 the
     * batch closes and i goes back to 0.
     */
    public void DownloadAllInsta(List<Edge> edges) {
        if (iUtils.isNetworkConnected(getContext())) {
            progress_bar_insta_ind.setVisibility(View.VISIBLE);
            maindownloading = true;
            MyDownloadTask.DownloadListener downloadListener = new MyDownloadTask.DownloadListener() {
                @Override
                public void downloadProgress(int progress) {
                    progress_bar_insta_ind.setProgress(progress);

                }

                @Override
                public void downlodedFile(File outPutFile) {
                    Log.e("HHHHHHHHHHHHHH", "" + outPutFile.getAbsolutePath());
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outPutFile)));

                }

                @Override
                public void onDownloadComplete(boolean isDownloaded, int requestcode) {

                    // The index advances even when isDownloaded is false, so a failed file is
                    // skipped, not retried.
                    i += 1;
                    if (i < edges.size()) {

                        progress_bar_insta.setProgress(i);
                        if (edges.get(i).getNode().isIs_video()) {
                            // The label counts finished files: after the first of 3 completes it
                            // reads 1 out of 3 files. Its image or video word describes the next
                            // file, the one at the new index.
                            text_view_progress_insta.setText(getContext().getResources().getString(R.string.downloading) + " " + i + " Video File Out Of " + edges.size() + " Files");
                        } else {
                            text_view_progress_insta.setText(getContext().getResources().getString(R.string.downloading) + " " + i + " Image FileOut Of " + edges.size() + " Files");
                        }
                        progress_bar_insta_ind.setProgress(0);
                        progress_bar_insta_ind.setVisibility(View.GONE);
                        // Each call starts exactly one download, and that download's completion
                        // starts the next one.
                        DownloadAllInsta(edges);
                    } else {

                        progress_bar_insta.setVisibility(View.GONE);
                        progress_bar_insta_ind.setVisibility(View.GONE);
                        text_view_progress_insta.setVisibility(View.GONE);
                        i = 0;
                        maindownloading = false;
                        // With an ad ready, the gallery opening waits for the dismiss callback
                        // (which=1); without one only a toast is shown.
                        if (interstitial != null) {
                            if (!isimage) {
                                if (privious_player != null && privious_player.isPlaying()) {
                                    privious_player.stop();
                                }
                            }
                            which = 1;
                            interstitial.show((Activity) getContext());
                        } else {
                            Toasty.success(getContext().getApplicationContext(), getContext().getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                        }
                    }
                }

                @Override
                public void status(boolean show) {
                    // The batch shows its own bars, so the single-download overlay is left alone.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            };

            // Videos use their direct video URL; images use the last display resource, so of three
            // sizes the third is taken.
            if (edges.get(i).getNode().isIs_video()) {
                String url = edges.get(i).getNode().getVideo_url();
                new MyDownloadTask(getContext(), url, new Date().getTime() + "_video.mp4", 1, downloadListener).execute(true);
            } else {
                String url = edges.get(i).getNode().getDisplay_resources().get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                new MyDownloadTask(getContext(), url, new Date().getTime() + ".png", 1, downloadListener).execute(true);
            }
        } else {
            // The batch stops here; the next one starts from its first file.
            i = 0;
            maindownloading = false;
            Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * String version of DownloadAllInsta used by the FindData path. Whether a file is an image is
     * judged from its URL text (".jpg" or ".webp"), and it moves through the list with the same
     * shared index i.
     */
    public void DownloadAllInstaNew(List<String> edges) {
        if (iUtils.isNetworkConnected(getContext())) {
            progress_bar_insta_ind.setVisibility(View.VISIBLE);
            maindownloading = true;
            MyDownloadTask.DownloadListener downloadListener = new MyDownloadTask.DownloadListener() {
                @Override
                public void downloadProgress(int progress) {
                    progress_bar_insta_ind.setProgress(progress);

                }

                @Override
                public void downlodedFile(File outPutFile) {
                    Log.e("HHHHHHHHHHHHHH", "" + outPutFile.getAbsolutePath());
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outPutFile)));

                }

                @Override
                public void onDownloadComplete(boolean isDownloaded, int requestcode) {

                    // A failed file is skipped the same way as in DownloadAllInsta.
                    i += 1;
                    if (i < edges.size()) {

                        progress_bar_insta.setProgress(i);
                        // The label describes the next file; a URL with neither extension is
                        // counted as a video.
                        if (edges.get(i).contains(".jpg") || edges.get(i).contains(".webp")){
                            text_view_progress_insta.setText(getContext().getResources().getString(R.string.downloading) + " " + i + " Image FileOut Of " + edges.size() + " Files");
                        } else {
                            text_view_progress_insta.setText(getContext().getResources().getString(R.string.downloading) + " " + i + " Video File Out Of " + edges.size() + " Files");
                        }
                        progress_bar_insta_ind.setProgress(0);
                        progress_bar_insta_ind.setVisibility(View.GONE);
                        DownloadAllInstaNew(edges);
                    } else {

                        progress_bar_insta.setVisibility(View.GONE);
                        progress_bar_insta_ind.setVisibility(View.GONE);
                        text_view_progress_insta.setVisibility(View.GONE);
                        i = 0;
                        maindownloading = false;
                        if (interstitial != null) {
                            if (!isimage) {
                                if (privious_player != null && privious_player.isPlaying()) {
                                    privious_player.stop();
                                }
                            }
                            which = 1;
                            interstitial.show((Activity) getContext());
                        } else {
                            Toasty.success(getContext().getApplicationContext(), getContext().getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                            // Called without a null check, so this path expects pd to have been
                            // created by the Instagram branch of startDownload.
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            Intent intent = new Intent(getContext(), FragmentActivity.class);
                            intent.putExtra("which", 1);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void status(boolean show) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            };

            // The URL alone decides the saved name: ".png" for .jpg or .webp links, "_video.mp4"
            // for everything else.
            if (edges.get(i).contains(".jpg") || edges.get(i).contains(".webp")) {
                String url = edges.get(i);
                new MyDownloadTask(getContext(), url, new Date().getTime() + ".png", 1, downloadListener).execute(true);
            } else {
                String url = edges.get(i);
                new MyDownloadTask(getContext(), url, new Date().getTime() + "_video.mp4", 1, downloadListener).execute(true);
            }
            // The FindData path can enter without closing the dialog, so it is dismissed once the
            // first file has started.
            if (pd.isShowing()) {
                pd.dismiss();
            }
        } else {
            // The batch stops here; the next one starts from its first file.
            i = 0;
            maindownloading = false;
            Toast.makeText(getContext(), "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Loads the clicked owner's story feed by numeric user pk; the reply reaches
     * storyDetailObserver.
     */
    @Override
    public void userListClick(int pos, TrayModel modelDataList) {
        callStoriesDetailApi(String.valueOf(modelDataList.getUser().getPk()));
    }

    /**
     * Media type 2 is handled as video using its first video version; any other type uses the
     * first image candidate. Both choices take the first list entry.
     */
    @Override
    public void storyClick(int storyPos, ItemModel model) {
        if (model.getMedia_type() == 2) {
            maindownloarUrl = model.getVideo_versions().get(0).getUrl();
            playVideo(maindownloarUrl);
            // isimage is set after playback starts, so setPlayer still sees the earlier value when
            // it decides whether to stop the old player.
            isimage = false;
        } else {
            photomaindownloarUrl = model.getImage_versions2().getCandidates().get(0).getUrl();
            showImage(photomaindownloarUrl);
            isimage = true;
        }
    }

    /**
     * Loads the chosen owner's stories using the id of the node's data.
     */
    @Override
    public void fbUserListClick(int pos, NodeModel node) {
        getFacebookUserStories(node.getNodeDataModel().getId());
    }

    /**
     * Only the node's first attachment is used. A __typename of "Video" in any letter case picks
     * the HD playable URL; anything else picks the preview image uri.
     */
    @Override
    public void fbStoryClick(int pos, NodeModel modelDataList) {
        if (modelDataList.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().get__typename().equalsIgnoreCase("Video")) {
            maindownloarUrl = modelDataList.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPlayable_url_quality_hd();
            playVideo(maindownloarUrl);
            isimage = false;
        } else {
            photomaindownloarUrl = modelDataList.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage().get("uri").getAsString();
            showImage(photomaindownloarUrl);
            isimage = true;
        }
    }

    /**
     * Sends the tweet id to the external resolver service; the reply reaches observertwitter.
     */
    private void callGetTwitterData(String id) {
        if (commonClassForAPI != null) {
            commonClassForAPI.callTwitterApi(observertwitter, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", id);
        }

    }

    /**
     * One observer instance is reused for every request.
     */
    private DisposableObserver<TwitterResponse> observertwitter = new DisposableObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse response) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            try {
                maindownloarUrl = response.getVideos().get(0).getUrl();
                // If the first entry is typed "image", its URL is sent to the preview; otherwise
                // the last entry is used, so of three video variants the third plays.
                if (response.getVideos().get(0).getType().equals("image")) {
                    playVideo(maindownloarUrl);
                } else {
                    maindownloarUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();
                    playVideo(maindownloarUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    };

    private void callDownload(String url) {
        String newUrl = getUrlWithoutParameters(url) + "?__a=1";
        try {

            if (commonClassForAPI != null) {
                // The cookie header is built from the saved values, like "ds_user_id=1;
                // sessionid=abc".
                commonClassForAPI.callResult(instaObserver, newUrl, "ds_user_id=" + SharePrefs.getInstance(getContext()).getString(SharePrefs.USERID) + "; sessionid="
                        + SharePrefs.getInstance(getContext()).getString(SharePrefs.SESSIONID));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the story tray with the saved session cookie. The spinner shown here is hidden by
     * storyObserver on every outcome.
     */
    private void callStoriesApi() {
        try {
            if (new Utils(getContext()).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    pr_loading_bar.setVisibility(View.VISIBLE);
                    commonClassForAPI.getStories(storyObserver, "ds_user_id=" + SharePrefs.getInstance(getContext()).getString(SharePrefs.USERID) + "; sessionid="
                            + SharePrefs.getInstance(getContext()).getString(SharePrefs.SESSIONID));
                }
            } else {

                Utils.setToast(getContext(), "No Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one owner's reel with the saved session cookie; storyDetailObserver hides the
     * spinner again.
     */
    private void callStoriesDetailApi(String userId) {
        try {
            if (new Utils(getActivity()).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    pr_loading_bar.setVisibility(View.VISIBLE);
                    commonClassForAPI.getFullDetailFeed(storyDetailObserver, userId, "ds_user_id=" + SharePrefs.getInstance(getActivity()).getString(SharePrefs.USERID)
                            + "; sessionid=" + SharePrefs.getInstance(getActivity()).getString(SharePrefs.SESSIONID));
                }

            } else {

                Utils.setToast(getActivity(), "No Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A post with several children asks before a batch download. A single post previews its video,
     * or shows its largest-listed image when it is not a video.
     */
    private DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject response) {

            try {
                Log.e("onNext: ", response.toString());
                Type listType = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel model = (ResponseModel) new Gson().fromJson(response.toString(), listType);
                EdgeSidecarToChildren root = model.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                if (root != null) {
                    // The dialog is closed before the confirm dialog so the two are not stacked;
                    // the single-media path closes it inside playVideo or showImage.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }

                    List<Edge> edgeArrayList = root.getEdges();
                    if (edgeArrayList.size() > 1) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                progress_bar_insta.setVisibility(View.VISIBLE);
                                text_view_progress_insta.setVisibility(View.VISIBLE);
                                // The bar maximum is the child count, and DownloadAllInsta moves
                                // it on one per finished file.
                                progress_bar_insta.setMax(edgeArrayList.size());
                                progress_bar_insta.setProgress(0);
                                text_view_progress_insta.setText(getContext().getResources().getString(R.string.downloading) + " " + "0 File");
                                DownloadAllInsta(edgeArrayList);
                                dialog.cancel();
                            }

                        });

                        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = alert.create();
                        dialog.setTitle("There are total " + edgeArrayList.size() + " files available in this link, Download all?");
                        dialog.show();
                    }
                } else {
                    if (model.getGraphql().getShortcode_media().isIs_video()) {
                        maindownloarUrl = model.getGraphql().getShortcode_media().getVideo_url();
                        playVideo(maindownloarUrl);

                    } else {
                        // isimage is set before showImage so the save buttons pick the image link.
                        isimage = true;
                        // The last display resource is taken, as in DownloadAllInsta.
                        photomaindownloarUrl = model.getGraphql().getShortcode_media().getDisplay_resources().get(model.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        showImage(photomaindownloarUrl);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A failed request is reported with the private-account message.
        @Override
        public void onError(Throwable e) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.instaprivate), Toast.LENGTH_LONG, true).show();
            Toasty.error(getContext().getApplicationContext(), getContext().getResources().getString(R.string.instaprivate), Toast.LENGTH_LONG, true).show();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * A new adapter is built for each tray reply; clicks go to userListClick.
     */
    private DisposableObserver<StoryModel> storyObserver = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel model) {
            RVUserList.setVisibility(View.VISIBLE);
            pr_loading_bar.setVisibility(View.GONE);
            try {
                userListAdapter = new UserListAdapter(getActivity(), model.getTray(), VideoFragmentNew.this::userListClick);
                RVUserList.setAdapter(userListAdapter);
                userListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            pr_loading_bar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            pr_loading_bar.setVisibility(View.GONE);
        }
    };

    /**
     * A new adapter is built for each reel reply; clicks go to storyClick.
     */
    private DisposableObserver<FullDetailModel> storyDetailObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel model) {
            RVStories.setVisibility(View.VISIBLE);
            pr_loading_bar.setVisibility(View.GONE);
            try {
                storiesListAdapter = new StoriesListAdapter(getActivity(), model.getReel_feed().getItems(), VideoFragmentNew.this::storyClick);
                RVStories.setAdapter(storiesListAdapter);
                storiesListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            pr_loading_bar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            pr_loading_bar.setVisibility(View.GONE);
        }
    };

    /**
     * Reads photo.main_mv_urls[0].url and previews it. It is also reached from GetSnackVideo
     * through getUrlData, so this result replaces the mp4Url that GetSnackVideo set.
     */
    private DisposableObserver<JsonObject> observer = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject response) {
            try {
                JsonArray mediaUrl = response.get("photo").getAsJsonObject().get("main_mv_urls").getAsJsonArray();
                maindownloarUrl = mediaUrl.get(0).getAsJsonObject().get("url").getAsString();

                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // An empty URL leaves the preview unchanged; pd was already closed above.
                if (!maindownloarUrl.equals("")) {
                    playVideo(maindownloarUrl);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(Throwable e) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Callback from FbVideoDownloader. An empty string only closes the progress dialog.
     */
    @Override
    public void sendLink(String url) {

        if (url.isEmpty() && url.equals(""))
            pd.dismiss();
        else {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            try {
                Log.e("ContentValues", "Bingo\n" + url);
                maindownloarUrl = url;
                playVideo(maindownloarUrl);
            } catch (NullPointerException e) {
                e.printStackTrace();

                iUtils.ShowToast(getContext(), "Something went wrong!");
                pd.dismiss();
            }
        }
    }

    /**
     * Fetches the page and takes the JSON assigned to __initProps__ in its first script, then
     * previews detail.video_info.video_url. A failed fetch leaves doc null, and the resulting
     * exception is caught and only printed.
     */
    public class DownloadHeloVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                // The fetch runs on the task's background thread; onPostExecute then gets the
                // Document on the UI thread.
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;

        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                String insta = result.html();
                // Logs the HTML in 1000-character pieces. For a length of 2500 the loop runs for i
                // = 0, 1, 2 and prints 0–1000, 1000–2000 and 2000–2500; for exactly 2000 the last
                // piece is empty.
                for (int i = 0; i <= insta.length() / 1000; i++) {
                    int start = i * 1000;
                    int end = ((i + 1) * 1000);
                    if (end > insta.length()) {
                        end = insta.length();
                    }
                    Log.e("MAINInsta", insta.substring(start, end));
                }

                String data = result.select("script").get(0).html();
                // "var __initProps__ = " is 20 characters long, so +20 starts at the JSON;
                // everything up to the end of the script is parsed.
                String json = data.substring(data.indexOf("var __initProps__ = ") + 20, data.length());
                Log.e("HHHH", json);
                try {
                    JSONObject videoInfo = new JSONObject(json).getJSONObject("detail").getJSONObject("video_info");
                    Log.e("Video", videoInfo.getString("video_url"));
                    String videoUrl = videoInfo.getString("video_url");
                    maindownloarUrl = videoUrl;
                    playVideo(videoUrl);
                } catch (JSONException e) {
                    Log.e("Exception", e.toString());
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Previews the content of the page's og:video meta tag. With no such tag, first() returns null
     * and the null pointer path shows a toast.
     */
    public class GetInstagramVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ContentValues", "doInBackground: Error");
            }
            return doc;

        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("meta[property=\"og:video\"]");
                String src = media.first().attr("content");
                Log.e("ContentValues", result.title() + "\n" + src);
                maindownloarUrl = src;
                playVideo(src);
            } catch (NullPointerException e) {
                e.printStackTrace();

                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Same og:video scrape as GetInstagramVideo.
     */
    public class GetFacebookVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;

        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("meta[property=\"og:video\"]");
                String src = media.first().attr("content");
                Log.e("ContentValues", result.title() + "\n" + src);
                maindownloarUrl = src;
                playVideo(src);
            } catch (NullPointerException e) {
                e.printStackTrace();

                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Same og:video scrape; used for links containing "sharechat.com".
     */
    public class GetShareChatVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;

        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("meta[property=\"og:video\"]");
                String src = media.first().attr("content");
                Log.e("ContentValues", result.title() + "\n" + src);
                maindownloarUrl = src;
                playVideo(src);
            } catch (NullPointerException e) {
                e.printStackTrace();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }


    /**
     * Finds the window.data object with pattern, parses it and previews its video_url. If no match
     * is found, match stays "", and parsing "" throws a JSONException, which is caught.
     */
    public class GetLikeeVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");

                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Matcher m = pattern.matcher(result.toString());
                String match = "";
                while (m.find()) {
                    // replaceFirst treats its first argument as a regular expression, so the dot
                    // in "window.data" matches any character. The second replace removes every
                    // semicolon in the match, not just the last one.
                    match = m.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                JSONObject data = new JSONObject(match);
                String url = data.getString("video_url");
                // Every "_4" in the URL is removed: ".../abc_4.mp4" becomes ".../abc.mp4".
                maindownloarUrl = url.replace("_4", "");
                Log.e("ContentValues", "Likee\n" + maindownloarUrl);
                playVideo(maindownloarUrl);
            } catch (NullPointerException | JSONException e) {
                e.printStackTrace();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Finds the script that sets window.__INITIAL_STATE__. It keeps sharePhoto.mp4Url, then hands
     * shortUrl to getUrlData, whose observer previews the link and closes pd.
     */
    public class GetSnackVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {
            try {
                String json = "";
                for (Element script : result.select("script")) {
                    String data = script.data();
                    if (data.contains("window.__INITIAL_STATE__")) {
                        // Takes the text from the first "{" up to the first "};" and adds back the
                        // closing brace: for "= {"a":{"b":1}};" the cut gives {"a":{"b":1} and the
                        // appended "}" completes it.
                        json = data.substring(data.indexOf("{"), data.indexOf("};")) + "}";
                        break;
                    }
                }
                if (!json.equals("")) {
                    try {
                        JSONObject data = new JSONObject(json);
                        maindownloarUrl = data.getJSONObject("sharePhoto").getString("mp4Url");
                        String shortUrl = data.getString("shortUrl");
                        getUrlData(shortUrl);
                        // Returning here leaves pd open for the observer of getUrlData to dismiss.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // No state or no lookup: nothing will dismiss the dialog but this.
                if (pd.isShowing())
                    pd.dismiss();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            } catch (NullPointerException e) {
                e.printStackTrace();
                if (pd.isShowing())
                    pd.dismiss();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Previews og:video and falls back to og:video:url when the first tag is missing or empty.
     */
    public class GetRoposooVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("meta[property=\"og:video\"]");
                String src = (media.isEmpty() ? "" : media.first().attr("content"));
                maindownloarUrl = src;
                if (maindownloarUrl == null || maindownloarUrl.equals("")) {
                    Elements media1 = result.select("meta[property=\"og:video:url\"]");
                    // When neither tag exists, first() returns null and the null pointer path
                    // shows a toast.
                    maindownloarUrl = media1.first().attr("content");
                }
                if (!maindownloarUrl.equals("")) {
                    Log.e("ContentValues", "ROPOSO\n" + maindownloarUrl);
                    playVideo(maindownloarUrl);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Previews og:video:secure_url. An empty content value keeps the earlier maindownloarUrl,
     * which is then played again.
     */
    public class GetChingariVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("meta[property=\"og:video:secure_url\"]");
                String src = media.first().attr("content");
                if (!src.equals("")) {
                    maindownloarUrl = src;
                }
                Log.e("ContentValues", "JOSH" + maindownloarUrl);
                playVideo(maindownloarUrl);
            } catch (NullPointerException e) {
                e.printStackTrace();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Reads the __NEXT_DATA__ script and previews props.pageProps.video.videoUrl; any missing key
     * is caught as a JSONException.
     */
    public class GetMitronVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("script[id=\"__NEXT_DATA__\"]");
                String json = media.first().html();
                // An empty script leaves maindownloarUrl as it was, and that earlier link is
                // played.
                if (!json.equals("")) {
                    String src = new JSONObject(json).getJSONObject("props").getJSONObject("pageProps").getJSONObject("video").getString("videoUrl");
                    maindownloarUrl = String.valueOf(src);
                }
                Log.e("ContentValues", "JOSH" + maindownloarUrl);
                playVideo(maindownloarUrl);
            } catch (NullPointerException | JSONException e) {
                e.printStackTrace();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }

    /**
     * Same __NEXT_DATA__ scrape, reading props.pageProps.detail.data.mp4_url.
     */
    public class GetJoshVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            try {
                Elements media = result.select("script[id=\"__NEXT_DATA__\"]");
                String json = media.first().html();
                if (!json.equals("")) {
                    String src = new JSONObject(json).getJSONObject("props").getJSONObject("pageProps").getJSONObject("detail").getJSONObject("data").getString("mp4_url");
                    maindownloarUrl = String.valueOf(src);

                }
                Log.e("ContentValues", "JOSH" + maindownloarUrl);
                playVideo(maindownloarUrl);
            } catch (NullPointerException | JSONException e) {
                e.printStackTrace();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
        }
    }


    /**
     * Fetches the page and hands the src of the first video tag that has a non-empty src to
     * readVid.
     */
    public class GetTikTokVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
                Log.e("ContentValues", "gfjkhglkijhlkjhl;lklkjh;ljh" + doc.html());
                Log.d("ContentValues", "gfjkhglkijhlkjhl;lklkjh;ljh");
            } catch (IOException e) {
                e.printStackTrace();
                // pd is dismissed from the background thread here because this task has no other
                // place that closes it on failure.
                if (pd.isShowing())
                    pd.dismiss();
                Log.d("ContentValues", "doInBackground: Error");

            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document result) {

            String insta = result.html();
            for (int i = 0; i <= insta.length() / 1000; i++) {
                int start = i * 1000;
                int end = ((i + 1) * 1000);
                if (end > insta.length()) {
                    end = insta.length();
                }
                Log.e("MAINInsta", insta.substring(start, end));
            }


            Elements mediasource = result.getElementsByTag("video");
            for (Element mediaelement : mediasource) {
                Log.e("FOUND Content: ", mediaelement.attr("src"));
                String mediatype = mediaelement.attr("src");
                // A video tag without a src gives "", which fails this test, and the loop moves to
                // the next tag.
                if (!mediatype.isEmpty() || !mediatype.equals("")) {
                    downloarUrl = mediatype;
                    readVid(downloarUrl);
                    break;
                }
            }


        }
    }

    /**
     * Scans one HTML snapshot from the WebView bridge for a video tag source and passes it to
     * readVid on the UI thread. It closes the dialog once a scan has found a source.
     */
    class DownloadVideoFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared before each scan, so the check in onPostExecute reflects what this scan
            // found.
            downloarUrl = null;
        }


        @Override
        protected String doInBackground(String... link) {

            try {
                // The bridge passes markup, not a URL, so it is parsed in place and nothing is
                // fetched.
                Document doc = Jsoup.parse(link[0]);

                Elements mediasource = doc.getElementsByTag("video");
                for (Element mediaelement : mediasource) {
                    Log.e("FOUND Content: ", mediaelement.attr("src"));

                    String mediatype = mediaelement.attr("src");
                    if (!mediatype.isEmpty() || !mediatype.equals("")) {
                        downloarUrl = mediatype;

                        if (first) {
                            Log.e("FOUND Second: ", mediaelement.attr("src"));
                            // readVid itself starts a new thread; it is posted to the UI thread
                            // only to leave this worker quickly.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    readVid(downloarUrl);
                                }
                            });
                            break;
                        } else {
                            first = false;
                        }


                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ContentValues", "Error;lklkjh;ljh" + e.toString());
            }

            return null;
        }


        @SuppressLint("RestrictedApi")
        @Override
        protected void onPostExecute(String file_url) {
            // A found source blanks the page, closes the dialog and stops the polling; when
            // nothing was found the dialog and polling keep going.
            if (dialog.isShowing() && !(downloarUrl == null)) {
                mWebView.loadUrl("about:blank");
                dialog.dismiss();
                handler.removeCallbacks(runnable);
            }

        }

    }

    /**
     * HTML scan for the HeloDownloader dialog. Unlike DownloadVideoFromURL, it plays the found
     * source directly as maindownloarUrl.
     */
    class DownloadVideoFromURLHelo extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downloarUrl = null;
        }


        @Override
        protected String doInBackground(String... link) {

            try {
                Document doc = Jsoup.parse(link[0]);

                Elements mediasource = doc.getElementsByTag("video");
                for (Element mediaelement : mediasource) {
                    Log.e("FOUND Content: ", mediaelement.attr("src"));

                    String mediatype = mediaelement.attr("src");
                    if (!mediatype.isEmpty() || !mediatype.equals("")) {
                        downloarUrl = mediatype;
                        if (first) {
                            Log.e("FOUND Second: ", mediaelement.attr("src"));
                            // The field is written before posting, because playVideo plays
                            // maindownloarUrl.
                            maindownloarUrl = downloarUrl;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playVideo(maindownloarUrl);
                                }
                            });
                            break;
                        } else {
                            first = false;
                        }


                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ContentValues", "Error;lklkjh;ljh" + e.toString());
            }

            return null;
        }


        @SuppressLint("RestrictedApi")
        @Override
        protected void onPostExecute(String file_url) {
            // Ends the Helo dialog and its polling once a source was found in this scan.
            if (dialogHelo.isShowing() && !(downloarUrl == null)) {
                mWebViewHelo.loadUrl("about:blank");
                dialogHelo.dismiss();
                handlerHelo.removeCallbacks(runnableHelo);
            }


        }

    }

    /**
     * Bridge object that the WebView exposes as HtmlViewer; page script calls showHTML with the
     * HTML it collected.
     */
    public class MyJavaScriptInterface {

        private Context ctx;
        /**
         * The latest snapshot; onPageStarted clears it for each new navigation.
         */
        public String html;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            this.html = html;
            if (html != null && !html.isEmpty()) {
                Log.e("HereHHHHHHH", this.html);
                new DownloadVideoFromURL().execute(this.html);
            }
        }

    }

    /**
     * Bridge for the Helo dialog; each non-empty snapshot starts a DownloadVideoFromURLHelo scan.
     */
    public class MyJavaScriptInterfaceHelo {

        private Context ctx;
        public String html;

        MyJavaScriptInterfaceHelo(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            this.html = html;
            if (html != null && !html.isEmpty()) {
                Log.e("HereHHHHHHH", this.html);
                new DownloadVideoFromURLHelo().execute(this.html);
            }
        }

    }

    /**
     * Sends the link to the app's downloader API on a background task; the reply is handled in
     * PostDataAsync.onPostExecute.
     */
    void DownloadNow(String Rurl) {

        new PostDataAsync().execute(Rurl);
    }

    /**
     * Posts the link as form field "url" to the services/downloader_api.php path under
     * Utils.APIURL and previews the VideoUrl of the first entry in the reply's VideoResult array.
     */
    public class PostDataAsync extends AsyncTask<String, Void, String> {
        public AsyncResponse delegate = null;

        @Override
        protected String doInBackground(String... params) {
            String postReceiverUrl = params[0];
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create("{\"url\":\"" + postReceiverUrl + "\"}", JSON);

            RequestBody formBody = new FormBody.Builder()
                    .add("url", postReceiverUrl)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(com.application.tamilstatusdp.downloader.utils.Utils.APIURL + "/services/downloader_api.php")
                    .post(formBody)
                    .build();
            try {
                Response responses = client.newCall(request).execute();
                // The body is read in full as a string. An IOException returns null, and new
                // JSONObject(null) in onPostExecute then throws into the outer catch.
                String jsonData = responses.body().string();
                return jsonData;

            } catch (IOException e) {
                e.printStackTrace();

                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                ApiResultModel apiResultModel = new ApiResultModel();
                List<VideoResultModel> mainObject = new ArrayList<VideoResultModel>();
                JSONObject jObject = new JSONObject(result);
                JSONArray jResult = jObject.getJSONArray("VideoResult");
                try {
                    jObject.getBoolean("InternalDownload");
                } catch (Exception e) {

                }

                // Every listed key is read with getString, so an entry that lacks one throws a
                // JSONException and the whole reply ends in the error toast.
                for (int i = 0; i < jResult.length(); i++) {
                    JSONObject video = jResult.getJSONObject(i);
                    VideoResultModel videoResultModel = new VideoResultModel();
                    videoResultModel.setAudioUrl(video.getString("AudioUrl"));
                    videoResultModel.setFileSize(video.getString("FileSize"));
                    videoResultModel.setQuality(video.getString("Quality"));
                    videoResultModel.setServiceName(video.getString("ServiceName"));
                    videoResultModel.setTitle(video.getString("Title"));
                    videoResultModel.setVideoUrl(video.getString("VideoUrl"));
                    videoResultModel.setThumbnil(video.getString("thumbnil"));
                    mainObject.add(videoResultModel);
                }
                apiResultModel.setVideoResult(mainObject);
                apiResultModel.setStatus(jObject.getString("Status"));


                if (pd.isShowing())
                    pd.dismiss();
                try {
                    // An empty VideoResult array makes get(0) throw IndexOutOfBoundsException,
                    // which falls through to the outer catch and its toast.
                    maindownloarUrl = mainObject.get(0).getVideoUrl();
                    Log.e("ContentValues", "Likee\n" + maindownloarUrl);
                    playVideo(maindownloarUrl);
                } catch (NullPointerException e) {
                    e.printStackTrace();

                    iUtils.ShowToast(getContext(), "Something went wrong!");
                }
            } catch (Exception e) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }

        }

    }

    /**
     * Switches the preview area to the image view, stops a playing video and loads the image with
     * Glide. It also reveals the save and share buttons.
     */
    public void showImage(String url) {
        if (pd != null && pd.isShowing())
            pd.dismiss();
        Log.e("Bingooooo", url + "");
        shareview.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (privious_player != null && privious_player.isPlaying()) {
            privious_player.stop();
        }
        Glide.with(getContext()).load(url).into(imageView);
    }

    /**
     * Switches the preview area to the player and plays maindownloarUrl. The url argument is only
     * logged, so callers set the field first.
     */
    public void playVideo(String url) {
        if (pd != null && pd.isShowing())
            pd.dismiss();
        Log.e("Bingooooo", url + "");
        shareview.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        setPlayer(maindownloarUrl);
    }

    /**
     * Creates a fresh player for every preview; the old one is released.
     */
    public void setPlayer(String maindownloarUrl) {
        // A playing player is stopped only when isimage is false; release below happens in either
        // case.
        if (!isimage) {
            if (privious_player != null && privious_player.isPlaying()) {
                privious_player.stop();
            }
        }
        if (privious_player != null) {
            privious_player.release();
        }
        // Default track selection; the progressive source below serves plain file URLs such as mp4
        // links.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(getContext(),
                        Util.getUserAgent(getContext(), "TikTok"));
        // This is the MediaSource representing the media to be played.
        MediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(maindownloarUrl));

        // Prepare the player with the source.
        player.prepare(mediaSource);
        // Repeat-all loops the single clip for as long as the preview is shown.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(this);

        // Attach player to the output.
        playerView.setPlayer(player);
        // Start the playback.
        player.setPlayWhenReady(true);
        // Stored so the next preview, the lifecycle callbacks and the download completions can
        // reach this player.
        privious_player = player;
    }

    /**
     * On a new thread, reads the page at downloarUrl line by line until a line contains "vid:",
     * then builds the play link and previews it on the UI thread. If "vid:" starts at index 10,
     * characters 14 to 45 are taken. The url argument is not read; downloarUrl is.
     */
    public void readVid(String url) {

        new Thread(new Runnable() {
            public void run() {
                ArrayList<String> videoList = new ArrayList<String>();

                try {
                    URL myURL = new URL(downloarUrl);
                    HttpURLConnection connection = (HttpURLConnection) myURL.openConnection();
                    // A 60-second connect timeout; read time is not limited here.
                    connection.setConnectTimeout(60 * 1000);

                    BufferedReader r = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = r.readLine()) != null) {
                        videoList.add(line);
                        if (line.contains("vid:")) {
                            // The line carries the video id straight after "vid:"
                            Log.e("MyTag", line);
                            int primary = line.indexOf("vid:");
                            String vidLink = line.substring(primary + 4, (primary + 36));
                            Log.e("VID", vidLink);
                            String videoLink = mainvidurl + vidLink + ticsecond;
                            maindownloarUrl = videoLink;

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playVideo(maindownloarUrl);
                                }
                            });


                            // Returning leaves the reader open, so the close call below runs only
                            // when the page contains no "vid:" line.
                            return;

                        }
                    }
                    r.close();


                } catch (Exception e) {
                    Log.d("MyTag", e.toString());
                }
            }
        }).start();

    }

    /**
     * Fetches a mobile page, reads the article id from its fifth script element and opens the
     * detail page through HeloDownloader.
     */
    public class GetHeloVideo extends AsyncTask<String, Void, Document> {
        Document doc;

        @Override
        protected Document doInBackground(String... urls) {
            try {
                doc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                iUtils.ShowToast(getContext(), "Something went wrong!");
            }
            return doc;

        }

        @Override
        protected void onPostExecute(Document result) {
            if (pd.isShowing())
                pd.dismiss();
            // A failed fetch was already reported, and a page with fewer scripts names no article.
            if (result == null) return;
            // get(4) below needs at least five script elements.
            if (result.select("script").size() < 5) {
                iUtils.ShowToast(getContext(), "Something went wrong!");
                return;
            }


            String insta = result.html();
            for (int i = 0; i <= insta.length() / 1000; i++) {
                int start = i * 1000;
                int end = ((i + 1) * 1000);
                if (end > insta.length()) {
                    end = insta.length();
                }
                Log.e("MAINInsta", insta.substring(start, end));
            }


            String data = result.select("script").get(4).html();

            // indexOf gives -1 when the key is missing, so the substring below starts at index 12
            // of the script text.
            int primary = data.indexOf("\"articleId\":");

            Log.e("SSSSSSSSS", data);
            Log.e("Position", "" + primary);


            // The key "articleId": is 12 characters, so +13 also skips the character after the
            // colon, and 19 characters are kept. A key at index 100 gives characters 113 to 131.
            String vidLink = data.substring(primary + 13, (primary + 32));
            Log.e("VID", vidLink);
            String videoLink = "https://www.helo-app.com/explore/en/detail/" + vidLink;
            Log.e("New Link Video", videoLink);
            // HeloDownloader opens the detail page in the polling WebView, whose scan then plays
            // the video.
            HeloDownloader(videoLink);
        }
    }


}
