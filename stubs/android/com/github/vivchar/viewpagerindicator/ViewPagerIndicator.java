// Stand-in for vivchar's ViewPagerIndicator, which is not served here: the layouts hold it as a plain
// LinearLayout, and nothing calls a member of its own.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    /**
     * Draws nothing, unlike the library's page indicator.
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
