/*
 * Holds one shared, mutable API address string and a case-insensitive substring test that link
 * checks use to reject URLs.
 */
package com.application.tamilstatusdp.downloader.utils;

import java.util.Locale;

/**
 * The downloader API's address (the app's backend; its host sets it from the base-URL setting)
 * and the links the downloader refuses.
 */
public class Utils {
    public static String APIURL = "";

    /** Links to copyrighted content, which the downloader refuses. */
    public static boolean IsContainsRistriced(String url) {
        return url.toLowerCase(Locale.ROOT).contains("copyright");
    }
}
