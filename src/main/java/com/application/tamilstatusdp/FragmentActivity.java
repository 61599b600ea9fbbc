package com.application.tamilstatusdp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.application.tamilstatusdp.databinding.ActivityStatusSaverBinding;
import com.application.tamilstatusdp.statussaver.HistoryFragment;

/**
 * Hosts one page, chosen by the extra "which": 1 the saved-files history.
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
        return new HistoryFragment();
    }
}
