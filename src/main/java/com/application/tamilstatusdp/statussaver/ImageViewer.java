/*
 * Full-screen viewer for one image file, opened with its path in the "pos" extra and an int
 * "position". It offers pinch zoom, saving to Downloads/TamilStatusDP, a general share and a
 * WhatsApp-only share, with an adaptive banner and an interstitial ad. onCreate sets the static
 * Context HelperMethods.transfer needs, loads the banner, starts the interstitial load, then binds
 * the three buttons. The interstitial field is null until a load finishes and is cleared after the
 * ad is dismissed or fails to show; it is shown after a save and on some resumes, as counted by
 * the static intercount.
 */
package com.application.tamilstatusdp.statussaver;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.ui.zoomy.Zoomy;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Glide;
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

import java.io.File;
import java.sql.SQLException;

public class ImageViewer extends AppCompatActivity {
    HelperMethods helperMethods;
    File file;
    InterstitialAd interstitial;
    String catshare;
    /**
     * Index sent back by deleteImage; 0 when the "position" extra is missing.
     */
    int position = 0;
    int first = 1;
    ImageView animationView, shareAnimView, whatsAnimView;
    AdRequest adRequest1;
    FloatingActionButton editimage;
    public static boolean adshow = false;
    /**
     * Static, so the resume count runs across every ImageViewer opened in the process; see
     * onResume.
     */
    public static int intercount = 0;

    /**
     * Converts the screen width to dp for the adaptive banner, e.g. 1080 px at density 3.0 gives
     * 360 dp; the SDK then picks a banner height for that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Deletes the file if it still exists and returns RESULT_OK with this screen's int position
     * under "pos". The incoming "pos" extra holds the path instead.
     */
    public void deleteImage() {
        if (this.file.exists()) {
            this.file.delete();
            Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();
        }
        // The result is sent even when the file was already gone.
        Intent intent = new Intent();
        intent.putExtra("pos", this.position);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Does nothing while no ad is held, which is the case before the first load completes and
     * after each dismissal or failed show.
     */
    public void displayInterstitial() {
        if (interstitial != null)
            interstitial.show(this);
    }

    /**
     * Gives a listener that saves mediaItem on click through DownloadClickListener and its
     * SaveTask.
     */
    public View.OnClickListener downloadMediaItem(File mediaItem, ImageView downloadIndicator) {
        return new DownloadClickListener(this, mediaItem, downloadIndicator);
    }

    /**
     * Starts an asynchronous load; the ad reaches the interstitial field only in onAdLoaded, so
     * code running before then sees null.
     */
    public void loadInterAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        Log.i("ADS", "onAdLoaded");
                        // Set per loaded ad so its dismissal can clear the field and chain the
                        // next load.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d("ADS", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                interstitial = null;
                                // Reloads at once so a later save or resume has an ad ready.
                                loadInterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                // No reload on this path, so displayInterstitial does nothing
                                // until loadInterAd runs again.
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
                        Log.d("ADS", loadAdError.toString());
                        // A failed load leaves no ad and starts no retry, so show calls are
                        // skipped until loadInterAd is called again.
                        interstitial = null;
                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Carries the file to save; the nested SaveTask reaches the activity through ImageViewer.this
     * rather than through the stored imageViewer.
     */
    class DownloadClickListener implements View.OnClickListener {
        private final ImageViewer imageViewer;
        private final File file;

        DownloadClickListener(ImageViewer imageViewer, File file, ImageView downloadIndicator) {
            this.imageViewer = imageViewer;
            this.file = file;
        }

        @Override
        public void onClick(View view) {
            // run() is called directly, not on a new thread, so the copy, toast and ad all happen
            // on the click's thread, in that order.
            new SaveTask(this, this.file).run();
        }

        class SaveTask implements Runnable {
            private final DownloadClickListener context;
            private final File file;


            SaveTask(DownloadClickListener context, File file) {
                this.context = context;
                this.file = file;
            }

            @Override
            public void run() {
                try {
                    // Copies into Downloads/TamilStatusDP and scans it, then shows the toast and
                    // the interstitial if one is loaded.
                    HelperMethods.transfer(this.file);
                    Toast.makeText(ImageViewer.this.getApplicationContext(), "Image Saved to Gallery :)", Toast.LENGTH_SHORT).show();
                    ImageViewer.this.displayInterstitial();
                } catch (Exception e
                ) {
                    e.printStackTrace();
                    Log.e("GridView", "onClick: Error: " + e.getMessage());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // Must run before any save: it stores this activity as the Context that transfer uses for
        // the media scan.
        this.helperMethods = new HelperMethods(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().hide();
        Intent intent = getIntent();
        // Requires extras: getExtras() is null without them and this line would throw; "pos"
        // carries the file path, not an index.
        String imagePath = intent.getExtras().getString("pos");
        this.position = intent.getExtras().getInt("position");
        this.file = new File(imagePath);
        ImageView photoView = findViewById(R.id.photo);
        this.animationView = findViewById(R.id.likeView);
        this.whatsAnimView = findViewById(R.id.shareWhatsView);
        this.shareAnimView = findViewById(R.id.shareView);


        // Banner: the ad unit and size are set before loadAd, as the SDK requires, and the
        // container is made visible only in onAdLoaded.
        FrameLayout adContainerView = findViewById(R.id.adView);
        // Create an AdView and set the ad unit ID on it.
        AdView adView = new AdView(ImageViewer.this);
        adView.setAdUnitId(getString(R.string.AdmobBanner));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

                                 @Override
                                 public void onAdLoaded() {
                                     adContainerView.setVisibility(View.VISIBLE);
                                     super.onAdLoaded();
                                 }
                             }

        );

        // Interstitial
        loadInterAd();


        try {
            // catshare stays null if the query throws SQLException.
            catshare = new DataBaseHelper(this).getCatShareUrl(1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.animationView.setOnClickListener(downloadMediaItem(this.file, this.animationView));
        shareAnimView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                    // The authority must match the FileProvider authority the app declares, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri get_uri = FileProvider.getUriForFile(getApplicationContext(), "com.application.tamilstatusdp", file);
                    try {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        // The message is the config's share string, the
                        // title_activity_whatsapp_saver_string resource and the app URL resource,
                        // one per line.
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, UserStatus.getConfig(ImageViewer.this).getSharestring()+"\n"+getResources().getString(R.string.title_activity_whatsapp_saver_string)+"\n"+getResources().getString(R.string.appUrl));
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, get_uri);
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Something Went Wrong :(", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Uri get_uri = Uri.parse("file://" + file.getAbsolutePath());
                    try {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, get_uri);
                        startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Something Went Wrong :(", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        whatsAnimView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // Same two paths as the share button, but setPackage limits the intent to
                // WhatsApp, so a phone without it lands in the catch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                    Uri get_uri = FileProvider.getUriForFile(ImageViewer.this, "com.application.tamilstatusdp", file);
                    try {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, UserStatus.getConfig(ImageViewer.this).getSharestring()+"\n"+getResources().getString(R.string.title_activity_whatsapp_saver_string)+"\n"+getResources().getString(R.string.appUrl));
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, get_uri);
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "WhatsApp Not Found on this Phone :(", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Uri get_uri = Uri.parse("file://" + file.getAbsolutePath());
                    try {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, get_uri);
                        startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "WhatsApp Not Found on this Phone :(", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Glide decodes the file off the main thread and sets it on photoView; Zoomy then attaches
        // pinch zoom to the same view.
        Glide.with(this).load(this.file).into(photoView);
        new Zoomy.Builder(this).target(photoView).register();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Interstitial on resume
        if (intercount == 1) {
            // Shown only when the count read before incrementing is 1, and the count wraps from 5
            // to 0, so the ad shows on the 2nd, 7th, 12th resume and so on. Trace: resume 1 sees
            // 0, resume 2 sees 1 and shows, resume 5 moves 4 to 5 and resets to 0, and resume 7
            // sees 1 again. The first resume, right after onCreate, never shows one.
            displayInterstitial();
        }
        intercount++;
        if (intercount == 5)
            intercount = 0;

    }
}
