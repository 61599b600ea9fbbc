/*
 * Two static helpers. One renders a view's current drawing into a new ARGB bitmap. The other turns
 * a picked media Uri into a filesystem path, copying content Uris into the cache directory so
 * callers can open them as files.
 */
package com.application.tamilstatusdp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image helpers: a view drawn into a bitmap, and the file path of a picked media Uri.
 */
public class ImageUtil {

    /** The view as it shows, drawn at its size. */
    public static Bitmap getBitmapFromView(View view) {
        // Each side is at least 1 because createBitmap throws on a zero size; a view not yet laid
        // out gives a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A readable file path for the Uri: the file itself for a file Uri, else a copy of the
     * content, under its display name, in the app's cache.
     */
    public static String getPathImage(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = "picked";
        // Asks the provider for a display name; without one, the copy is named "picked".
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        }
        // Equal names give the same cache file, so a later pick overwrites an earlier one.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks and stops once read returns -1 or 0.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned whether or not the copy finished; after an IOException the file may be partial
        // or absent.
        return file.getAbsolutePath();
    }
}
