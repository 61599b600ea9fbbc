/*
 * Same rows and binding as AllDnyCatAdapter, under a type of its own for the home page's strip.
 */
package com.application.tamilstatusdp.adapter;

import android.content.Context;

/**
 * The home page's strip of dynamic categories: the dynamic category rows.
 */
public class AllDnyHomeCatAdapter extends AllDnyCatAdapter {

    public AllDnyHomeCatAdapter(Context context) {
        super(context);
    }
}
