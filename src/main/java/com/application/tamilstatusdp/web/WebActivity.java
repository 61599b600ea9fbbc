/*
 * Shows a web page by hosting a WebFragment: onCreate takes the "link" extra from the launching
 * intent and hands it, with an "activity" flag set to true, to a new fragment placed in the
 * webfragment container.
 */
package com.application.tamilstatusdp.web;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.RelateToFragment_OnBack.BaseActivity;

public class WebActivity extends BaseActivity {

    FrameLayout frameLayout;


    Intent intent;
    String url = "";
    /**
     * Static and reassigned in every onCreate, so it holds the manager of the most recently
     * created instance.
     */
    public static FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        frameLayout = findViewById(R.id.webfragment);

        intent = getIntent();
        // Null when the intent carries no "link" extra, replacing the empty default.
        url = intent.getStringExtra("link");

        fragmentManager =getSupportFragmentManager();

        // On recreation the framework restores the earlier fragment itself, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {

            final Bundle args = new Bundle();
            final Fragment fragment = new WebFragment();
            args.putString("link", url);
            args.putBoolean("activity", true);
            fragment.setArguments(args);
 getSupportFragmentManager().beginTransaction().add(R.id.webfragment, fragment).commit();
        }
    }




}
