/*
 * Base page whose onBackPressed BaseActivity calls while the page is resumed; returning true stops
 * the activity's own back handling.
 */
package com.application.tamilstatusdp.RelateToFragment_OnBack;

import androidx.fragment.app.Fragment;

/**
 * A page that may use the back key itself: BaseActivity asks it first.
 */
public class RootFragment extends Fragment {

    /** True when the page used the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
