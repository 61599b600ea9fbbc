/*
 * A RequestBody that streams a file to OkHttp's sink in 8 KB chunks, posting uploadStart, a
 * percentage after every chunk, and onFinish to the main thread through one handler. onError is
 * never called here; NetworkCallNew fires it on a failed call.
 */
package com.application.tamilstatusdp.vidup;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file's body that reports, on the main thread, the share of it written so far.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 8192;
    private final File file;
    private final MediaType mediaType;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();

        void uploadStart();
    }

    public ProgressRequestBody(File file, String mediaType, UploadCallbacks listener) {
        this.file = file;
        this.mediaType = MediaType.parse(mediaType);
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        // Matches the bytes writeTo sends, so OkHttp can set Content-Length.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        // OkHttp may call writeTo again on a retry, and each run restarts the events from
        // uploadStart.
        handler.post(listener::uploadStart);
        try (FileInputStream in = new FileInputStream(file)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplies before dividing: 3,000 of 12,000 bytes gives 25; an empty file
                // reports 100 instead of dividing by zero.
                final int percentage = total == 0 ? 100 : (int) (100 * uploaded / total);
                handler.post(() -> listener.onProgressUpdate(percentage));
            }
        }
        handler.post(listener::onFinish);
    }
}
