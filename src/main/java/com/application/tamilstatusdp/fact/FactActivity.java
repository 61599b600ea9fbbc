/*
 * Hosts a fact screen in a fragment container and puts an adaptive AdMob banner in the adView
 * container. The fragment is a plain fact fragment, or one handed a JSON string when the launching
 * intent carries one. An interstitial ad is loaded at creation and reloaded after each dismissal,
 * with the loaded ad held in one field that is null when none is ready. The ad is offered on back
 * press when the "from" extra is 1, and on resume when the static adshow flag is set and a static
 * counter cycling through three values is at 0. When from is 1, closing the ad, or finding none
 * ready, opens DashBoard.
 */
package com.application.tamilstatusdp.fact;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.tamilstatusdp.DashBoard;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.fact.stacklayoutmanager.FactFragmentNoti;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FactActivity extends AppCompatActivity {
    /**
     * Read from the "from" intent extra and defaulting to 0; only the value 1 makes a dismissed
     * ad, or a missing one, open DashBoard.
     */
    int from;
    FrameLayout videocontainer;
    AdRequest adRequest1;
    Intent intent;
    /**
     * Static, so the flag and the counter below outlive any one instance of the activity; onResume
     * reads and updates both on every resume.
     */
    public static boolean adshow = false;
    public static int intercount=0;
    /**
     * Holds the loaded interstitial, or null; set by the load callback and cleared after a
     * dismissal or a failure, so null means no ad is ready to show.
     */
    InterstitialAd interstitial;
    StatusReadNew statusReadNew;
    /**
     * Gives the banner its width in density-independent units by dividing the pixel width by the
     * density, e.g. 1080 px at density 3.0 gives 360.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The back press is passed to the superclass first; only afterwards, and only when from is
        // 1, is the interstitial or the DashBoard fallback started.
        if (from==1)
        {
            displayInterstitial();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fact);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videocontainer = findViewById(R.id.videocontainer);

        FragmentManager fm = getSupportFragmentManager();

        intent = getIntent();
        from = intent.getIntExtra("from", 0);

        String myjson = intent.getStringExtra("myjson");

        FragmentTransaction ft = fm.beginTransaction();

        // A null "myjson" extra selects the plain FactFragment; otherwise the JSON string goes to
        // FactFragmentNoti under "factjson", with "fromnoti" set to 1.
        if (myjson==null)
        {
            ft.add(R.id.videocontainer, new FactFragment());
            ft.commit();
        }
        else
        {
            Fragment fragment = new FactFragmentNoti();

            Bundle args = new Bundle();
            args.putString("factjson", myjson);
            args.putInt("fromnoti", 1);

            fragment.setArguments(args);
            ft.add(R.id.videocontainer, fragment);
            ft.commit();
        }
        final FrameLayout adContainerView = findViewById(R.id.adView);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.AdmobBanner));
        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Step 2 - Get ad size.
        AdSize adSize = getAdSize();

        // Step 3 - Set ad size and loadAd on the AdView.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner container once an ad has loaded.
                adContainerView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        // Loading starts at creation so that displayInterstitial may find an ad ready by the first
        // back press or qualifying resume.
        loadInterAd();

    }

    public void displayInterstitial() {
        // If the ad is loaded, show it; otherwise go to the dashboard when opened from there.
        if (interstitial != null) {
            // Showing only starts the ad; the move to DashBoard for from 1 waits for the dismissal
            // callback in loadInterAd.
            interstitial.show(this);
        }else {
            if (from==1)
            {
                startActivity(new Intent(FactActivity.this, DashBoard.class));
                overridePendingTransition(R.anim.exit, R.anim.enter);
            }
        }
    }

    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

            InterstitialAd.load(this, getResources().getString(R.string.AdmobInterstitial), adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Keeping this reference is what makes displayInterstitial show the ad
                            // instead of taking its fallback branch.
                            interstitial = interstitialAd;
                            Log.i("ADS", "onAdLoaded");
                            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    if (from==1)
                                    {
                                        startActivity(new Intent(FactActivity.this, DashBoard.class));
                                        overridePendingTransition(R.anim.exit, R.anim.enter);
                                    }
                                    interstitial = null;
                                    // Reloading right after the reference is cleared fetches a
                                    // fresh ad, so a later display call can show one again.
                                    loadInterAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitial = null;
                                    // No reload starts here, so interstitial stays null and
                                    // displayInterstitial takes its fallback branch until a later
                                    // loadInterAd call succeeds.
                                    Log.e("ADS", "Ad failed to show fullscreen content.");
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
                                    // Called when a click is recorded for an ad.
                                    Log.d("ADS", "Ad was clicked.");
                                }

                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.d("ADS", loadAdError.toString());
                            // A failed load leaves no ad, so later display calls open DashBoard
                            // directly when from is 1, or do nothing otherwise.
                            interstitial = null;
                        }
                    });

    }
    @Override
    protected void onResume() {
        super.onResume();

        // The ad is shown only when both the flag is set and the counter is 0 at the time of this
        // resume; the counter is checked before it is incremented.
        if (adshow) {

            if (intercount==0) {
                displayInterstitial();
                adshow = false;
            }
        }

        // The counter cycles 0, 1, 2: starting at 0, resumes one to three see 0, 1 and 2, and the
        // third resets it to 0, so at most every third resume can show an ad.
        intercount++;
        if (intercount==3)
            intercount = 0;

        // The flag is cleared on every resume, so a request made while the counter is not 0 is
        // dropped rather than carried to a later resume.
        adshow = false;
    }

}
