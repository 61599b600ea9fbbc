/*
 * Wraps one private preferences file named "downloader" behind boolean and string getters and
 * setters. Every getInstance builds a new wrapper over the same file, so all instances see the
 * same values. Writes use apply, so reads see them at once while the disk write happens in the
 * background. A missing key reads as false or "".
 */
package com.application.tamilstatusdp.downloader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The downloader's stored logins: Instagram's user id and session, Facebook's cookies and key.
 */
public class SharePrefs {
    public static final String ISINSTALOGIN = "IsInstaLogin";
    public static final String USERID = "userID";
    public static final String SESSIONID = "sessionID";
    private final SharedPreferences preferences;

    private SharePrefs(Context context) {
        // Using the application context means a wrapper never holds on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("downloader", Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        return new SharePrefs(context);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        // An absent key gives "" rather than null, so callers can call isEmpty directly.
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
