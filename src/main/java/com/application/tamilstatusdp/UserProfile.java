/*
 * Shows one user's profile screen, choosing between the signed-in user's own profile and someone
 * else's by comparing the intent's "uid" extra with the Firebase user id. onCreate binds the
 * header views and picks that mode, seeds the follow state from the local DataBaseHelper table and
 * asks the server for profile details through getUserDetails. It also wires the share,
 * settings/report, follow and edit actions, loads an adaptive banner ad and puts a single
 * UserAllStatus page into the ViewPager. As the app bar collapses, a compact top row fades in and
 * out. Follow toggles and reports update the UI or local table first and then send the change
 * through the Retrofit MovieServiceOld calls.
 */
package com.application.tamilstatusdp;

import es.dmoral.toasty.Toasty;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.Fragments.MainImageNew;
import com.application.tamilstatusdp.Fragments.UserAllStatus;
import com.application.tamilstatusdp.Fragments.VideoFeed;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.downloader.Utils;
import com.application.tamilstatusdp.models.UserDetail;
import com.application.tamilstatusdp.newpackages.iUtils;
import com.application.tamilstatusdp.ui.CircleImageView;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.ShareUtil;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfile extends AppCompatActivity {


    CollapsingToolbarLayout collapsingToolbarLayout;
    LinearLayout shareapp,shareapptop,setting,settingtop,reportp,report_topp;
    ImageView settingimage,settingtopimage,followtop;
    CircleImageView userimage;
    CircleImageView edit;
    Toolbar toolbar;
    TextView username,username_top;
    TextView userstatus;
    TextView totalpost;
    TextView totallikes;
    TextView totalshares;
    TextView followers,following;
    /**
     * Counters copied from the last UserDetail reply; they are shown through
     * UserStatus.prettyCount and not read anywhere else in this class.
     */
    int total_post,total_like,total_share,total_followers,total_following;
    /**
     * True only when the profile belongs to another user. It makes the settings buttons open the
     * report dialog instead of SettingActivity.
     */
    boolean activereport = false;
    /**
     * Report category picked in the open report dialog, from 1 to 5. Both dialogs reset it to 1
     * when they open and share this one field.
     */
    int report_type = 1;
    /**
     * uid is the profile being shown and is never null after onCreate. uname starts as the app
     * name and is replaced by the user's name once it is known.
     */
    String uid = "",uname = "";
    /**
     * Both services are built in onCreate from separate RetrofitManager instances; every request
     * method below goes through movieService.
     */
    private MovieServiceOld movieService,cachedmovieservice;
    private RetrofitManager retrofitManager;
    SharedPreferences sp;
    DataBaseHelper dataBaseHelper;
    FrameLayout follow;
    Intent intent;
    CircleImageView userimagetop;
    ImageView imageBack;
    /**
     * Length in milliseconds of each fade of the compact top row.
     */
    private static final int ALPHA_ANIMATIONS_DURATION              = 200;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS     = 0.3f;
    ViewPagerAdapter adapter;
    MainImageNew allImage;
    VideoFeed allVideo;
    UserAllStatus allStatus;
    FloatingActionButton fab;
    public static final int version = 1;
    static int fabPosition = 1;
    private FirebaseAuth mAuth;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.8f;
    TextView followtxt;
    /**
     * Details of the user whose header is on screen; s_user_uid alone always holds the signed-in
     * user's id, or an empty string.
     */
    String s_user_uid,s_user_image,s_user_name,s_user_status,s_user_mobile;
    FirebaseUser user;
    /**
     * Category id from the intent's "cat" extra, defaulting to 1; it only selects catname.
     */
    int cat;
    String catname;
    private View contentView;
    /**
     * Tracks whether the top row was last faded in, so handleToolbarTitleVisibility starts a fade
     * only when the state changes and not on every offset callback.
     */
    private boolean mIsTheTitleVisible          = false;
    private boolean mIsTheTitleContainerVisible = true;

   /**
    * Compact row with image, name and buttons that appears when the toolbar is collapsed.
    */
   ConstraintLayout topview;

   /**
    * Pager adapter that keeps fragments and their tab titles in two parallel lists, so index i of
    * each list describes the same page.
    */
   public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment>        mFragmentList     = new ArrayList<>();
        private final List<String>          mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Adds to both lists together so they stay the same length. Pages must be added before the
         * adapter is handed to the ViewPager.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager, which only asks for 0 to getCount() minus 1; any
            // other index throws from the list.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds the only page, a UserAllStatus fragment for the profile's uid, so this runs after
     * onCreate has resolved uid.
     */
    private void addTabs(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        allStatus = new UserAllStatus();
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        // The fragment receives the profile id and a follow flag that is always false here.
        bundle.putBoolean("follow",false);
        allStatus.setArguments(bundle);
    adapter.addFrag(allStatus,getResources().getString(R.string.home));
    viewPager.setAdapter(adapter);
}

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels, the unit the adaptive banner expects; for
        // example 1080 px at density 2.625 gives 411.4, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Returns an anchored banner size whose height depends on this width and the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        toolbar =  findViewById(R.id.toolbar);
        // The toolbar becomes the action bar but shows neither home icon nor title; the names are
        // shown by the collapsing layout and the top row instead.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // The app name is the placeholder title until a user name arrives from prefs or the
        // server.
        uname = getResources().getString(R.string.app_name);
        username_top = findViewById(R.id.user_name_top);
        username_top.setText(uname);
        imageBack = findViewById(R.id.backimage);
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The collapsing title is set now only for a signed-in user; both profile branches below
        // set it again later.
        if(FirebaseAuth.getInstance().getCurrentUser() != null){
            collapsingToolbarLayout.setTitle(uname);
        }
        intent = getIntent();
        // A missing extra becomes an empty string, so with no one signed in an empty uid equals
        // the empty s_user_uid and the own-profile branch runs.
        uid = intent.getStringExtra("uid");
        if(uid == null)
            uid = "";
        cat = intent.getIntExtra("cat",1);
        // The "newuser" prefs hold the signed-in user's saved name, photo, mobile and status used
        // for the own-profile header.
        sp = getSharedPreferences("newuser", Context.MODE_PRIVATE);
        s_user_uid=sp.getString("uid", "");
        Log.e("SUid",s_user_uid);

        // The prefs uid is only logged; the Firebase user now replaces it, so the Firebase result
        // alone decides the branch below.
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if(user!=null){
            s_user_uid = user.getUid();
        }
        else
        {
            s_user_uid = "";
        }

        topview = findViewById(R.id.topuserview);
        // A zero-length fade-out with fill-after leaves the top row transparent from the start,
        // matching mIsTheTitleVisible being false.
        startImageAnimation(topview,0,View.GONE);
        Transition transition = new AutoTransition();
        transition.setDuration(600);
            transition.addTarget(R.id.topuserview);

        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        // Each time the app bar moves, its collapse fraction decides whether the top row should be
        // shown.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                // The offset is 0 when expanded and negative while collapsing; with a 400 px
                // range, offset -320 gives 0.8, which reaches the 0.8 threshold and shows the row.
                // If the range is 0, 0 divided by 0 is NaN, which fails the comparison and keeps
                // the row hidden.
                float percentage = (float) Math.abs(offset) / (float) maxScroll;
                handleToolbarTitleVisibility(percentage);


            }
        });

        userimage = findViewById(R.id.user_image);
        userimagetop = findViewById(R.id.user_image_top);
        username = findViewById(R.id.user_name);
        userstatus = findViewById(R.id.user_status);
        totalpost = findViewById(R.id.total_post);
        totallikes = findViewById(R.id.total_like);
        totalshares = findViewById(R.id.total_share);
        followers = findViewById(R.id.total_followers);
        following = findViewById(R.id.total_following);
        edit = findViewById(R.id.editprofile);
        shareapp = findViewById(R.id.share);
        shareapptop = findViewById(R.id.share_top);
        setting = findViewById(R.id.setting);
        settingtop = findViewById(R.id.setting_top);
        settingimage = findViewById(R.id.settingimage);
        settingtopimage = findViewById(R.id.setting_topimage);
        reportp = findViewById(R.id.reportp);
        report_topp = findViewById(R.id.report_topp);
        follow = findViewById(R.id.follow_btn);
        followtxt = findViewById(R.id.folltxt);
        followtop = findViewById(R.id.follow_btn_top);
        // Starts with the follow look and switches to unfollow only if the local table already
        // records this uid as followed.
        follow.setBackgroundResource(R.drawable.rounded_dialog_follow);
        followtxt.setText(getResources().getString(R.string.follow));
        followtop.setImageResource(R.drawable.ic_follow);
        dataBaseHelper = new DataBaseHelper(this);
        // Follow state is read from the local database, not from the server, so it reflects this
        // device's earlier follow taps.
        boolean offlinefollow = dataBaseHelper.following(uid);
        if(offlinefollow)
        {
            follow.setBackgroundResource(R.drawable.rounded_unfollow);
            followtxt.setText(getResources().getString(R.string.unfollow));
            followtop.setImageResource(R.drawable.ic_unfollow);
        }else{
            followtop.setImageResource(R.drawable.ic_follow);
        }
        // One service uses the plain Retrofit instance and the other the cached one from
        // RetrofitManager.
        movieService = new RetrofitManager(this).
                getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(this).
                getCachedRetrofit().create(MovieServiceOld.class);
        Log.e("Uid", uid+"\n"+s_user_uid);
        // Own profile: report and follow controls are hidden, and the header is filled at once
        // from the saved prefs rather than waiting for the server.
        if(uid.equals(s_user_uid)){
            reportp.setVisibility(View.GONE);
            report_topp.setVisibility(View.GONE);
            follow.setVisibility(View.GONE);
            followtop.setVisibility(View.GONE);
            s_user_name = sp.getString("name","");
            s_user_image = sp.getString("photo","");
            s_user_mobile = sp.getString("mobile","");
            s_user_status = sp.getString("status","");
            RequestOptions myOptionsImage = new RequestOptions()
                    .placeholder(R.drawable.placeholder);

            RequestOptions myOptions1 = RequestOptions.circleCropTransform()
                    .error(R.drawable.placeholder)
                    .priority(Priority.HIGH);

            // The same circle-cropped image is loaded into both the large header image and the
            // compact top-row image.
            GlideImageLoader glideImageLoader = new GlideImageLoader(userimage);
            glideImageLoader.loadSimple(s_user_image, myOptions1);
            glideImageLoader = new GlideImageLoader(userimagetop);
            glideImageLoader.loadSimple(s_user_image, myOptions1);
            username.setText(""+s_user_name);
            username_top.setText(""+s_user_name);
            userstatus.setText(""+s_user_status);
            uname = s_user_name;
            collapsingToolbarLayout.setTitle(uname);
            // Page 1 tells getUserDetails to keep the header from prefs and only update the title
            // and counters.
            getUserDetails(s_user_uid,1);
        }
        else
         {
             // The report buttons are made visible only for a signed-in viewer; otherwise their
             // visibility stays as the layout sets it.
             if(user != null){
             reportp.setVisibility(View.VISIBLE);
             report_topp.setVisibility(View.VISIBLE);}
            // For another user's profile the settings buttons take a report icon and, through
            // activereport, open the report dialog.
            settingimage.setImageResource(R.drawable.report_feed);
            settingtopimage.setImageResource(R.drawable.report_feed);
           activereport = true;
           edit.setVisibility(View.GONE);
           // Page 0 makes the reply fill the header as well, since nothing about this user is
           // stored locally.
           getUserDetails(uid,0);
        }

        // Reporting the profile needs a signed-in user; otherwise a dialog offers to open NewLogin
        // or to cancel.
        reportp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user != null){
                    reportProfileNew(uid);
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserProfile.this);
                    builder.setMessage(R.string.logindialogreport);
                    builder.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(UserProfile.this,
                                    NewLogin.class));
                            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                }
            }
        });

        // The top-row report button behaves exactly like the header one.
        report_topp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user != null){
                    reportProfileNew(uid);
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserProfile.this);
                    builder.setMessage(R.string.logindialogreport);
                    builder.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(UserProfile.this,
                                    NewLogin.class));
                            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                }
            }
        });

        // Both share buttons hand off to ShareUtil.shareApp with this activity as context.
        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareApp(UserProfile.this);

            }
        });

        shareapptop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareApp(UserProfile.this);
            }
        });

        // The same button opens settings on the viewer's own profile and the post-report dialog on
        // someone else's.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!activereport){
                    startActivity(new Intent(UserProfile.this,
                            SettingActivity.class));
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                }
                else{
                  reportNew(uid);
                }
            }
        });

        settingtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!activereport){
                    startActivity(new Intent(UserProfile.this,
                            SettingActivity.class));
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                }
                else{
                    reportNew(uid);
                }
            }
        });

        // The sign-in check uses UserStatus.getUid, a different source from the Firebase user read
        // in onCreate, and sends the viewer to login when it is empty.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!UserStatus.getUid(UserProfile.this).equals("")) {
                    // The local table is read again on each tap, so repeated taps alternate
                    // between follow and unfollow.
                    boolean offlinefollow = dataBaseHelper.following(uid);
                    if (!offlinefollow) {
                        follow.setBackgroundResource(R.drawable.rounded_unfollow);
                        followtxt.setText(getResources().getString(R.string.unfollow));
                        followtop.setImageResource(R.drawable.ic_unfollow);
                        dataBaseHelper.follow(uid);
                        // The UI and local table change first and the server is told afterwards
                        // with status 0 for follow; when offline, updateFollow sends nothing and
                        // only the local table changes.
                        updateFollow(uid, UserStatus.getUid(UserProfile.this), 0);
                    } else {
                        follow.setBackgroundResource(R.drawable.rounded_dialog_follow);
                        followtxt.setText(getResources().getString(R.string.follow));
                        followtop.setImageResource(R.drawable.ic_follow);
                        dataBaseHelper.unfollow(uid);
                        // Status 1 tells the server to unfollow.
                        updateFollow(uid, UserStatus.getUid(UserProfile.this), 1);
                    }
                }
                else
                {
                    login();
                }
            }
        });

        // The top-row follow icon runs the same toggle as the header button.
        followtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!UserStatus.getUid(UserProfile.this).equals("")) {
                    boolean offlinefollow = dataBaseHelper.following(uid);
                    if (!offlinefollow) {
                        follow.setBackgroundResource(R.drawable.rounded_unfollow);
                        followtxt.setText(getResources().getString(R.string.unfollow));
                        followtop.setImageResource(R.drawable.ic_unfollow);
                        dataBaseHelper.follow(uid);
                        updateFollow(uid, UserStatus.getUid(UserProfile.this), 0);
                    } else {
                        follow.setBackgroundResource(R.drawable.rounded_dialog_follow);
                        followtxt.setText(getResources().getString(R.string.follow));
                        followtop.setImageResource(R.drawable.ic_follow);
                        dataBaseHelper.unfollow(uid);
                        updateFollow(uid, UserStatus.getUid(UserProfile.this), 1);
                    }
                }
                else
                {
                    login();
                }
            }
        });

        // Category 1111 maps to a fixed string and any other id is looked up in the database; on
        // SQLException catname stays null.
        try {
            if(cat == 1111)
                catname = getResources().getString(R.string.homesecond);
            else
                catname = dataBaseHelper.getCatName(cat);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        contentView =findViewById(R.id.content);
        // The container is only made visible once an ad has loaded.
        final FrameLayout adContainerView = findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.AdmobBanner));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The unit id and size are set before loadAd, since the AdView needs both to make its
        // request.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called; it still receives onAdLoaded because
        // loading finishes asynchronously.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        // The pager keeps up to three pages on each side alive, then gets its single profile page
        // from addTabs.
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setOffscreenPageLimit(3);
        addTabs(mViewPager);
        // The edit button is hidden on other users' profiles, so this listener only fires on the
        // viewer's own profile.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserProfile.this,ProfileUpdate.class);
                // The "finish" extra is passed as false to ProfileUpdate.
                intent.putExtra("finish",false);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads profile details for uid; currentpage goes to the server and also decides whether the
     * header is rewritten, 0 for another user and 1 for the viewer's own profile.
     */
    private void getUserDetails(String uid,int currentpage) {
        Log.e("Update", "loadFirstPage: ");
        // When offline no request is made and the header and counters keep their current values.
        if (UserStatus.isNetworkConnected(this)) {
            userDetail(uid, currentpage).enqueue(new Callback<UserDetail>() {
                @Override
                public void onResponse(Call<UserDetail> call, Response<UserDetail> response) {
                    Log.e("Responce",response.toString());
                    UserDetail userDetail = response.body();
                    // Retrofit gives a null body for a non-success response or an empty reply, so
                    // this toast covers both and leaves the screen unchanged.
                    if (userDetail == null) {
                        Toast.makeText(UserProfile.this, getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only another user's profile takes image, name and status from the server;
                    // the viewer's own header keeps the prefs values.
                    if(currentpage == 0) {
                        s_user_image = userDetail.getImage();
                        s_user_name = userDetail.getName();
                        s_user_status = userDetail.getUstatus();
                        RequestOptions myOptionsImage = new RequestOptions()
                                .placeholder(R.drawable.placeholder);

                        // Circle crop with a placeholder on error and high priority, matching the
                        // own-profile load in onCreate.
                        RequestOptions myOptions1 = RequestOptions.circleCropTransform()
                                .error(R.drawable.placeholder)
                                .priority(Priority.HIGH);

                        GlideImageLoader glideImageLoader = new GlideImageLoader(userimage);
                        glideImageLoader.loadSimple(s_user_image, myOptions1);
                        glideImageLoader = new GlideImageLoader(userimagetop);
                        glideImageLoader.loadSimple(s_user_image, myOptions1);
                        username.setText("" + s_user_name);
                        username_top.setText("" + s_user_name);
                        userstatus.setText("" + s_user_status);
                    }
                    // On page 1, s_user_name still holds the prefs name, so the title is refreshed
                    // either way.
                    uname = s_user_name;
                    collapsingToolbarLayout.setTitle(uname);
                    total_post = userDetail.getTotal_posts();
                    total_like = userDetail.getTotal_like();
                    total_share = userDetail.getTotal_share();
                    total_followers = userDetail.getFollowers();
                    total_following = userDetail.getFollowing();
                    // Counters are shown through UserStatus.prettyCount; the "" prefix turns its
                    // result into a String for setText.
                    totalpost.setText(""+ UserStatus.prettyCount(total_post));
                    totallikes.setText(""+ UserStatus.prettyCount(total_like));
                    totalshares.setText(""+ UserStatus.prettyCount(total_share));
                    followers.setText(""+ UserStatus.prettyCount(total_followers));
                    following.setText(""+ UserStatus.prettyCount(total_following));

                }

                @Override
                public void onFailure(Call<UserDetail> call, Throwable t) {

                }
            });
        }
    }



    /**
     * Fades topview in once the toolbar is at least 80% collapsed and out below that. The flag
     * limits it to one animation per crossing.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if(!mIsTheTitleVisible) {
                startImageAnimation(topview, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }

        } else {

            if (mIsTheTitleVisible) {
                startImageAnimation(topview, ALPHA_ANIMATIONS_DURATION, View.GONE);
                mIsTheTitleVisible = false;
            }
        }
    }


    /**
     * Shows a warning toast and opens NewLogin with the bottom-to-top slide used throughout this
     * screen.
     */
    public  void login(){
        Toasty.warning(UserProfile.this, getResources().getString(R.string.loginfollow), Toast.LENGTH_SHORT, true).show();
        startActivity(new Intent(UserProfile.this,
                NewLogin.class));
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }


    /**
     * Shows the bottom dialog for reporting this user's posts and submits through
     * updateCountReport with the chosen category and the free-text message.
     */
    private void reportNew(final String uid) {


        final Dialog rateDialog = new Dialog(this, R.style.Theme_Dialog);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The later setCancelable(false) is the setting that holds, so the dialog closes only
        // through its buttons or the back key handled below.
        rateDialog.setCancelable(true);
        rateDialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));
        final Window window = rateDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The dialog sits at the bottom of the screen and the dim flag is cleared, so the profile
        // behind stays undimmed.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.dialog_report);

        Button buutonSend = rateDialog.findViewById(R.id.buttun_send_report);
        Button buttonCancel = rateDialog.findViewById(R.id.button_cancel);
        RadioGroup report_group = rateDialog.findViewById(R.id.radioGroup);
        // Reset each time the dialog opens so a category chosen in an earlier dialog does not
        // carry over.
        report_type = 1;
        report_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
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
                        // Nothing to do
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        final EditText edit_text_feed_back = rateDialog.findViewById(R.id.edit_text_feed_back);
        // The dialog closes and the success toast shows straight away, without waiting for the
        // server's reply.
        buutonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCountReport(uid,report_type,edit_text_feed_back.getText().toString());
                rateDialog.dismiss();
                Toasty.success(UserProfile.this,getString(R.string.reportsuccess),Toast.LENGTH_SHORT,true).show();

            }
        });

        // Returning true consumes every key event while the dialog is open; only back has an
        // effect, which is to dismiss it.
        rateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface argo1, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    rateDialog.dismiss();
                }
                return true;
            }
        });
        rateDialog.show();
    }

    /**
     * Same bottom dialog as reportNew but with the profile-report layout; it submits through
     * updateCountProfileReport, which also reports who sent the report.
     */
    private void reportProfileNew(final String uid) {

        final Dialog rateDialog = new Dialog(this, R.style.Theme_Dialog);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));
        final Window window = rateDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.dialog_profile_report);

        Button buutonSend = rateDialog.findViewById(R.id.buttun_send_report);
        Button buttonCancel = rateDialog.findViewById(R.id.button_cancel);
        RadioGroup report_group = rateDialog.findViewById(R.id.radioGroup);
        report_type = 1;
        report_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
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
                        // Nothing to do
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        final EditText edit_text_feed_back = rateDialog.findViewById(R.id.edit_text_feed_back);
        buutonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is shown before the request; updateCountProfileReport hides
                // it on every path, whether offline, failed or answered.
                Utils.showReportProgressDialog(UserProfile.this);
                // The "" prefix ensures a String is passed as the message.
                updateCountProfileReport(uid,report_type,""+edit_text_feed_back.getText().toString());
                rateDialog.dismiss();
            }
        });

        rateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface argo1, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    rateDialog.dismiss();
                }
                return true;
            }
        });
        rateDialog.show();
    }


    /**
     * Fades a view in when visibility is VISIBLE and out for any other value. Only the drawn alpha
     * changes; the view's visibility property is never set, so a faded-out view stays in the
     * layout.
     */
    public static void startImageAnimation(View v, long duration, int visibility) {
        AlphaAnimation animation;
        if (visibility == View.VISIBLE) {
            animation = new AlphaAnimation(0f, 1f);
        } else {
            animation = new AlphaAnimation(1f, 0f);
        }
        animation.setDuration(duration);
        // Fill-after keeps the final alpha once the animation ends, so a faded-out view stays
        // transparent instead of snapping back.
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }


    /**
     * Sends s_user_uid as the reporter and uid as the reported user. If the reply is an error or
     * its body cannot be read, data stays "error" and the failure toast is shown; offline or on a
     * failed request the progress dialog is hidden too. On success, DashBoard is opened with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void updateCountProfileReport(String uid, int report_type, String message) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(this)) {
            callUpdateProfileReport(uid,report_type,message).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The progress dialog is hidden as soon as any reply arrives, before the body
                    // is checked.
                    Utils.hideReportProgressDialog(UserProfile.this);
                    String data = "error";
                    try {
                        if (response.isSuccessful()) data = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("MaiData", data);
                    if (!data.equals("error")) {
                        iUtils.ShowToast(UserProfile.this, "Submitted Successfully!");
                       // FLAG_ACTIVITY_CLEAR_TOP returns to an existing DashBoard in the task and
                       // closes the activities above it, including this one.
                       Intent intent = new Intent(UserProfile.this,DashBoard.class);
                       intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        iUtils.ShowToast(UserProfile.this, "Something went wrong!");
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Utils.hideReportProgressDialog(UserProfile.this);
                    iUtils.ShowToast(UserProfile.this, "Something went wrong!");
                }
            });
        } else {
            Utils.hideReportProgressDialog(this);
            iUtils.ShowToast(this, getString(R.string.nointernet));
        }
    }

    /**
     * Sends a post report for uid without the reporter's id; the reply is read only for logging,
     * and offline nothing is sent.
     */
    private void updateCountReport(String uid, int report_type, String message) {
        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(this)) {
            callUpdateReport(uid,report_type,message).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // "error" is kept when the reply is not successful or its body cannot be read.
                    String data = "error";
                    try {
                        if (response.isSuccessful()) data = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("MaiData", data);
                    if (!data.equals("error")) {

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
     * Sends a follow (fstatus 0) or unfollow (fstatus 1) from fromid to uid. Only the result is
     * logged, so a failure does not undo the local table or the button state.
     */
    private void updateFollow(String uid, String fromid, int fstatus) {
        Log.e("Update", "Follow  Following");
        if (UserStatus.isNetworkConnected(this)) {
            callFollow(uid,fromid,fstatus).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The body is null for a non-success response, and the log then shows "null".
                    String data = response.body();
                    Log.e("Result", "Follow  Following"+data);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("Error", "Follow  Following"+t.getMessage());
                }
            });
        }
    }

    /**
     * Each wrapper builds a Call on movieService without running it; the callers enqueue it. The
     * profile report sends the signed-in viewer's id first, then the reported uid.
     */
    private Call<ResponseBody> callUpdateProfileReport(String uid, int report_type, String message) {
        return movieService.reportProfileUser(s_user_uid,uid,report_type,message);
    }
    private Call<UserDetail> userDetail(String uid, int currentpage)
    {
        return movieService.userDetails( uid,currentpage);
    }

    private Call<ResponseBody> callUpdateReport(String uid, int report_type, String message) {
        // Unlike the profile report, no reporter id is included here.
        return movieService.reportUser(uid,report_type,message);
    }

    private Call<String> callFollow(String uid, String fromid, int fstatus) {
        return movieService.updateFollow(uid,fromid,fstatus);
    }

    /**
     * Handles permission request codes 1 and 2 the same way by showing a granted or denied toast;
     * other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case 1:{
                // An empty results array, which Android gives when the request is interrupted,
                // counts as denied.
                if(grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this,
                            "Permission granted",
                            Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,
                            "Permission denied",
                            Toast.LENGTH_SHORT).show();
                }

                return;
            }
            case 2:{
                if(grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this,
                            "Permission granted",
                            Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,
                            "Permission denied",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

}
