/*
 * Resolves an Instagram post link to direct media URLs off the main thread. data strips the query,
 * requests the post's JSON page data with OkHttp, adding the stored session cookie when SharePrefs
 * records a login, and parses it with Gson into ResponseModel. A carousel yields one link per
 * child, in order, and a single post yields one. Every outcome, a parse failure included, reaches
 * the callback through a main-looper handler.
 */
package com.application.tamilstatusdp.utils.insta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.application.tamilstatusdp.downloader.model.Edge;
import com.application.tamilstatusdp.downloader.model.ResponseModel;
import com.application.tamilstatusdp.downloader.utils.SharePrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the media of an Instagram post from its page data (the link with "?__a=1", sent with the
 * stored login when there is one): each carousel child's, or the post's own video or largest
 * picture; the answer comes on the main thread.
 */
public class FindData {
    public interface Callback {
        /**
         * On success the message is empty; on failure it is the exception's message, or "null"
         * when it has none, and linkList holds whatever was collected before the error.
         */
        void onResult(List<String> linkList, String message, boolean success);
    }

    private final Context context;
    private final Callback callback;

    public FindData(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void data(final String url) {
        // Bound to the main looper, so results arrive on the UI thread whichever thread calls
        // data.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> links = new ArrayList<>();
            try {
                // Everything from the first '?' is dropped before the fixed query is added: a link
                // ending "/p/abc/?x=1" is requested as "/p/abc/?__a=1&__d=dis".
                Request.Builder request = new Request.Builder().url(url.split("\\?")[0] + "?__a=1&__d=dis");
                // With the login the page's "private media" box stored, a private post answers too.
                SharePrefs prefs = SharePrefs.getInstance(context);
                if (prefs.getBoolean(SharePrefs.ISINSTALOGIN)) {
                    request.header("Cookie", "ds_user_id=" + prefs.getString(SharePrefs.USERID) + "; sessionid=" + prefs.getString(SharePrefs.SESSIONID));
                }
                // try-with-resources closes the response and its body even when parsing throws.
                try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                    // A body that doesn't map to this shape ends in an exception that the outer
                    // catch reports as a failure.
                    ResponseModel.ShortcodeMedia media = new Gson().fromJson(response.body().string(), ResponseModel.class)
                            .getGraphql().getShortcode_media();
                    if (media.getEdge_sidecar_to_children() != null) {
                        for (Edge edge : media.getEdge_sidecar_to_children().getEdges()) links.add(link(edge.getNode()));
                    } else {
                        links.add(link(media));
                    }
                }
                // The list the worker thread filled is handed over whole.
                main.post(() -> callback.onResult(links, "", true));
            } catch (Exception e) {
                main.post(() -> callback.onResult(links, String.valueOf(e.getMessage()), false));
            }
        }).start();
    }

    static String link(ResponseModel.ShortcodeMedia media) {
        if (media.isIs_video()) return media.getVideo_url();
        // Uses the last entry of display_resources; an empty list throws, which is reported as a
        // failure.
        return media.getDisplay_resources().get(media.getDisplay_resources().size() - 1).getSrc();
    }
}
