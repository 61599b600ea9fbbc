/*
 * Builds the profile screen for the signed-in Firebase user, or a login prompt when there is none.
 * onCreateView inflates the layout and wires the share, settings, login, follow-list and edit
 * buttons. It fills the header from the "newuser" shared preferences and then calls
 * getUserDetails, whose Retrofit callback writes the post, like, share, follower and following
 * totals into text views. Scrolling the collapsing app bar feeds handleToolbarTitleVisibility,
 * which fades a compact top header in or out. addTabs then fills the pager. Views, user and
 * movieService are assigned in onCreateView, so the listeners and callbacks that read them depend
 * on it having run first.
 */
package com.application.tamilstatusdp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.FollowActivity;
import com.application.tamilstatusdp.NewLogin;
import com.application.tamilstatusdp.ProfileUpdate;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.SettingActivity;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.UserDetail;
import com.application.tamilstatusdp.ui.CircleImageView;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.ShareUtil;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFragment extends Fragment {


    /**
     * Obtained in onCreateView. Its current user is read once there and stored in user, which
     * selects the signed-in or login layout and decides whether addTabs adds the status page.
     */
    private FirebaseAuth mAuth;
    FirebaseUser user;

    /**
     * Fade length in milliseconds, used for both the fade-in and the fade-out of the compact
     * header.
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    View mainView;

    MainImageNew allImage;

    /**
     * Child pages created in addTabs. allStatus exists only when a user was signed in at view
     * creation.
     */
    UserAllStatus allStatus;
    VideoFeed allVideo;
    SavedFragment savedFragment;

    /**
     * Profile values shown in the header. They are loaded from shared preferences in onCreateView
     * and overwritten by the server response only when getUserDetails runs with loadType 0.
     */
    String s_user_uid,s_user_name,s_user_image,s_user_mobile,s_user_status;
    String uid = "";


    RelativeLayout contentView,top;

    CollapsingToolbarLayout collapsingToolbarLayout;
    ConstraintLayout topview;


    LinearLayout setting,loginsetting,settingtop,shareapp,shareapptop,loginshare,reportp,report_topp;

    SharedPreferences sp;

    TextView username,username_top;
    TextView userstatus;
    TextView totalpost,totallikes,totalshares,followers,following;
    CircleImageView userimage,userimagetop;
    FrameLayout follow;
    ImageView imageBack,followtop;
    LinearLayout login,login_layout;
    LinearLayout followersView,followingView;


    String uname;

    /**
     * Scroll fraction of the app bar's total range at which the compact header appears. For
     * example, with a 400 px range an offset of -320 gives 0.8, which shows it.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.8f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;


    Intent intent;

    DataBaseHelper dataBaseHelper;
    private Toolbar toolbar;
    static int fabPosition = 1;



    ViewPagerAdapter adapter;
    private ViewPager mViewPager;
    TabLayout tabs;
    CircleImageView edit;




    FloatingActionButton fab;

    String catname;
    int cat;

    public static final int version = 1;


    public UserFragment() {
        // Required empty public constructor
    }



    /**
     * Creates a fresh adapter and attaches it to the pager. Signed in, index 0 is the status page
     * and index 1 is the saved page. Signed out, only the saved page exists at index 0, so tab
     * positions differ between the two states.
     */
    private void addTabs(ViewPager viewPager) {


        // The child fragment manager nests the pages inside this fragment's lifecycle rather than
        // the activity's.
        adapter = new ViewPagerAdapter(getChildFragmentManager());


        if(user!=null) {

            allStatus = new UserAllStatus();
            Bundle bundle = new Bundle();
            // The status page is handed the signed-in user's id under the "uid" key.
            bundle.putString("uid", user.getUid());
            allStatus.setArguments(bundle);
            adapter.addFrag(allStatus, getResources().getString(R.string.home));

        }

        savedFragment = new SavedFragment();
        adapter.addFrag(savedFragment, getResources().getString(R.string.liked));

        // tabs.setupWithViewPager was called before this, and TabLayout rebuilds its tabs from
        // getPageTitle when the pager's adapter is replaced.
        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps two parallel lists that addFrag appends to in step, so index i in the fragment list
     * and index i in the title list describe the same tab.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }


        /**
         * Returns the prebuilt instance, so when the state adapter destroys a page and asks for it
         * again, the same fragment object is handed back.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Call order sets tab order, and the fragment and its title must be added together.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }




    private RetrofitManager retrofitManager;
    private MovieServiceOld movieService,cachedmovieservice;

    /**
     * Counts from the latest non-null server response, set in the getUserDetails callback.
     */
    int total_post,total_like,total_share,total_followers,total_following;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Tracks whether the compact header is shown, so an animation starts only when the scroll
     * fraction crosses the threshold and not on every offset callback.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;


    /**
     * With the header hidden, 0.85 fades it in and sets the flag. A later 0.9 does nothing, and a
     * drop to 0.5 fades it out. A NaN fraction fails the comparison and takes the hide branch.
     */
    private void handleToolbarTitleVisibility(float percentage) {

        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR ) {

            if(!mIsTheTitleVisible) {
                startImageAnimation(topview, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }

        }
        else {


            if (mIsTheTitleVisible) {
                startImageAnimation(topview, ALPHA_ANIMATIONS_DURATION, View.GONE);
                mIsTheTitleVisible = false;
            }
        }

    }

    /**
     * Changes only the drawn alpha through an animation and never calls setVisibility. Any
     * visibility value other than VISIBLE fades out.
     */
    public static void startImageAnimation(final View v, long duration, int visibility) {

        Animation anim;
        if(visibility == View.VISIBLE) {
            anim = new AlphaAnimation(0f, 1f);

        }else {
            anim = new AlphaAnimation(1f, 0f);
        }
        anim.setDuration(duration);
        // Keeps the final alpha after the animation ends, so a faded-out view stays transparent
        // instead of snapping back to opaque.
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_new_user, container, false);


        mAuth = FirebaseAuth.getInstance();

        // Read once per view creation, so a sign-in or sign-out made elsewhere shows here only
        // after the view is recreated.
        user = mAuth.getCurrentUser();

        if( user != null ) {

            Log.e("UID",user.getUid());
        }

        sp = getContext().getSharedPreferences("newuser",Context.MODE_PRIVATE);

        toolbar = mainView.findViewById(R.id.toolbar);
        follow = mainView.findViewById(R.id.follow_btn);
        // Both follow buttons are hidden here, and nothing in this class makes them visible again.
        follow.setVisibility(View.GONE);

        followtop = mainView.findViewById(R.id.follow_btn_top);

        followtop.setVisibility(View.GONE);


        followersView = mainView.findViewById(R.id.followersview);
        followingView = mainView.findViewById(R.id.followingview);

        followersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), FollowActivity.class);
                // Extra "what" is 0 for the followers list here and 1 for the following list
                // below. The uid comes from UserStatus, not from the Firebase user.
                intent.putExtra("what",0);
                intent.putExtra("uid", UserStatus.getUid(getContext()));
                getContext().startActivity(intent);
            }
        });

        followingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), FollowActivity.class);
                intent.putExtra("what",1);
                intent.putExtra("uid",UserStatus.getUid(getContext()));
                getContext().startActivity(intent);
            }
        });


        uname = getResources().getString(R.string.app_name);
        username_top = mainView.findViewById(R.id.user_name_top);
        username_top.setText(uname);

        collapsingToolbarLayout = mainView.findViewById(R.id.collapsing_toolbar);
        topview = mainView.findViewById(R.id.topuserview);


        if(user != null) {

            // Falls back to an empty title if no name is stored in preferences.
            collapsingToolbarLayout.setTitle(sp.getString("name", ""));
        }else{

            collapsingToolbarLayout.setTitle(getContext().getResources().getString(R.string.app_name));
        }


        // A zero-duration fade-out makes the compact header transparent before any scroll,
        // matching mIsTheTitleVisible starting as false.
        startImageAnimation(topview,0, View.GONE);

        Transition transition = new AutoTransition();
        transition.setDuration(600) ;
        transition.addTarget(R.id.topuserview);
        AppBarLayout appBarLayout = mainView.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                // The offset is 0 when fully expanded and grows negative while collapsing, so
                // abs(offset) / range runs from 0 to 1. For example, range 300 and offset -240
                // give 0.8. A range of 0 gives NaN or Infinity.
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

                handleToolbarTitleVisibility(percentage);
            }
        });


        Bundle bundle = getArguments();

        userimage = mainView.findViewById(R.id.user_image);
        userimagetop = mainView.findViewById(R.id.user_image_top);
        username = mainView.findViewById(R.id.user_name);
        userstatus = mainView.findViewById(R.id.user_status);

        totalpost = mainView.findViewById(R.id.total_post);
        totallikes = mainView.findViewById(R.id.total_like);
        totalshares = mainView.findViewById(R.id.total_share);
        followers = mainView.findViewById(R.id.total_followers);
        following = mainView.findViewById(R.id.total_following);

        edit = mainView.findViewById(R.id.editprofile);

        contentView = mainView.findViewById(R.id.content);


        login_layout = mainView.findViewById(R.id.login_layout);

        top = mainView.findViewById(R.id.top);
        imageBack = mainView.findViewById(R.id.backimage);
        login = mainView.findViewById(R.id.login_button_google_layout);

        imageBack = mainView.findViewById(R.id.backimage);


        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH);


        shareapp = mainView.findViewById(R.id.share);
        shareapptop = mainView.findViewById(R.id.share_top);
        loginshare = mainView.findViewById(R.id.loginshare);
        setting = mainView.findViewById(R.id.setting);
        settingtop = mainView.findViewById(R.id.setting_top);
        loginsetting = mainView.findViewById(R.id.loginsetting);
        reportp = mainView.findViewById(R.id.reportp);
        report_topp = mainView.findViewById(R.id.report_topp);


        // The three share buttons (expanded header, compact header and login layout) all trigger
        // the same share action.
        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareApp(getContext());
            }
        });


        shareapptop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareApp(getContext());
            }
        });

        loginshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareApp(getContext());
            }
        });


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), SettingActivity.class));
                // Called right after startActivity so the slide animation applies to that launch.
                getActivity().overridePendingTransition(R.anim.in_from_bottom,R.anim.out_to_top);
            }
        });

        settingtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), SettingActivity.class));
                getActivity().overridePendingTransition(R.anim.in_from_bottom,R.anim.out_to_top);
            }
        });

        loginsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getContext(), SettingActivity.class));
                getActivity().overridePendingTransition(R.anim.in_from_bottom,R.anim.out_to_top);
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Here","Login");

                startActivity(new Intent(getContext(), NewLogin.class));
                getActivity().overridePendingTransition(R.anim.in_from_bottom,R.anim.out_to_top);
            }
        });

        mViewPager = mainView.findViewById(R.id.viewpager);

        tabs = mainView.findViewById(R.id.tabs);

        tabs.setupWithViewPager(mViewPager);


        // A limit of 3 exceeds the one or two pages the adapter ever holds, so no page is
        // destroyed while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setNestedScrollingEnabled(false);


        // Two services are built, one plain and one cached. userDetail uses only the plain
        // movieService.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);

        // INVISIBLE rather than GONE, so the report buttons still take up their layout space.
        reportp.setVisibility(View.INVISIBLE);
        report_topp.setVisibility(View.INVISIBLE);


        if(user != null) {

            topview.setVisibility(View.VISIBLE);
            imageBack.setVisibility(View.VISIBLE);
            top.setVisibility(View.VISIBLE);

            login_layout.setVisibility(View.GONE);


            //Getting details from pref and updating views
            s_user_name = sp.getString("name", "");
            s_user_image = sp.getString("photo", "");
            s_user_mobile = sp.getString("mobile", "");
            s_user_status = sp.getString("status", "");

            RequestOptions uimgreq = new RequestOptions().
                    placeholder(R.drawable.placeholder);

            RequestOptions circle = RequestOptions.circleCropTransform().
                    error(R.drawable.placeholder)
                    .priority(Priority.HIGH);

            // Loads the stored photo URL circle-cropped into both avatars, showing the placeholder
            // if loading fails.
            new GlideImageLoader(userimage).loadSimple(s_user_image, circle);

            new GlideImageLoader(userimagetop).loadSimple(s_user_image, circle);

            username.setText( "" + s_user_name);
            username_top.setText( "" + s_user_name);
            userstatus.setText("" + s_user_status);


            // loadType 1 updates only the counts, so the header keeps the preference values shown
            // above.
            getUserDetails(user.getUid(),1);


        }else{

//add login
            toolbar.setVisibility(View.GONE);
            // Signed out: the toolbar, header image and compact header pieces are hidden and the
            // login layout takes their place.
            imageBack.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            login_layout.setVisibility(View.VISIBLE);
            username_top.setVisibility(View.GONE);
            userimagetop.setVisibility(View.GONE);
            followtop.setVisibility(View.GONE);

            // The cast requires the collapsing toolbar's parent to be a LinearLayout, otherwise it
            // throws ClassCastException. Zero margins let it fill the space of the hidden header.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0); //substitute parameters for left, top, right, bottom
            collapsingToolbarLayout.setLayoutParams(params);





        }


        // Runs after user is resolved, because the number of pages depends on it.
        addTabs(mViewPager);


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), ProfileUpdate.class);
                // Passes "finish" as false to the profile editor.
                intent.putExtra("finish",false);
                startActivity(intent);
            }
        });

        return mainView;
    }

    /**
     * Does nothing when UserStatus reports no network, so the counters keep their layout defaults.
     * With loadType 0 the response also replaces the image, name and status. Any other value
     * updates only the five totals. Retrofit on Android delivers the callback on the main thread,
     * which is why it writes to views directly.
     */
    private void getUserDetails(String uid, int loadType) {

        //Loading Details


        Log.e("Update", "loadFirstPage: ");
        if (UserStatus.isNetworkConnected(getContext())) {
            Call<UserDetail> call = userDetail(uid, loadType);


            call.enqueue(new Callback<UserDetail>() {
                @Override
                public void onResponse(Call<UserDetail> call, Response<UserDetail> response) {

                    Log.e("Responce", response.toString());





                    UserDetail mainImage = response.body();
                    // error responses carry no body
                    if (mainImage == null) {
                        return;
                    }
                    // Only loadType 0 overwrites the header fields, including with server values
                    // that differ from those in preferences.
                    if (loadType == 0) {


                        s_user_image = mainImage.getImage();
                        s_user_name = mainImage.getName();
                        s_user_status = mainImage.getUstatus();



                        RequestOptions uimgreq = new RequestOptions().
                                placeholder(R.drawable.placeholder);

                        RequestOptions circle = RequestOptions.circleCropTransform().
                                error(R.drawable.placeholder)
                                .priority(Priority.HIGH);

                        new GlideImageLoader(userimage).loadSimple(s_user_image, circle);


                        new GlideImageLoader(userimagetop).loadSimple(s_user_image, circle);

                        username.setText( "" + s_user_name);
                        username_top.setText( "" + s_user_name);
                        userstatus.setText("" + s_user_status);





                    }

                    // The totals are applied for every non-null body, whatever loadType was
                    // passed.
                    total_post = mainImage.getTotal_posts();
                    total_like = mainImage.getTotal_like();
                    total_share = mainImage.getTotal_share();
                    total_followers = mainImage.getFollowers();
                    total_following = mainImage.getFollowing();

                    Log.e("State", " " + total_post + " " + total_like + " " + total_share);

                    // Concatenating with an empty string turns each int into text. A bare int
                    // would be read by setText as a resource id.
                    totalpost.setText(""+total_post);
                    totallikes.setText(""+total_like);
                    totalshares.setText(""+total_share);


                    followers.setText(""+total_followers);
                    following.setText(""+total_following);

                }

                // Failures are ignored, so the views keep whatever values they showed before.
                @Override
                public void onFailure(Call<UserDetail> call, Throwable t) {


                }
            });
        }
    }




    /**
     * Builds the request without sending it. getUserDetails runs it asynchronously with enqueue.
     */
    private Call<UserDetail> userDetail(String user_id, int type) {
        return movieService.userDetails(user_id, type);
    }


}
