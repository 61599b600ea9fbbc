package com.application.tamilstatusdp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.databinding.ActivitySplashBinding;

/**
 * The launcher: shows the splash, then opens DashBoard on the page that the extra "index" names.
 */
public class SplashActivity extends AppCompatActivity {

    static final long SPLASH_TIME = 2000;
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final int index = getIntent().getIntExtra("index", 0);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, DashBoard.class);
                intent.putExtra("fragment", index);
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME);
    }
}
