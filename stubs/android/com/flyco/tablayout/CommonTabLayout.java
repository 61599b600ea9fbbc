// Stand-in for FlycoTabLayout's CommonTabLayout, which is not served here: a row of tabs, each an
// icon over its title; a tap selects the tab and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // The layout's tl_ attributes (indicator, underline, text colours) are ignored; only each
        // tab's title and icon are shown.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list just leaves no tabs, where FlycoTabLayout throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        this.tabs = tabs;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean reselect = position == current;
                    setCurrentTab(position);
                    if (listener == null) return;
                    if (reselect) listener.onTabReselect(position);
                    else listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(current < tabs.size() ? current : 0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = tabs.get(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
            tab.setSelected(i == position);
        }
    }

    public int getCurrentTab() {
        return current;
    }
}
