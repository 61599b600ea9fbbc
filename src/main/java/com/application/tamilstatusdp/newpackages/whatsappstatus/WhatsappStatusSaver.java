/*
 * Activity showing two swipeable pages under tabs: page 0 is HomeFragment and page 1 is
 * HistoryFragment, each titled from a string resource. The adapter creates a fragment when a page
 * is first needed. setupWithViewPager reads getCount and getPageTitle to build the tabs, so the
 * adapter has to be set on the pager before the tab layout is linked.
 */
package com.application.tamilstatusdp.newpackages.whatsappstatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.statussaver.HistoryFragment;
import com.application.tamilstatusdp.statussaver.HomeFragment;
import com.google.android.material.tabs.TabLayout;

public class WhatsappStatusSaver extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_status_saver);
        // Two tabs: the statuses on the device, and what the app has saved.
        ViewPager pager = findViewById(R.id.viewpager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED, so only the
        // visible page receives onResume.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 yields HistoryFragment; because getCount is 2, that
                // can only be position 1.
                return position == 0 ? new HomeFragment() : new HistoryFragment();
            }

            @Override
            public int getCount() {
                // This count has to match the cases handled in getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.whatsappstatus : R.string.saved);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

    }
}
