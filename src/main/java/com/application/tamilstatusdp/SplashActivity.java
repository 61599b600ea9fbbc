/*
 * Picks the first screen from the "intro" flag in "settings". Until the intro's skip is tapped,
 * each start schedules the two reminders and shows the slides; after that, the splash layout shows
 * for SPLASH_TIME. Both paths end in open, which forwards the incoming "index" extra to DashBoard
 * as "fragment" and then finishes.
 */
package com.application.tamilstatusdp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.adapter.IntroAdapter;
import com.application.tamilstatusdp.databinding.ActivityIntroBinding;
import com.application.tamilstatusdp.databinding.ActivitySplashBinding;
import com.application.tamilstatusdp.notification.AlarmReceiver;
import com.application.tamilstatusdp.notification.AlarmReceiverNight;
import com.application.tamilstatusdp.notification.NotificationScheduler;

import java.util.Arrays;

/**
 * The launcher: the first time the intro's slides, else the splash; then DashBoard on the page
 * that the extra "index" names.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Milliseconds, as postDelayed takes them, so the splash shows for 2 seconds.
     */
    static final long SPLASH_TIME = 2000;
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int index = getIntent().getIntExtra("index", 0);
        final SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        // Only the skip button writes the flag, so a user who leaves the intro without tapping it
        // sees the intro again on the next start, and the reminders are set again too.
        if (!settings.getBoolean("intro", false)) {
            // The first start sets the daily reminders; the receivers set them again after a reboot.
            NotificationScheduler.setReminder(this, AlarmReceiver.class, 7, 0);
            NotificationScheduler.setReminder(this, AlarmReceiverNight.class, 20, 0);
            ActivityIntroBinding intro = ActivityIntroBinding.inflate(getLayoutInflater());
            setContentView(intro.getRoot());
            intro.viewPagerSlide.setAdapter(new IntroAdapter(this, Arrays.asList(1, 2, 3, 4, 5, 6)));
            intro.linearLayoutSkip.setOnClickListener(v -> {
                settings.edit().putBoolean("intro", true).apply();
                open(index);
            });
            // Returning keeps the splash layout and its delayed open from running under the intro.
            return;
        }
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                open(index);
            }
        }, SPLASH_TIME);
    }

    void open(int index) {
        Intent intent = new Intent(SplashActivity.this, DashBoard.class);
        intent.putExtra("fragment", index);
        startActivity(intent);
        // Finishing removes the launcher from the back stack, so back from DashBoard does not
        // return here; index is 0 when the extra is absent.
        finish();
    }
}
