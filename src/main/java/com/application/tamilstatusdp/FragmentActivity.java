/*
 * Adds one page to the frame container on first creation only; a recreated activity gets the old
 * page back from the fragment manager, so nothing is added twice.
 */
package com.application.tamilstatusdp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.databinding.ActivityStatusSaverBinding;
import com.application.tamilstatusdp.downloader.VideoFragmentNew;
import com.application.tamilstatusdp.downloader.utils.Utils;
import com.application.tamilstatusdp.statussaver.HistoryFragment;

/**
 * Hosts one page, chosen by the extra "which": 1 the saved-files history, 2 the video downloader.
 */
public class FragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStatusSaverBinding binding = ActivityStatusSaverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameContainer, page(getIntent().getIntExtra("which", 1))).commit();
        }
    }

    Fragment page(int which) {
        // Any value but 2, including the default 1, shows the history.
        if (which != 2) return new HistoryFragment();
        // The downloader API is the app's backend.
        String base = new RetrofitManager(this).getRetrofit().baseUrl().toString();
        // Retrofit base URLs end in a slash, which is dropped here, so one ending in api/ becomes
        // ...api; the static is set before the fragment is made.
        Utils.APIURL = base.substring(0, base.length() - 1);
        return new VideoFragmentNew();
    }
}
