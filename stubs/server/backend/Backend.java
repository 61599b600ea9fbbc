// Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers every call of api.MovieServiceOld and api.MovieService from a store loaded from
// data.json (categories, users with their follows, text, image and video posts, home tabs, facts),
// and the app's own downloader API (services/downloader_api.php).
// Feeds are paged 10 posts a page; counts, follows, reports, deletes, new posts and profile
// updates change the store; images are drawn per name and the video and uploads are served from
// files, all with Content-Length.
// Run: mvn -B -q test-compile exec:java -Dexec.mainClass=backend.Backend -Dexec.classpathScope=test (-Dbackend.port=8080)
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Backend {
    static final int PAGE_SIZE = 10;
    static final File HOME = new File(System.getProperty("backend.home", "stubs/server"));

    final JsonObject store;
    final File uploads;
    HttpServer server;
    public String base;

    public Backend() throws IOException {
        try (InputStreamReader in = new InputStreamReader(new java.io.FileInputStream(new File(HOME, "data.json")), StandardCharsets.UTF_8)) {
            store = new Gson().fromJson(in, JsonObject.class);
        }
        uploads = Files.createTempDirectory("backend-uploads").toFile();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend listening at " + backend.base);
    }

    /** Listens on 127.0.0.1 at the port (0 picks a free one); base then holds its address. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", "error".getBytes());
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
        if (path.equals("upload")) {
            upload(exchange);
            return;
        }
        if (path.startsWith(UPLOADED)) {
            String name = path.substring(UPLOADED.length());
            media(exchange, (new File(uploads, name).isFile() ? "upload/" : "") + name);
            return;
        }
        if (exchange.getRequestMethod().equals("POST")) {
            q.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.startsWith("media/")) {
            media(exchange, path.substring(6));
            return;
        }
        switch (path) {
            case "status": {
                Predicate<JsonObject> p = post -> str(post, "uid").isEmpty() && num(post, "type") != 3;
                if (q.containsKey("premium") && !q.get("premium").equals("3")) p = p.and(eq("premium", q.get("premium")));
                json(exchange, page(p.and(type(q.get("type"))).and(eq("cat", q.get("cat"))), q));
                return;
            }
            case "status/users": {
                Predicate<JsonObject> p = post -> !str(post, "uid").isEmpty() && num(post, "type") != 3;
                String uid = q.get("uid");
                if (uid != null) p = p.and(post -> !reported(uid, str(post, "uid")));
                json(exchange, page(p.and(type(q.get("type"))).and(eq("cat", q.get("cat"))), q));
                return;
            }
            case "status/following":
                json(exchange, page(post -> follows(q.get("uid"), str(post, "uid")) && num(post, "type") != 3, q));
                return;
            case "status/user":
                json(exchange, page(post -> str(post, "uid").equals(q.get("uid")), q));
                return;
            case "status/recent": {
                int last = Integer.parseInt(q.getOrDefault("last", "0"));
                json(exchange, page(post -> num(post, "id") > last && num(post, "type") != 3, q));
                return;
            }
            case "video":
                json(exchange, page(post -> num(post, "type") == 3 && eq("cat", q.get("cat")).test(post)
                        && eq("lang", q.get("lang")).test(post), q));
                return;
            case "video/user":
                json(exchange, page(post -> num(post, "type") == 3 && str(post, "uid").equals(q.get("uid")), q));
                return;
            case "status/trending": {
                JsonObject reply = new JsonObject();
                JsonArray results = new JsonArray();
                posts().stream().filter(eq("cat", q.get("cat")).and(type(q.get("type"))).and(post -> str(post, "uid").isEmpty()))
                        .sorted(Comparator.comparingInt((JsonObject post) -> num(post, "likecount")).reversed())
                        .limit(12).forEach(post -> results.add(out(post)));
                reply.add("results", results);
                json(exchange, reply);
                return;
            }
            case "categories": {
                JsonObject reply = new JsonObject();
                reply.add("category", absolute(store.getAsJsonArray("categories"), "image"));
                reply.add("dnycategory", absolute(store.getAsJsonArray("dnycategory"), "image"));
                json(exchange, reply);
                return;
            }
            case "home": {
                JsonObject reply = new JsonObject();
                reply.add("allhtmlconfig", store.get("allhtmlconfig"));
                json(exchange, reply);
                return;
            }
            case "facts": {
                List<JsonObject> facts = new ArrayList<>();
                store.getAsJsonArray("facts").forEach(e -> facts.add(absolute(e.getAsJsonObject(), "image")));
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                JsonArray results = new JsonArray();
                facts.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(results::add);
                JsonObject reply = new JsonObject();
                reply.add("allstatus", results);
                reply.addProperty("total_pages", (facts.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                reply.addProperty("total_posts", facts.size());
                json(exchange, reply);
                return;
            }
            case "user": {
                JsonObject user = user(q.get("uid"));
                if (user == null) {
                    send(exchange, 404, "text/plain", "error".getBytes());
                    return;
                }
                JsonObject reply = absolute(user, "image");
                List<JsonObject> own = posts().stream().filter(post -> str(post, "uid").equals(q.get("uid"))).collect(Collectors.toList());
                reply.addProperty("total_posts", own.size());
                reply.addProperty("total_like", own.stream().mapToInt(post -> num(post, "likecount")).sum());
                reply.addProperty("total_share", own.stream().mapToInt(post -> num(post, "sharecount")).sum());
                reply.addProperty("followers", (int) pairs().stream().filter(f -> f[1].equals(q.get("uid"))).count());
                reply.addProperty("following", (int) pairs().stream().filter(f -> f[0].equals(q.get("uid"))).count());
                json(exchange, reply);
                return;
            }
            case "user/follows": {
                // what 0: who follows uid; 1: whom uid follows.
                boolean followers = "0".equals(q.get("what"));
                JsonArray users = new JsonArray();
                for (String[] f : pairs()) {
                    String other = followers ? (f[1].equals(q.get("uid")) ? f[0] : null) : (f[0].equals(q.get("uid")) ? f[1] : null);
                    if (other != null && user(other) != null) users.add(absolute(user(other), "image"));
                }
                send(exchange, 200, "application/json; charset=utf-8", users.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            case "status/count":
            case "video/count": {
                JsonObject post = post(q.get("id"), path.startsWith("video"));
                if (post == null) {
                    text(exchange, 404, "error");
                    return;
                }
                String field = new String[]{"sharecount", "likecount", "reports"}[Integer.parseInt(q.get("type"))];
                post.addProperty(field, field.equals("reports") ? num(post, field) + 1 : Integer.parseInt(q.get("value")));
                text(exchange, 200, "DONE");
                return;
            }
            case "user/follow": {
                JsonArray follows = store.getAsJsonArray("follows");
                String follower = q.get("follower"), followed = q.get("uid");
                if (user(follower) == null || user(followed) == null) {
                    text(exchange, 404, "error");
                    return;
                }
                for (int i = follows.size() - 1; i >= 0; i--) {
                    JsonArray f = follows.get(i).getAsJsonArray();
                    if (f.get(0).getAsString().equals(follower) && f.get(1).getAsString().equals(followed)) follows.remove(i);
                }
                if (q.get("follow").equals("0")) {
                    JsonArray pair = new JsonArray();
                    pair.add(follower);
                    pair.add(followed);
                    follows.add(pair);
                }
                text(exchange, 200, "DONE");
                return;
            }
            case "status/report":
            case "user/report": {
                JsonObject report = new JsonObject();
                q.forEach(report::addProperty);
                report.addProperty("on", path.startsWith("user") ? "user" : "post");
                store.getAsJsonArray("reports").add(report);
                text(exchange, 200, "DONE");
                return;
            }
            case "status/delete":
            case "video/delete": {
                JsonObject post = post(q.get("id"), path.startsWith("video"));
                if (post == null) {
                    text(exchange, 404, "error");
                    return;
                }
                store.getAsJsonArray("posts").remove(post);
                text(exchange, 200, "DONE");
                return;
            }
            case "status/post":
            case "video/post": {
                boolean video = path.startsWith("video");
                if (user(q.get("uid")) == null || (video ? q.getOrDefault("video", "") : q.getOrDefault("status", "")).isEmpty()) {
                    text(exchange, 400, "error");
                    return;
                }
                JsonObject post = new JsonObject();
                int id = posts().stream().mapToInt(p -> num(p, "id")).max().orElse(0) + 1;
                post.addProperty("id", id);
                // A video post of type 2 is an image: its picture is the status.
                int type = video && !"2".equals(q.get("type")) ? 3 : Integer.parseInt(q.get("type"));
                post.addProperty("type", type == 3 ? 3 : 3 - type); // the user-post codes, see asked
                post.addProperty("cat", Integer.parseInt(q.get("cat")));
                post.addProperty("uid", q.get("uid"));
                post.addProperty(type == 3 ? "video" : "status", q.get(video && type == 2 ? "vimage" : video ? "video" : "status"));
                if (type == 3) post.addProperty("vimage", q.getOrDefault("vimage", ""));
                post.addProperty("likecount", 0);
                post.addProperty("sharecount", 0);
                post.addProperty("time", System.currentTimeMillis());
                post.addProperty("lang", "ta");
                store.getAsJsonArray("posts").add(post);
                text(exchange, 200, "DONE");
                return;
            }
            case "services/downloader_api.php": {
                // The app's own downloader API: one result for the link, a video named after it.
                String link = q.getOrDefault("url", "");
                JsonObject reply = new JsonObject();
                JsonArray results = new JsonArray();
                java.net.URI uri = link.isEmpty() ? null : java.net.URI.create(link.replace(" ", "%20"));
                if (uri != null && uri.getHost() != null) {
                    String id = Integer.toHexString(link.hashCode());
                    String[] segments = uri.getPath().split("/");
                    JsonObject video = new JsonObject();
                    video.addProperty("AudioUrl", "");
                    video.addProperty("FileSize", String.valueOf(new File(HOME, "media/sample.mp4").length()));
                    video.addProperty("Quality", "HD");
                    video.addProperty("ServiceName", uri.getHost());
                    video.addProperty("Title", segments.length == 0 ? "" : segments[segments.length - 1]);
                    video.addProperty("VideoUrl", base + "media/video/" + id + ".mp4");
                    video.addProperty("thumbnil", base + "media/thumb/" + id + ".png");
                    results.add(video);
                }
                reply.addProperty("Status", results.size() == 0 ? "error" : "success");
                reply.addProperty("InternalDownload", false);
                reply.add("VideoResult", results);
                json(exchange, reply);
                return;
            }
            case "user/update": {
                String uid = q.getOrDefault("uid", "");
                if (uid.isEmpty() || q.getOrDefault("name", "").isEmpty()) {
                    text(exchange, 400, "error");
                    return;
                }
                JsonObject user = user(uid);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("uid", uid);
                    store.getAsJsonArray("users").add(user);
                }
                user.addProperty("name", q.get("name"));
                user.addProperty("mobile", q.getOrDefault("mobile", ""));
                user.addProperty("ustatus", q.getOrDefault("ustatus", ""));
                user.addProperty("fcm", q.getOrDefault("fcm", ""));
                String image = q.getOrDefault("image", "");
                if (!image.isEmpty() && !image.startsWith("http")) {
                    String name = uid + "-" + System.nanoTime() + ".jpg";
                    Files.write(new File(uploads, name).toPath(), Base64.getMimeDecoder().decode(image));
                    image = "media/upload/" + name;
                }
                if (!image.isEmpty()) user.addProperty("image", image);
                text(exchange, 200, str(absolute(user, "image"), "image"));
                return;
            }
            default:
                text(exchange, 404, "error");
        }
    }

    /** Where the upload server's replies put the files (the app accepts only addresses under it). */
    static final String UPLOADED = "tamil/videos/";
    static final String MEDIA = "http://media.example/";

    /**
     * A multipart upload of one file with its type field: status 1 with the file's address as
     * "video" and "image", but for a video (type 3) a drawn picture as "image"; status 0 without a file.
     */
    void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "";
        String boundary = contentType == null || !contentType.contains("boundary=") ? null
                : "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : boundary == null ? new String[0] : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher filename = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (filename.find()) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
                fileName = filename.group(1);
            } else {
                fields.put(name.group(1), value);
            }
        }
        JsonObject reply = new JsonObject();
        if (file == null || file.length == 0) {
            reply.addProperty("status", "0");
            reply.addProperty("msg", "No file was uploaded");
            json(exchange, reply);
            return;
        }
        String stored = System.nanoTime() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        Files.write(new File(uploads, stored).toPath(), file);
        String address = MEDIA + UPLOADED + stored;
        boolean video = "3".equals(fields.get("type"));
        reply.addProperty("status", "1");
        reply.addProperty("msg", "Uploaded");
        reply.addProperty("video", address);
        reply.addProperty("image", video ? address + ".png" : address);
        json(exchange, reply);
    }

    // ---- the store ----

    List<JsonObject> posts() {
        List<JsonObject> list = new ArrayList<>();
        store.getAsJsonArray("posts").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    JsonObject post(String id, boolean video) {
        return posts().stream().filter(p -> String.valueOf(num(p, "id")).equals(id) && (num(p, "type") == 3) == video)
                .findFirst().orElse(null);
    }

    JsonObject user(String uid) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "uid").equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** follows holds [follower, followed] pairs. */
    List<String[]> pairs() {
        List<String[]> list = new ArrayList<>();
        store.getAsJsonArray("follows").forEach(e -> list.add(new String[]{
                e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()}));
        return list;
    }

    boolean follows(String follower, String followed) {
        return pairs().stream().anyMatch(f -> f[0].equals(follower) && f[1].equals(followed));
    }

    boolean reported(String from, String uid) {
        for (JsonElement e : store.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "from").equals(from) && str(r, "uid").equals(uid)) return true;
        }
        return false;
    }

    /** One page of the posts that pass, newest first, with the page and post counts. */
    JsonObject page(Predicate<JsonObject> filter, Map<String, String> q) {
        List<JsonObject> all = posts().stream().filter(filter)
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("time").getAsLong()).reversed())
                .collect(Collectors.toList());
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            results.add(out(all.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        reply.addProperty("total_posts", all.size());
        return reply;
    }

    /** A post as the app reads it: its poster's name, photo and status, addresses made absolute. */
    JsonObject out(JsonObject post) {
        JsonObject o = absolute(post, asked(post) == 2 ? "status" : "video", "vimage");
        JsonObject user = user(str(post, "uid"));
        if (user != null) {
            o.addProperty("name", str(user, "name"));
            o.addProperty("image", str(absolute(user, "image"), "image"));
            o.addProperty("ustatus", str(user, "ustatus"));
        }
        return o;
    }

    JsonObject absolute(JsonObject o, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) {
            String v = str(copy, f);
            if (v.startsWith("media/")) copy.addProperty(f, base + v);
            // Uploaded files are served by the backend itself.
            if (v.startsWith(MEDIA + UPLOADED)) copy.addProperty(f, base + v.substring(MEDIA.length()));
        }
        return copy;
    }

    JsonArray absolute(JsonArray array, String field) {
        JsonArray copy = new JsonArray();
        array.forEach(e -> copy.add(absolute(e.getAsJsonObject(), field)));
        return copy;
    }

    /**
     * A post's type as the app asks for it and posts it: 1 text, 2 picture, 3 video. Posts with a uid
     * are stored and answered in the codes the app reads user posts in: text 2, picture 1, video 3.
     */
    static int asked(JsonObject post) {
        int type = num(post, "type");
        return str(post, "uid").isEmpty() || type == 3 ? type : 3 - type;
    }

    static Predicate<JsonObject> type(String value) {
        return post -> value == null || String.valueOf(asked(post)).equals(value);
    }

    static Predicate<JsonObject> eq(String field, String value) {
        return o -> value == null || (o.has(field) && o.get(field).getAsString().equals(value));
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static int num(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    // ---- HTTP ----

    /** media/video/NAME.mp4 is the sample video, media/upload/NAME an upload, any other NAME.png an image drawn for it. */
    void media(HttpExchange exchange, String name) throws IOException {
        if (name.startsWith("video/")) {
            send(exchange, 200, "video/mp4", Files.readAllBytes(new File(HOME, "media/sample.mp4").toPath()));
        } else if (name.startsWith("upload/") && new File(uploads, name.substring(7)).isFile()) {
            send(exchange, 200, "image/jpeg", Files.readAllBytes(new File(uploads, name.substring(7)).toPath()));
        } else if (name.endsWith(".png")) {
            send(exchange, 200, "image/png", picture(name));
        } else {
            text(exchange, 404, "error");
        }
    }

    /** A picture drawn for the name: one colour, the same for the same name. */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int x = 0; x < 256; x++) for (int y = 0; y < 256; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void json(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void text(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
