/*
 * A plain ViewPager subclass that adds nothing; the constructor only passes the layout's
 * attributes through.
 */
package com.application.tamilstatusdp.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The intro's pager.
 */
public class ClickableViewPager extends ViewPager {

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
