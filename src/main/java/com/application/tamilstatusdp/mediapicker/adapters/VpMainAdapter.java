/*
 * Pager adapter that serves, by position, the fragments from a list the caller supplies.
 */
package com.application.tamilstatusdp.mediapicker.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The picker's pages, one fragment each.
 */
public class VpMainAdapter extends FragmentPagerAdapter {
    /**
     * Kept as the caller's list, not a copy: position n is fragments.get(n), and the count is the
     * list's size at the time of the call.
     */
    private final ArrayList<Fragment> fragments;

    public VpMainAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // With this behaviour only the visible page reaches the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
