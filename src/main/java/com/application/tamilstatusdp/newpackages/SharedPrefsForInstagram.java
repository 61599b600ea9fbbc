/*
 * Reads the stored login flag and the two cookie values from SharePrefs and wraps them in a
 * ModelInstagramPref.
 */
package com.application.tamilstatusdp.newpackages;

import android.content.Context;

import com.application.tamilstatusdp.downloader.utils.SharePrefs;
import com.application.tamilstatusdp.newpackages.instawithlogin.ModelInstagramPref;

/**
 * The Instagram login that the login screen kept, or null without one.
 */
public class SharedPrefsForInstagram {
    private final Context context;

    public SharedPrefsForInstagram(Context context) {
        this.context = context;
    }

    public ModelInstagramPref getPreference() {
        SharePrefs prefs = SharePrefs.getInstance(context);
        // Returns null unless the login flag is set; otherwise the user id and session id are
        // returned as stored, without checks.
        if (!prefs.getBoolean(SharePrefs.ISINSTALOGIN)) return null;
        return new ModelInstagramPref(prefs.getString(SharePrefs.USERID), prefs.getString(SharePrefs.SESSIONID));
    }
}
