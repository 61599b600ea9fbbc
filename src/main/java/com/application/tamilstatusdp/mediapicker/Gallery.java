/*
 * Runs a media picker screen that lets the caller choose an image or a video file and get its path
 * back. onCreate reads the ad preferences and hides the ad layout. It then runs init to read the
 * "title" and "mode" extras and builds the permission listener. Next it either asks for storage or
 * media permissions, or builds the tabs at once; a later grant also leads to setTabBar. Page
 * fragments can open a detail view through addFragment, which fills the fl_fragment_detail
 * overlay, and can end the picker through sendResult, which returns a "filePath" extra with
 * RESULT_OK.
 */
package com.application.tamilstatusdp.mediapicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.mediapicker.adapters.VpMainAdapter;
import com.application.tamilstatusdp.mediapicker.fragments.ImagesFrag;
import com.application.tamilstatusdp.mediapicker.fragments.VideosFrag;
import com.application.tamilstatusdp.mediapicker.models.TabItem;
import com.application.tamilstatusdp.mediapicker.utils.ContractsUtil;
import com.application.tamilstatusdp.utils.ConnectionDetector;
import com.application.tamilstatusdp.utils.UserStatus;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gun0912.tedpermission.TedPermission;
import com.gun0912.tedpermission.PermissionListener;

public class Gallery extends AppCompatActivity {

    AppCompatActivity activity;
    ConnectionDetector connectionDetector;

    LinearLayout adContainer;
    private LinearLayout bannerContainer;
    AdView mAdView;
    private ImageView ImageOverlayadview;
    /**
     * Name of the private preferences file that onCreate reads for the displayad and whichAdFirst
     * values.
     */
    public static final String mypreference = "myprefadmob";
    int displayad, whichAdFirst;
    SharedPreferences sharedpreferences;
    /**
     * Built by permissionInit and passed to TedPermission by checkPermission, so permissionInit
     * has to run before any permission request.
     */
    PermissionListener permissionlistener;

    private FragmentManager fm;
    private ViewPager vpMain;
    private CommonTabLayout ctlMain;
    /**
     * Pages for vpMain. setTabBar replaces this list, leaving one fragment for mode 0 or 1 and an
     * empty list for any other mode.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabTitles;
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private ArrayList<Integer> tabSelectedIcons = new ArrayList<>();
    private TextView tbTitle;


    /**
     * Read from the "mode" extra in init, with 0 when the extra is absent; 0 adds the images page
     * and 1 adds the videos page.
     */
    private int mode;

    /**
     * Looks up the views and reads the intent extras. It must run before setTabBar, which uses
     * ctlMain, vpMain and mode.
     */
    private void init() {
        fm = getSupportFragmentManager();
        vpMain = findViewById(R.id.vp_main);
        ctlMain = findViewById(R.id.ctl_main);

        tbTitle = findViewById(R.id.tb_title);
        tbTitle.setText(getIntent().getStringExtra("title"));

        // The close button goes through onBackPressed, so the detail overlay is cleaned up the
        // same way as on a back press.
        findViewById(R.id.tb_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mode = getIntent().getIntExtra("mode", 0);
    }

    @Override
    public void onBackPressed() {
        // A visible detail overlay is hidden and its fragment removed; commitAllowingStateLoss
        // lets the removal be committed even after state has been saved. The activity finishes in
        // both cases.
        if (findViewById(R.id.fl_fragment_detail).isShown()) {
            findViewById(R.id.fl_fragment_detail).setVisibility(View.GONE);
            if (fm.findFragmentById(R.id.fl_fragment_detail) != null) {
                fm.beginTransaction().remove(fm.findFragmentById(R.id.fl_fragment_detail)).commitAllowingStateLoss();
            }
        }
        finish();
    }

    /**
     * Flushes any queued transactions, such as a removal from onBackPressed, and then commitNow
     * replaces the container content synchronously. This way the new fragment is attached before
     * the container is made visible.
     */
    public void addFragment(Fragment fragment) {
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top);
        ft.replace(R.id.fl_fragment_detail, fragment);
        ft.commitNow();
        findViewById(R.id.fl_fragment_detail).setVisibility(View.VISIBLE);
    }

    public void checkPermission(){

        // From API 33 the media-specific read permissions are requested. Earlier releases ask for
        // the legacy external storage pair.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.S_V2) {
            // Both branches use the same listener and denied message, and the result arrives on
            // permissionlistener.
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO).check();
        }else{
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).check();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        activity = Gallery.this;
        connectionDetector = new ConnectionDetector(getApplicationContext());
        connectionDetector.isConnectingToInternet();
        // When the preferences file lacks the keys, displayad falls back to 3 and whichAdFirst
        // falls back to 2.
        displayad = sharedpreferences.getInt("displayad", 3);
        whichAdFirst = sharedpreferences.getInt("whichAdFirst", 2);

        adContainer = findViewById(R.id.adView);
        bannerContainer = findViewById(R.id.banner_container);
        ImageOverlayadview = findViewById(R.id.Image_overlayadview);

        // Setting a listener, even an empty one, makes the overlay clickable, so taps on it are
        // consumed instead of reaching views underneath.
        ImageOverlayadview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.adLAyout).setVisibility(View.GONE);
        init();

        // The listener is built before any request so that a later grant can build the tabs. If
        // permission is already held, no request is made and setTabBar runs at once.
        permissionInit();
        if(!UserStatus.isStoragePermissionGranted(Gallery.this)) {
            checkPermission();
        }else{
            setTabBar();
        }
    }

    /**
     * On a grant, the listener shows a toast and builds the tabs. On a denial, it shows the denied
     * permission names and builds nothing, so the pager stays without an adapter.
     */
    public void permissionInit() {
        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {


                Toast.makeText(Gallery.this, "Permission Granted.. Perform task again", Toast.LENGTH_SHORT).show();
                setTabBar();

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(Gallery.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Hands the chosen path to the caller under "filePath" with RESULT_OK and closes the screen;
     * the path is also logged at error level.
     */
    public void sendResult(String media) {
        Log.e("File Path", " " + media);
        Intent intent = new Intent();
        intent.putExtra("filePath", media);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the page list for the current mode and the tab bar, then links them both ways:
     * picking a tab moves the pager, and paging selects the matching tab.
     */
    public void setTabBar(){
        mFragments = new ArrayList<>();
        if (mode == 0)
            mFragments.add(ImagesFrag.getInstance());
        else if (mode == 1)
            mFragments.add(VideosFrag.getInstance());
        tabSelectedIcons = new ArrayList<>();
        // Tab i pairs title i from R.array.tab_titles with the i-th key of ContractsUtil.tabIcons,
        // in the map's iteration order, and that key's mapped value. If the titles array is longer
        // than the key set, get(i) throws IndexOutOfBoundsException.
        tabSelectedIcons.addAll(ContractsUtil.tabIcons.keySet());
        tabTitles = new String[]{};
        tabTitles = getResources().getStringArray(R.array.tab_titles);
        tabItems = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabItem(tabTitles[i], tabSelectedIcons.get(i), ContractsUtil.tabIcons.get(tabSelectedIcons.get(i))));
        }

        //设置TabLayout
        ctlMain.setTabData(tabItems);
        ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpMain.setAdapter(new VpMainAdapter(getSupportFragmentManager(), mFragments));
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ctlMain.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        vpMain.setCurrentItem(0);
        // The offscreen limit is mode + 1, so it is 1 for images and 2 for videos.
        vpMain.setOffscreenPageLimit(mode + 1);
    }
}
