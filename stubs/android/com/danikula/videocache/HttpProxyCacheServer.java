// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which is not
// served here: a small HTTP proxy on 127.0.0.1 that fetches a media URL once into the app's cache
// and serves it from there, so the player and the downloader read the same file.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private ServerSocket server;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    /** A cached file's own URI, or a proxy URL that caches the media while serving it. */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) return Uri.fromFile(cached).toString();
        try {
            return "http://127.0.0.1:" + port() + "/" + Uri.encode(url);
        } catch (IOException e) {
            return url;
        }
    }

    private synchronized int port() throws IOException {
        if (server == null) {
            // The server starts on the first proxied URL, not in the constructor as in
            // AndroidVideoCache.
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        new Thread(() -> serve(socket)).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "video-cache");
            accept.setDaemon(true);
            accept.start();
        }
        return server.getLocalPort();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            String[] request = in.readLine().split(" ");
            while (!in.readLine().isEmpty()) ;
            String url = Uri.decode(request[1].substring(1));
            File cached = cacheFile(url);
            OutputStream out = s.getOutputStream();
            try {
                // The whole file is fetched before any byte is sent, and a Range header is
                // ignored, so the answer is always a full 200; AndroidVideoCache streams while it
                // caches and answers ranges with 206.
                if (!cached.exists()) fetch(url, cached);
            } catch (IOException e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes());
                return;
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + Files.probeContentType(cached.toPath())
                    + "\r\nContent-Length: " + cached.length() + "\r\nConnection: close\r\n\r\n").getBytes());
            try (InputStream file = new FileInputStream(cached)) {
                file.transferTo(out);
            }
        } catch (Exception ignored) {
        }
    }

    private void fetch(String url, File cached) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
        File partial = new File(cached.getPath() + ".download");
        try (InputStream body = connection.getInputStream()) {
            Files.copy(body, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(partial.toPath(), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Nothing is ever evicted, where AndroidVideoCache trims its cache to a size limit.
     */
    private File cacheFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)) + extension);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
