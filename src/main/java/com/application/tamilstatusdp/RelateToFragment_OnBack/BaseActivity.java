/*
 * Routes the back key through the activity's fragments. The first resumed RootFragment whose
 * onBackPressed returns true consumes the key, and the activity's default back handling runs only
 * when none does.
 */
package com.application.tamilstatusdp.RelateToFragment_OnBack;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * An activity that offers the back key to its showing RootFragment pages before closing.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RootFragment && fragment.isResumed() && ((RootFragment) fragment).onBackPressed()) return;
        }
        super.onBackPressed();
    }
}
