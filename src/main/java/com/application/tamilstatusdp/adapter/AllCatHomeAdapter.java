/*
 * Same rows, binding and addAll as AllCatAdapter, under a type of its own for the home page's
 * strip.
 */
package com.application.tamilstatusdp.adapter;

import android.content.Context;

/**
 * The home page's strip of trending categories: the category grid's rows.
 */
public class AllCatHomeAdapter extends AllCatAdapter {

    public AllCatHomeAdapter(Context context) {
        super(context);
    }
}
