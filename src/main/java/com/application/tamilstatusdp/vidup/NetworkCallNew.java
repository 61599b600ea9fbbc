/*
 * Builds a multipart form of the post's fields plus the file, whose body reports progress, and
 * posts it to "upload" resolved against the Retrofit base URL through Retrofit's own call factory.
 * The enqueued call runs off the main thread. A failure notifies the upload callbacks on the main
 * thread and posts a status-0 JSON; any answer's body is posted raw. Subscribers learn the result
 * by listening for the "response" tag.
 */
package com.application.tamilstatusdp.vidup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.mediapicker.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Uploads a media file to the backend's "upload" call with progress; the reply, or a status-0
 * reply with the failure's message, is posted on EventBus under the tag "response".
 */
public class NetworkCallNew {

    public static void VideoUploadNew(String path, PostDataVideoNew data, Context context, ProgressRequestBody.UploadCallbacks callbacks) {
        File file = new File(path);
        // Anything AppUtil doesn't call "Video" is sent as an image.
        String type = AppUtil.getFileType(path).equals("Video") ? "video/*" : "image/*";
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", String.valueOf(data.id))
                .addFormDataPart("type", String.valueOf(data.type))
                .addFormDataPart("cat", String.valueOf(data.cat))
                .addFormDataPart("name", data.name)
                .addFormDataPart("file", file.getName(), new ProgressRequestBody(file, type, callbacks))
                .build();
        Retrofit retrofit = new RetrofitManager(context).getRetrofit();
        // resolve follows URL rules, so a base URL whose path lacks a trailing slash has its last
        // segment replaced rather than appended to.
        Request request = new Request.Builder().url(retrofit.baseUrl().resolve("upload")).post(body).build();
        final Handler main = new Handler(Looper.getMainLooper());
        // The request goes through the same client Retrofit was built with.
        retrofit.callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callbacks::onError);
                post(failure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status, error codes included, posts its body as is; onError is not
                // called then, and onFinish has already come from the request body once it was
                // fully written.
                post(response.body().string());
            }
        });
    }

    static String failure(String message) {
        try {
            // A timeout with the message "timeout" gives {"status":"0","msg":"timeout"}; a null
            // message becomes "null".
            return new JSONObject().put("status", "0").put("msg", String.valueOf(message)).toString();
        } catch (JSONException e) {
            // Keeps the status-0 shape even if building the JSON throws.
            return "{\"status\":\"0\"}";
        }
    }

    static void post(String message) {
        // Posted from OkHttp's thread, so subscribers that touch views need a main-thread delivery
        // mode.
        EventBus.getDefault().post(new EventModel("response", message));
    }
}
