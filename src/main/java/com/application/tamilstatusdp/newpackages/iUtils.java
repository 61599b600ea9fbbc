/*
 * Static helpers for the downloads and the notifications, with the cookie string as their only
 * shared mutable state. Links are pulled from text with the platform's web-address pattern, kept
 * in order without repeats, and turned into file names by cutting off the query, the path and the
 * last extension.
 */
package com.application.tamilstatusdp.newpackages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.regex.Matcher;

/**
 * Helpers of the Instagram downloads and the notifications: links in text, file names from links,
 * the browsers' user agents, a toast from any thread, a random id.
 */
public class iUtils {
    /**
     * Tried in array order: a failed fetch moves on to the next index, and the retry thread stops
     * after the last one.
     */
    public static final String[] UserAgentsList = {
            "Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.106 Mobile Safari/537.36",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 13_5 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.1.1 Mobile/15E148 Safari/604.1",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36"};
    /** The login cookie the Instagram downloads send. */
    public static String myInstagramTempCookies = "";

    /**
     * Posting to the main looper lets worker threads call this, because a Toast must be shown from
     * a thread that has a looper.
     */
    public static void ShowToast(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Gives 0 up to bound minus 1; bound must be positive, or nextInt throws
     * IllegalArgumentException.
     */
    public static int getRandomNumber(int bound) {
        return new Random().nextInt(bound);
    }

    public static ArrayList<String> extractUrls(String text) {
        ArrayList<String> urls = new ArrayList<>();
        // Matches come back in text order, and repeats are kept; removeDuplicates drops them.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) urls.add(matcher.group());
        return urls;
    }

    /** The link and its file name (the last path segment, without the query). */
    public static String[] extractUrlAndFilenameFromUrl(String url) {
        // For a/p/x.jpg?s=1 the path is a/p/x.jpg and the name is x.jpg; a link that ends in a
        // slash gives an empty name.
        String path = url.split("\\?")[0];
        return new String[]{url, path.substring(path.lastIndexOf('/') + 1)};
    }

    public static ArrayList<String> removeDuplicates(ArrayList<String> list) {
        // LinkedHashSet keeps the first copy of each link, in its original order.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static String getVideoFilenameFromURL(String url) {
        return fileName(url, ".mp4");
    }

    public static String getImageFilenameFromURL(String url) {
        return fileName(url, ".png");
    }

    /** The link's file name without its extension, or a time stamp when it has none. */
    static String fileName(String url, String extension) {
        String name = extractUrlAndFilenameFromUrl(url)[1];
        // Only the last dot counts: a.b.mp4 gives a.b, and .mp4 gives an empty name, which falls
        // back to the time stamp.
        if (name.contains(".")) name = name.substring(0, name.lastIndexOf('.'));
        return name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name;
    }
}
