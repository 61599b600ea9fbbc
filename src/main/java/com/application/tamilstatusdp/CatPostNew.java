/*
 * Builds a three-tab pager for one category. The category id from the intent goes into every tab's
 * arguments. The title comes from the intent or, failing that, from the category row stored by
 * DataBaseHelper. The adapter creates tabs lazily and labels them from the same string array that
 * sets their count. The pager moves to the requested tab only after the TabLayout is tied to it.
 */
package com.application.tamilstatusdp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.Fragments.VideoFeed;
import com.application.tamilstatusdp.oldfragmentsupdte.OldImageOwn;
import com.google.android.material.tabs.TabLayout;

import java.sql.SQLException;

/**
 * One category's posts ("cat"): its pictures, videos and texts in three tabs; "index" (or "page")
 * is the tab shown first, and the title is "cat_name" or the stored category's name.
 */
public class CatPostNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_post);
        // A missing extra gives 0, so the lookup finds no row unless a category 0 is stored, and
        // the title is then empty.
        final int cat = getIntent().getIntExtra("cat", 0);
        String name = getIntent().getStringExtra("cat_name");
        if (name == null) {
            try {
                name = new DataBaseHelper(this).getCatName(cat);
            } catch (SQLException e) {
                name = "";
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        toolbar.setNavigationOnClickListener(v -> finish());
        final int[] titles = {R.string.images, R.string.video, R.string.texts};
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt("cat", cat);
                // Position 0 is the image list (type 2), 1 the video feed and 2 the text list
                // (type 1); the video feed also receives type 1.
                Fragment page = position == 1 ? new VideoFeed() : new OldImageOwn();
                args.putInt("type", position == 0 ? 2 : 1);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // The index extra wins over page; ViewPager clamps an out-of-range value to the first or
        // last tab.
        pager.setCurrentItem(getIntent().getIntExtra("index", getIntent().getIntExtra("page", 0)));
    }
}
