/*
 * Every page switch goes through the navigation bar. setFragment selects a menu item, the bar's
 * listener maps that item back to its index, and showPage builds the page and swaps it into the
 * container. The post sheet returns no page, so showPage reports false for it and the bar keeps
 * the previous item selected while the sheet opens over it.
 */
package com.application.tamilstatusdp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.application.tamilstatusdp.Fragments.AllCategoryNew;
import com.application.tamilstatusdp.Fragments.FragmentPost;
import com.application.tamilstatusdp.Fragments.OwnFragmentOnline;
import com.application.tamilstatusdp.Fragments.UserFragment;
import com.application.tamilstatusdp.Fragments.VideoFeed;
import com.application.tamilstatusdp.utils.FeatureCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * The hub: a bottom navigation over the top-level pages. The extra "fragment" picks the page
 * shown first; 0 home, 1 user, 2 post, 3 video, 4 categories.
 */
public class DashBoard extends AppCompatActivity implements FeatureCallback {

    public static int intercount = 0;
    public static boolean adshow = false;
    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return showPage(indexOf(item));
            }
        });
        setFragment(getIntent().getIntExtra("fragment", 0));
    }

    /**
     * Compares by identity against the bar's menu; an item that is not found maps to 0, the home
     * page.
     */
    int indexOf(MenuItem item) {
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            if (navigation.getMenu().getItem(i) == item) return i;
        }
        return 0;
    }

    @Override
    public void setFragment(int position) {
        // Out-of-range values such as -1 or the menu size fall back to the first item.
        if (position < 0 || position >= navigation.getMenu().size()) position = 0;
        // Selecting by id fires the listener above, which builds and shows the page.
        navigation.setSelectedItemId(navigation.getMenu().getItem(position).getItemId());
    }

    boolean showPage(int position) {
        Fragment page = page(position);
        // Returning false tells the bar not to mark the item as selected.
        if (page == null) return false;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
        return true;
    }

    /** The page at the position; the post page is the post sheet over the current page. */
    Fragment page(int position) {
        switch (position) {
            case 0:
                return new OwnFragmentOnline();
            case 1:
                return new UserFragment();
            case 2:
                FragmentPost post = new FragmentPost();
                Bundle args = new Bundle();
                args.putInt("color", 1);
                args.putInt("pattern", 1);
                post.setArguments(args);
                post.show(getSupportFragmentManager(), "post");
                return null;
            // VideoFeed gets an empty bundle, so it has no cat or type argument.
            case 3:
                VideoFeed videos = new VideoFeed();
                videos.setArguments(new Bundle());
                return videos;
            // Position 4 and any higher index show the categories.
            default:
                return new AllCategoryNew();
        }
    }
}
