/*
 * Saves and reads a firm's profile in the private SharedPreferences file "firm": name, email,
 * mobile, web address, street address, image path, template number and logo gravity. Each setter
 * opens a fresh editor, puts exactly one key and commits it. Each getter reads that key straight
 * from the same file, so a value is shared by every caller that passes a Context of the same app.
 * String getters fall back to an empty string and int getters fall back to 1 when nothing has been
 * stored yet.
 */
package com.application.tamilstatusdp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BuisnessUtil {
    static SharedPreferences sp;

    /**
     * commit() writes to disk synchronously on the calling thread, so the new name is readable as
     * soon as this method returns.
     */
    public static void setFirmName(Context context, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putString("firmname", val);
        editor.commit();
    }
    /**
     * Returns an empty string when the key was never written, as do all the other string getters
     * here.
     */
    public static String getFirmName(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getString("firmname", "");
    }

    public static void setFirmEmail(Context context, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putString("email", val);
        editor.commit();
    }
    public static String getFirmEmail(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getString("email", "");
    }
    public static void setFirmMobile(Context context, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putString("mobile", val);
        editor.commit();
    }
    public static String getFirmMobile(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getString("mobile", "");
    }
    public static void setFirmWeb(Context context, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        // The web address is stored under the key "url" rather than a key named after the method,
        // which matters to any code reading this file by key.
        editor.putString("url", val);
        editor.commit();
    }
    public static String getFirmWeb(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getString("url", "");
    }
    public static void setFirmAddress(Context context, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putString("address", val);
        editor.commit();
    }
    public static String getFirmAddress(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getString("address", "");
    }
    public static String getFirmImage(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getString("firmimage", "");
    }
    /**
     * The path is stored as the string passed in; nothing here checks that a file exists at it.
     */
    public static void setFirmImage(Context context, String path) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putString("firmimage", path);
        editor.commit();
    }
    public static void setTemplate(Context context, int i) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putInt("Template", i);
        editor.commit();
    }
    /**
     * Defaults to 1 when never set, so a fresh install reads 1, and after setTemplate(context, 3)
     * it reads 3.
     */
    public static int getTemplate(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getInt("Template", 1);
    }

    /**
     * The value is stored exactly as given, with no range check, so any int written here is what
     * getLogoGravity later returns.
     */
    public static void setLogoGravity(Context context, int val) {
        SharedPreferences.Editor editor = context.getSharedPreferences("firm", Context.MODE_PRIVATE).edit();
        editor.putInt("gravity", val);
        editor.commit();
    }

    public static int getLogoGravity(Context context) {
        return context.getSharedPreferences("firm", Context.MODE_PRIVATE).getInt("gravity", 1);
    }
}
