// Stand-in for the social sites and download services the video downloader reads, and YouTube's
// thumbnails for pushed fact videos, which cannot be had here. For links made on it, it computes
// the page or JSON each extractor reads from the link (the last path segment names the post),
// naming media it also serves: .mp4 is the sample video, .jpg and .png a picture drawn for the
// name, all with Content-Length. Links typed into the app come over plain HTTP on a free port; the
// hosts the code names (see HOSTS) come over HTTPS on 443, which the run's hosts file
// (stubs/server/hosts, -Djdk.net.hosts.file) points at 127.0.0.1, with a certificate made for them
// in target/ that only this run trusts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Sites {
    static final String[] HOSTS = {"www.getfvid.com", "fbdown.net", "web.mitron.tv", "g-api.snackvideo.com",
            "twittervideodownloaderpro.com", "i.instagram.com", "www.instagram.com", "www.facebook.com", "m.facebook.com",
            "m.helo-app.com", "www.helo-app.com", "img.youtube.com"};
    static final File KEYSTORE = new File("target/sites.p12");
    static final String PASSWORD = "changeit";

    HttpServer http;
    HttpsServer https;
    /** Where links to the sites are made: http://127.0.0.1:PORT/ */
    public String base;

    public static void main(String[] args) throws Exception {
        System.out.println("Sites at " + new Sites().start().base);
    }

    public Sites start() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("javax.net.ssl.trustStore", KEYSTORE.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** A certificate for HOSTS, made once with the JDK's keytool. */
    static SSLContext tls() throws Exception {
        if (!KEYSTORE.isFile()) {
            KEYSTORE.getParentFile().mkdirs();
            StringBuilder san = new StringBuilder("SAN=");
            for (String host : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "sites",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=sites", "-ext", san.toString(),
                    "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    void serve(HttpExchange exchange) throws IOException {
        try {
            handle(exchange);
        } catch (Exception e) {
            Backend.text(exchange, 500, "error");
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = Backend.params(exchange.getRequestURI().getRawQuery());
        if (exchange.getRequestMethod().equals("POST")) {
            q.putAll(Backend.params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String id = last(path);
        if (path.startsWith("/media/")) {
            if (path.endsWith(".mp4")) {
                // Every name ending in .mp4 gets the same sample file in this stub, so the HD, SD,
                // audio and 360/720 links all return identical bytes, unlike the real services,
                // whose links lead to different renditions.
                Backend.send(exchange, 200, "video/mp4", Files.readAllBytes(new File(Backend.HOME, "media/sample.mp4").toPath()));
            } else {
                // Any other media name, .jpg included, gets a PNG drawn for the name and sent as
                // image/png, unlike the real image hosts, which send JPEG for .jpg links.
                Backend.send(exchange, 200, "image/png", Backend.picture(id));
            }
            return;
        }
        switch (host) {
            case "www.getfvid.com": {
                // The result page's anchors 10 to 12 are the HD, SD and audio links.
                String post = last(q.getOrDefault("url", ""));
                StringBuilder page = new StringBuilder("<html><body>");
                for (int i = 0; i < 9; i++) page.append("<a href=\"/nav").append(i).append("\">nav</a>");
                page.append(anchor(media(post + "_hd.mp4"))).append(anchor(media(post + "_sd.mp4"))).append(anchor(media(post + "_audio.mp4")));
                html(exchange, page.append("</body></html>").toString());
                return;
            }
            case "fbdown.net": {
                String post = last(q.getOrDefault("URLz", ""));
                html(exchange, "<html><body><div id=\"hdlink\">" + anchor(media(post + "_hd.mp4")) + "</div><div id=\"sdlink\">"
                        + anchor(media(post + "_sd.mp4")) + "</div></body></html>");
                return;
            }
            case "web.mitron.tv":
                html(exchange, nextData("{\"props\":{\"pageProps\":{\"video\":{\"videoUrl\":\"" + media(id + ".mp4") + "\"}}}}"));
                return;
            case "g-api.snackvideo.com": {
                if (q.getOrDefault("sig", "").isEmpty()) {
                    Backend.text(exchange, 403, "{}");
                    return;
                }
                json(exchange, "{\"photo\":{\"main_mv_urls\":[{\"url\":\"" + media(q.get("shortKey") + ".mp4") + "\"}]}}");
                return;
            }
            case "twittervideodownloaderpro.com": {
                String tweet = q.getOrDefault("id", "");
                json(exchange, "{\"videos\":[{\"type\":\"video\",\"url\":\"" + media(tweet + "_360.mp4") + "\"},{\"type\":\"video\",\"url\":\""
                        + media(tweet + "_720.mp4") + "\"}]}");
                return;
            }
            case "i.instagram.com": {
                // The logged-in user's story tray, and one account's stories (a video, then a picture).
                String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
                String user = cookieValue(cookie, "ds_user_id");
                if (cookieValue(cookie, "sessionid").isEmpty() || user.isEmpty()) {
                    Backend.text(exchange, 403, "{\"message\":\"login_required\"}");
                } else if (path.endsWith("/feed/reels_tray/")) {
                    JsonArray tray = new JsonArray();
                    for (int i = 1; i <= 2; i++) {
                        JsonObject owner = new JsonObject();
                        owner.addProperty("pk", Long.parseLong(user) * 10 + i);
                        owner.addProperty("username", "friend" + i + "_of_" + user);
                        owner.addProperty("full_name", "Friend " + i);
                        owner.addProperty("profile_pic_url", media("friend" + i + ".jpg"));
                        JsonObject entry = new JsonObject();
                        entry.add("user", owner);
                        tray.add(entry);
                    }
                    JsonObject reply = new JsonObject();
                    reply.add("tray", tray);
                    json(exchange, reply.toString());
                } else {
                    String pk = path.split("/")[4];
                    json(exchange, "{\"reel_feed\":{\"items\":[{\"media_type\":2,\"video_versions\":[{\"url\":\"" + media(pk + "_1.mp4")
                            + "\"}],\"image_versions2\":{\"candidates\":[{\"url\":\"" + media(pk + "_1.jpg") + "\"}]}},"
                            + "{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"" + media(pk + "_2.jpg") + "\"}]}}]}}");
                }
                return;
            }
            case "www.facebook.com": {
                // graphql: the story owners, or one owner's stories (a video, then a photo).
                String user = cookieValue(String.valueOf(exchange.getRequestHeaders().getFirst("cookie")), "c_user");
                if (user.isEmpty() || q.getOrDefault("fb_dtsg", "").isEmpty()) {
                    Backend.text(exchange, 403, "{}");
                } else if ("2893638314007950".equals(q.get("doc_id"))) {
                    // The owners of the stories the user sees, named from the user's c_user.
                    json(exchange, "{\"data\":{\"me\":{\"unified_stories_buckets\":{\"edges\":[{\"node\":{\"id\":\"" + user + "b1\",\"owner\":{\"name\":\"Friend 1 of " + user + "\"}}},"
                            + "{\"node\":{\"id\":\"" + user + "b2\",\"owner\":{\"name\":\"Friend 2 of " + user + "\"}}}]}}}}");
                } else {
                    String bucket = new com.google.gson.Gson().fromJson(q.get("variables"), JsonObject.class).get("bucketID").getAsString();
                    json(exchange, "{\"data\":{\"bucket\":{\"unified_stories\":{\"edges\":["
                            + "{\"node\":{\"id\":\"s1\",\"attachments\":[{\"media\":{\"__typename\":\"Video\",\"playable_url_quality_hd\":\"" + media(bucket + "_s1.mp4")
                            + "\",\"previewImage\":{\"uri\":\"" + media(bucket + "_s1.jpg") + "\"}}}]}},"
                            + "{\"node\":{\"id\":\"s2\",\"attachments\":[{\"media\":{\"__typename\":\"Photo\",\"previewImage\":{\"uri\":\"" + media(bucket + "_s2.jpg")
                            + "\"}}}]}}]}}}}");
                }
                return;
            }
            case "img.youtube.com":
                // /vi/ID/0.jpg: a picture drawn for the video id.
                Backend.send(exchange, 200, "image/png", Backend.picture(path.split("/")[2]));
                return;
            case "www.helo-app.com":
                // The detail page of an article, whose video the page's body names.
                html(exchange, "<html><body><video src=\"" + media(id + ".mp4") + "\"></video></body></html>");
                return;
            default:
        }
        String session = cookieValue(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")), "sessionid");
        if (path.contains("instagram.com") && q.containsKey("__a") && id.startsWith("private") && session.isEmpty()) {
            // A private post shows only to a logged-in user.
            Backend.text(exchange, 404, "{}");
        } else if (path.contains("instagram.com") && q.containsKey("__a")) {
            JsonObject post = instagramMedia(id, id.contains("multi") ? 0 : id.contains("pic") ? 2 : 1);
            JsonObject owner = new JsonObject();
            owner.addProperty("username", "owner_" + id);
            post.add("owner", owner);
            if (id.contains("multi")) {
                JsonArray edges = new JsonArray();
                for (int i = 1; i <= 2; i++) {
                    JsonObject edge = new JsonObject();
                    edge.add("node", instagramMedia(id + "_" + i, i));
                    edges.add(edge);
                }
                JsonObject children = new JsonObject();
                children.add("edges", edges);
                post.add("edge_sidecar_to_children", children);
            }
            JsonObject graphql = new JsonObject();
            graphql.add("shortcode_media", post);
            // A logged-in request also gets the post as the logged-in page data gives it.
            JsonObject reply = session.isEmpty() ? new JsonObject() : new com.google.gson.Gson().fromJson(instagramItems(id), JsonObject.class);
            reply.add("graphql", graphql);
            json(exchange, reply.toString());
        } else if (path.contains("facebook.com")) {
            // A watch link names its video in v.
            String video = q.getOrDefault("v", id);
            html(exchange, "<html><head><script type=\"application/ld+json\">{\"contentUrl\":\"" + media(video + ".mp4") + "\"}</script></head></html>");
        } else if (path.contains("myjosh")) {
            html(exchange, nextData("{\"props\":{\"pageProps\":{\"detail\":{\"data\":{\"mp4_url\":\"" + media(id + ".mp4") + "\"}}}}}"));
        } else if (path.contains("chingari")) {
            html(exchange, meta("og:video:secure_url", media(id + ".mp4")));
        } else if (path.contains("sharechat.com")) {
            html(exchange, meta("og:video", media(id + ".mp4")));
        } else if (path.contains("likee")) {
            html(exchange, "<html><body><script>window.data = {\"video_url\":\"" + media(id + "_4.mp4") + "\"};</script></body></html>");
        } else if (path.contains("roposo")) {
            // A post whose id says so has only the og:video:url tag.
            html(exchange, meta(id.startsWith("urlonly") ? "og:video:url" : "og:video", media(id + ".mp4")));
        } else if (host.equals("m.helo-app.com") || path.contains("m.helo-app.com")) {
            // The mobile page: its fifth script names the article, a 19-digit id computed from the link.
            String article = String.format("%019d", Integer.toUnsignedLong(id.hashCode()));
            StringBuilder page = new StringBuilder("<html><head>");
            for (int i = 0; i < 4; i++) page.append("<script>var s").append(i).append(";</script>");
            html(exchange, page.append("<script>window.__STATE__={\"articleId\":\"").append(article).append("\"};</script></head></html>").toString());
        } else if (path.contains("snackvideo")) {
            html(exchange, "<html><body><script>window.__INITIAL_STATE__={\"sharePhoto\":{\"mp4Url\":\"" + media(id + ".mp4")
                    + "\"},\"shortUrl\":\"" + base + "sck.io/" + id + "\"};</script></body></html>");
        } else {
            Backend.text(exchange, 404, "error");
        }
    }

    /** A post as a logged-in user's page data gives it: media_type 8 a carousel, 2 a video, 1 a picture. */
    String instagramItems(String id) {
        String video = "{\"media_type\":2,\"video_versions\":[{\"url\":\"" + media(id + ".mp4") + "\"}]}";
        String picture = "{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"" + media(id + "_1080.jpg") + "\"}]}}";
        String item = id.contains("multi")
                ? "{\"media_type\":8,\"carousel_media_count\":2,\"carousel_media\":[" + video + "," + picture + "]"
                : (id.contains("pic") ? picture : video).replaceFirst("}$", "");
        return "{\"items\":[" + item + ",\"code\":\"" + id + "\",\"user\":{\"username\":\"owner_" + id + "\"}}]}";
    }

    /** Kind 0 is a carousel's own entry, 1 a video, 2 a picture. */
    JsonObject instagramMedia(String id, int kind) {
        JsonObject media = new JsonObject();
        media.addProperty("is_video", kind == 1);
        media.addProperty("video_url", kind == 1 ? media(id + ".mp4") : "");
        JsonArray resources = new JsonArray();
        for (String size : new String[]{"320", "1080"}) {
            JsonObject resource = new JsonObject();
            resource.addProperty("src", media(id + "_" + size + ".jpg"));
            resources.add(resource);
        }
        media.add("display_resources", resources);
        return media;
    }

    String media(String name) {
        return base + "media/" + name;
    }

    static String cookieValue(String cookies, String name) {
        for (String pair : cookies.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return "";
    }

    static String last(String path) {
        String[] parts = path.split("\\?")[0].split("/");
        return parts.length == 0 ? "" : parts[parts.length - 1];
    }

    static String anchor(String href) {
        return "<a href=\"" + href + "\">link</a>";
    }

    static String meta(String property, String content) {
        return "<html><head><meta property=\"" + property + "\" content=\"" + content + "\"></head></html>";
    }

    static String nextData(String json) {
        return "<html><body><script id=\"__NEXT_DATA__\" type=\"application/json\">" + json + "</script></body></html>";
    }

    static void html(HttpExchange exchange, String page) throws IOException {
        Backend.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void json(HttpExchange exchange, String json) throws IOException {
        Backend.send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
