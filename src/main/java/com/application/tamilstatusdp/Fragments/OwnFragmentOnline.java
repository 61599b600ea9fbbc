/*
 * Builds a tabbed screen whose tab set partly comes from the server. onCreateView creates a normal
 * and a cached Retrofit service, then calls initView. initView links the TabLayout to the
 * ViewPager, sets the line-mode icon, loads a banner ad and starts loadFirstCall. That call picks
 * a service by network state and, on a usable reply, stores the returned HtmlConfig list and calls
 * addTabs, which builds a new adapter with fixed tabs plus one WebFragment per config. Picking a
 * line mode from the popup saves it through UserStatus and calls addTabs again with the stored
 * list.
 */
package com.application.tamilstatusdp.Fragments;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.RelateToFragment_OnBack.RootFragment;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.fact.FactFragment;
import com.application.tamilstatusdp.models.AllStatusNew;
import com.application.tamilstatusdp.models.AllStatusRecent;
import com.application.tamilstatusdp.oldfragmentsupdte.OldImageOwn;
import com.application.tamilstatusdp.oldfragmentsupdte.TrendingOnline;
import com.application.tamilstatusdp.pojo.HtmlConfig;
import com.application.tamilstatusdp.utils.FeatureCallback;
import com.application.tamilstatusdp.utils.UserStatus;
import com.application.tamilstatusdp.web.WebFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnFragmentOnline extends RootFragment implements PopupMenu.OnMenuItemClickListener, FeatureCallback {


    TabLayout tabLayout;
    View mainView;
    ImageView spinner;
    MainImageNew allImage;
    VideoFeed allVideo;
    MainImageNew followfragment;
    OldImageOwn oldImageOwn;
    OldImageOwn oldImageOwnpre;
    OldImageOwn oldImageOwnStatus;
    FeaturesFragment featuresFragment;
    ViewPagerAdapterWithWWebView adapterWithWWebView;
    TrendingOnline trending;
    ViewPagerAdapter adapter;
    /**
     * Starts empty, so a tab build before any reply has arrived gets no web tabs; each successful
     * first call replaces it with the server's list.
     */
    List<HtmlConfig> htmlConfigList=new ArrayList<>();
    private ViewPager mViewPager;
    FragmentManager childFragMang;
    private MovieServiceOld movieService;
    /**
     * Built from the cached Retrofit client and used only when there is no network connection.
     */
    private MovieServiceOld cachedmovieservice;
    /**
     * Static, so every instance shares it; addTabs resets it to 3 before each build and raises it
     * once per web tab to get that tab's insert index.
     */
    public static int frargpos=3;

    public OwnFragmentOnline() {
    }


    private void addTabs() {
        // Retrofit callbacks can run after the fragment has detached; with no context nothing is
        // built and the pager keeps whatever adapter it had.
        if (getContext() != null) {

            adapter=null;
            // A fresh adapter on each call makes a rebuild, such as after a line-mode change,
            // replace the whole tab set instead of adding duplicate tabs.
            adapter=new ViewPagerAdapter(childFragMang);
            // web tabs are inserted right after the four fixed tabs
            frargpos=3;
            allImage = new MainImageNew();
            Bundle bundleall = new Bundle();
            bundleall.putInt("cat", 0);
            allImage.setArguments(bundleall);
            adapter.addFrag(allImage, getContext().getResources().getString(R.string.populer));


            oldImageOwn = new OldImageOwn();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putInt("premium", 0);
            oldImageOwn.setArguments(bundle);
            adapter.addFrag(oldImageOwn, getContext().getResources().getString(R.string.dp));


            featuresFragment = new FeaturesFragment();
            adapter.addFrag(featuresFragment, getContext().getResources().getString(R.string.features));
            adapter.addFrag(new FactFragment(), getContext().getResources().getString(R.string.dnyan));

            // Fragments and titles stay matched only because each insert index equals the list
            // size at that moment. With two configs, frargpos goes 4 then 5, the web tabs land at
            // 4 and 5, and the status tab ends up at 6, giving seven tabs.
            if(htmlConfigList.size()>0) {

                for (int i = 0; i < htmlConfigList.size(); i++) {
                    Log.e("Title",htmlConfigList.get(i).getLink());

                    Bundle bundle1 = new Bundle();
                    Fragment webview = new WebFragment();
                    bundle1.putString("link", htmlConfigList.get(i).getLink());
                    bundle1.putBoolean("activity", false);
                    webview.setArguments(bundle1);
                    frargpos++;
                    adapter.addFrag(webview, htmlConfigList.get(i).getTitle(),frargpos);
                    adapter.notifyDataSetChanged();

                }
            }

            // Added after the loop, so this tab always comes last, after any web tabs.
            oldImageOwnStatus = new OldImageOwn();
            Bundle bundleStatus = new Bundle();
            bundleStatus.putInt("type", 1);
            oldImageOwnStatus.setArguments(bundleStatus);
            adapter.addFrag(oldImageOwnStatus, getContext().getResources().getString(R.string.home));

            mViewPager.setAdapter(adapter);
            // Opens on index 1, the DP tab. The limit keeps up to five pages on each side of the
            // current one alive.
            mViewPager.setCurrentItem(1);
            mViewPager.setOffscreenPageLimit(5);

        }
    }
    private Call<AllStatusNew> loadFirstData() {
        // Sends the stored user key with the request; the reply carries the HtmlConfig list used
        // to build web tabs.
        return movieService.firstCallNew(UserStatus.getKey(getContext()));
    }
    private Call<AllStatusNew> loadFirstCachedData() {
        return cachedmovieservice.firstCallNew(UserStatus.getKey(getContext()));
    }

    private Call<AllStatusRecent> loadRecentData(int lastIndex, int lastSked) {

        // Takes the paging position (last index and skip value) from the caller and adds the user
        // key, like loadFirstData.
        return movieService.recentCall(lastIndex, lastSked,UserStatus.getKey(getContext()));
    }

    public void initView() {
        mViewPager = mainView.findViewById(R.id.viewpager);

        tabLayout = mainView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        spinner = mainView.findViewById(R.id.spinner);
        // Only stored values 1 and 2 change the icon; any other value leaves the layout's default
        // image with no tint.
        if (UserStatus.getLine(getContext()) == 1) {
            spinner.setImageResource(R.drawable.single);
            spinner.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        } else if (UserStatus.getLine(getContext()) == 2) {
            spinner.setImageResource(R.drawable.two);
            spinner.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        }

        spinner.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                showPopup(v);
            }
        });

        final AdView adView = mainView.findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd; the ad view stays in its layout state until
        // onAdLoaded runs.
        adView.setAdListener(new AdListener() {
            // Show the ad view once an ad has loaded.
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        // Runs last, once mViewPager is assigned, because the reply path calls addTabs, which sets
        // the adapter on the pager.
        loadFirstCall();
    }

    /**
     * Online it uses the normal Retrofit client, offline the cached one. Either response replaces
     * htmlConfigList and rebuilds the tabs. An error reply is shown; on failure the error is only
     * printed. Neither builds tabs.
     */
    public void loadFirstCall() {
if(UserStatus.isNetworkConnected(getContext()))
{
    loadFirstData().enqueue(new Callback<AllStatusNew>() {
        @Override
        public void onResponse(Call<AllStatusNew> call, Response<AllStatusNew> response) {
            AllStatusNew allStatusNew = response.body();
            if (allStatusNew == null) {
                Toast.makeText(getContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                return;
            }
            // Keeps the server's list so that later rebuilds from the popup reuse it without
            // another request.
            htmlConfigList=allStatusNew.getHtmlConfigList();
            if(htmlConfigList.size()>0) {
                Log.e("FIRST CALL HtmlConfig", "Size: " + String.valueOf(htmlConfigList.size()));
            }
            addTabs();

        }
        @Override
        public void onFailure(Call<AllStatusNew> call, Throwable t) {
            t.printStackTrace();
        }
    });

} else
{
    loadFirstCachedData().enqueue(new Callback<AllStatusNew>() {
        @Override
        public void onResponse(Call<AllStatusNew> call, Response<AllStatusNew> response) {
            AllStatusNew allStatusNew = response.body();
            if (allStatusNew == null) {
                Toast.makeText(getContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                return;
            }
            htmlConfigList=allStatusNew.getHtmlConfigList();
            if(htmlConfigList.size()>0) {
                Log.e("FIRST CALL HtmlConfig", "Size: " + String.valueOf(htmlConfigList.size()));
            }
            addTabs();

        }
        @Override
        public void onFailure(Call<AllStatusNew> call, Throwable t) {
            t.printStackTrace();
        }
    });
}

    }

    @Override

    public boolean onBackPressed() {

            // Logs and returns false every time.
            Log.e("Yureka","dfdfsdfsdfsf");

 return false;
    }
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override


    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_own, container, false);
        childFragMang = getChildFragmentManager();
        // Two services from separate RetrofitManager instances: one plain, one built from the
        // cached Retrofit, so loadFirstCall can still get a reply while offline.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);
        // Must follow the service setup, since initView ends by calling loadFirstCall, which uses
        // them.
        initView();
        return mainView;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both choices update the spinner icon, save the choice through UserStatus and rebuild all
        // tabs from the current htmlConfigList. Any other item is ignored, yet the method still
        // returns true.
        if (item.getItemId() == R.id.single) {
            spinner.setImageResource(R.drawable.single);
            UserStatus.setLine(1, getContext());
            addTabs();
        } else if (item.getItemId() == R.id.two) {
            spinner.setImageResource(R.drawable.two);
            UserStatus.setLine(2, getContext());
            addTabs();
        }

        return true;
    }

    @Override
    public void setFragment(int position) {
        // Called through FeatureCallback to move the pager to the given tab index.
        mViewPager.setCurrentItem(position);
    }

    @SuppressLint("RestrictedApi")
    public void showPopup(View v) {
        // PopupMenu is used only to inflate the menu and hold the click listener; MenuPopupHelper
        // displays that same menu so icons can be forced visible.
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.setOnMenuItemClickListener(this);

        popup.inflate(R.menu.line_menu);

        // mutate() gives each icon its own drawable state, so the tint does not reach other users
        // of the same drawable. Only items 0 and 1 are tinted, so line_menu must have at least two
        // items with icons.
        popup.getMenu().getItem(0).getIcon().mutate().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP));
        popup.getMenu().getItem(1).getIcon().mutate().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_ATOP));

        MenuPopupHelper menuHelper;
        // Anchored on the spinner view rather than on the v argument; RestrictedApi is suppressed
        // because MenuBuilder and MenuPopupHelper are library-internal classes.
        menuHelper = new MenuPopupHelper(getContext(), (MenuBuilder) popup.getMenu(), spinner);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }


    /**
     * FragmentStatePagerAdapter backed by two parallel lists; position n of the fragment list and
     * of the title list describe the same tab.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }


        @Override

        public Fragment getItem(int position) {

            return mFragmentList.get(position);

        }


        @Override

        public int getCount() {

            return mFragmentList.size();

        }

        public void addFrag(Fragment fragment, String title) {

            mFragmentList.add(fragment);

            mFragmentTitleList.add(title);


        }
        /**
         * Inserts the fragment at pos but appends the title to the end, so the two lists match
         * only when pos equals the current size.
         */
        public void addFrag(Fragment fragment, String title, int pos) {

            mFragmentList.add(pos,fragment);

            mFragmentTitleList.add(title);


        }

        @Override

        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);

        }

    }

    /**
     * Holds the same parallel fragment and title lists, with the same rule for indexed inserts.
     */
    public class ViewPagerAdapterWithWWebView extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapterWithWWebView(FragmentManager manager) {
            super(manager);

        }


        @Override

        public Fragment getItem(int position) {

            return mFragmentList.get(position);

        }


        @Override

        public int getCount() {

            return mFragmentList.size();

        }

        public void addFrag(Fragment fragment, String title) {

            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);

        }
        public void addFrag(Fragment fragment, String title,int pos) {
            mFragmentList.add(pos,fragment);
            mFragmentTitleList.add(title);

        }

        @Override

        public CharSequence getPageTitle(int position) {

            return mFragmentTitleList.get(position);

        }


    }


}
