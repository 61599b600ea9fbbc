/*
 * Turns a timestamp into a rough English phrase by comparing it with the device clock in fixed
 * bands.
 */
package com.application.tamilstatusdp.utils;

/**
 * How long ago a post's time was, in words.
 */
public class TimeAgo {
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * Takes epoch milliseconds; a value in seconds is scaled up first.
     */
    public static String getTimeAgo(long time) {
        // A value of 1,600,000,000 is below 10^12 and becomes 1,600,000,000,000.
        if (time < 1000000000000L) time *= 1000;
        long now = System.currentTimeMillis();
        // Times in the future and non-positive times also read as "just now".
        if (time > now || time <= 0) return "just now";
        long diff = now - time;
        if (diff < MINUTE) return "just now";
        if (diff < 2 * MINUTE) return "a minute ago";
        // Integer division rounds down, so 125 seconds reads "2 minutes ago".
        if (diff < 50 * MINUTE) return diff / MINUTE + " minutes ago";
        if (diff < 90 * MINUTE) return "an hour ago";
        // 90 minutes up to 24 hours: 150 minutes reads "2 hours ago".
        if (diff < 24 * HOUR) return diff / HOUR + " hours ago";
        if (diff < 48 * HOUR) return "yesterday";
        return diff / DAY + " days ago";
    }
}
