/*
 * A static store of user and app settings. Most values live in the private "settings" preferences
 * through settings(), with a default for each missing key; the mute flag reads a separate "silent"
 * file, the user id comes from Firebase Auth, and connectivity and the storage permission are
 * checked live. Setters use apply, so writes are asynchronous.
 */
package com.application.tamilstatusdp.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.pojo.AppConfigNew;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

/**
 * The signed-in user and the app's settings, kept in the private "settings" preferences file.
 */
public class UserStatus {

    /**
     * Every reader and writer here goes through this, so all these keys share one file.
     */
    static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no network; a network that exists but isn't connected also counts as
        // offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The signed-in user's id, or "" when nobody is signed in.
     */
    public static String getUid(Context context) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Empty when signed out, so callers must test for "" rather than null.
        return user == null ? "" : user.getUid();
    }

    /**
     * The key the feed calls send to the server.
     */
    public static String getKey(Context context) {
        // Falls back to the api_key string resource until a value is stored under "key".
        return settings(context).getString("key", context.getString(R.string.api_key));
    }

    public static String getLang(Context context) {
        // Language code; "ta" until another is stored.
        return settings(context).getString("lang", "ta");
    }

    /**
     * Feed layout: 1 for one post a row, 2 for a two-column grid.
     */
    public static int getLine(Context context) {
        // Defaults to the two-column grid.
        return settings(context).getInt("line", 2);
    }

    public static void setLine(int line, Context context) {
        settings(context).edit().putInt("line", line).apply();
    }

    public static AppConfigNew getConfig(Context context) {
        // A missing config parses from "{}", giving an object with field defaults rather than
        // null; a stored string that isn't valid JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(settings(context).getString("config", "{}"), AppConfigNew.class);
    }

    public static boolean isStoragePermissionGranted(Context context) {
        // Above S_V2 the permission to read media images is checked; up to S_V2, the permission to
        // write external storage.
        String permission = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getFCMID(Context context) {
        // Empty until setFCMID stores a value.
        return settings(context).getString("fcmid", "");
    }

    public static void setFCMID(String fcmid, Context context) {
        settings(context).edit().putString("fcmid", fcmid).apply();
    }

    /**
     * Whether notifications come without sound.
     */
    public static boolean getMute(Context context) {
        return context.getSharedPreferences("silent", Context.MODE_PRIVATE).getBoolean("mute", false);
    }

    /**
     * A count as shown under a profile: 950, 1.2K, 3.4M.
     */
    public static String prettyCount(int count) {
        // Negative counts are also returned unchanged.
        if (count < 1000) return String.valueOf(count);
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // Divides by 1000 per unit, at most up to B; 3,400,000 goes to 3,400 and then 3.4, with
        // unit M.
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Floors to one decimal and never rounds up: 1,250 gives "1.2", and 999,999 gives "999.9"
        // with K rather than 1M.
        String number = String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // A whole value drops its ".0", so 2,000 shows as "2K".
        if (number.endsWith(".0")) number = number.substring(0, number.length() - 2);
        return number + units[unit];
    }
}
