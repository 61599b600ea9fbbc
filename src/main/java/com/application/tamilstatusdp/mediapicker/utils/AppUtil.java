/*
 * Stateless media helpers. One classifies a path by the MIME type of its extension; the other
 * reads a video's length through MediaMetadataRetriever and always releases it.
 */
package com.application.tamilstatusdp.mediapicker.utils;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Media file helpers: a file's kind from its extension, and a video's length.
 */
public class AppUtil {

    /** "Image", "Video" or "File", from the path's extension. */
    public static String getFileType(String path) {
        // Encoding everything except slashes stops characters such as spaces from making the
        // extension come back empty. Example: "/a b/clip.MP4" gives "mp4".
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(path, "/")).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // A missing or unknown extension gives "File".
        if (mime == null) return "File";
        if (mime.startsWith("video/")) return "Video";
        if (mime.startsWith("image/")) return "Image";
        return "File";
    }

    /** The video's length as m:ss, or "" when it can't be read. */
    public static String getVideoDuration(Activity activity, String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, Uri.parse(uri));
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis == null) return "";
            // The metadata is in milliseconds, and integer division drops the remainder. Example:
            // 125900 ms becomes 125 s, printed as 2:05.
            long seconds = Long.parseLong(millis) / 1000;
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        } catch (RuntimeException e) {
            return "";
        } finally {
            // release is wrapped on its own so a failure there can't replace the value being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
