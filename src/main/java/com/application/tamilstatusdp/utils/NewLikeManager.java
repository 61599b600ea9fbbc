/*
 * Stores one boolean per post id, keyed by the id's decimal string in the "likes" preferences; an
 * id never set reads as not liked, and setLike writes asynchronously through apply.
 */
package com.application.tamilstatusdp.utils;

import android.content.Context;

/**
 * Which posts this device has liked, by post id, in the private "likes" preferences file.
 */
public class NewLikeManager {

    public static boolean getLike(Context context, int id) {
        return context.getSharedPreferences("likes", Context.MODE_PRIVATE).getBoolean(String.valueOf(id), false);
    }

    public static void setLike(int id, boolean like, Context context) {
        context.getSharedPreferences("likes", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(id), like).apply();
    }
}
