package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the music API and the remote config host, on this machine's loopback: the track
 * search and the progressive stream lookup from tracks.json, and any other path as a file of the
 * given folder (pianogame.php, pianogame.json).
 */
public final class StubServer {

    // Read from the project folder, where Maven and the start command run.
    static final File TRACKS = new File("stubs/stubserver/tracks.json");

    private final HttpServer server;
    private final File folder;
    private final String base;

    private StubServer(int port, File folder) throws IOException {
        this.folder = folder;
        this.base = "http://127.0.0.1:" + port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port, File folder) throws IOException {
        return new StubServer(port, folder);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals("/search/tracks") || path.startsWith("/media/")) {
                // Both music API calls need a client id, as the real service does.
                if (query.getOrDefault("client_id", "").isEmpty()) {
                    send(exchange, 401, "{\"error\": \"client_id required\"}");
                } else if (path.equals("/search/tracks")) {
                    send(exchange, 200, search(query).toString());
                } else {
                    stream(exchange, path);
                }
            } else {
                file(exchange, path);
            }
        } catch (JSONException e) {
            send(exchange, 500, e.toString());
        }
    }

    /**
     * Tracks whose title or uploader holds q (ignoring case), at most limit, in the API's shape.
     */
    private JSONObject search(Map<String, String> query) throws IOException, JSONException {
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
        JSONArray tracks = tracks();
        JSONArray collection = new JSONArray();
        for (int i = 0; i < tracks.length() && collection.length() < limit; i++) {
            JSONObject t = tracks.getJSONObject(i);
            if (!t.getString("title").toLowerCase(Locale.ROOT).contains(q)
                    && !t.getString("username").toLowerCase(Locale.ROOT).contains(q))
                continue;
            String media = base + "/media/" + t.getInt("id") + "/stream/";
            // A track marked "progressive": false streams by hls alone.
            JSONArray transcodings = new JSONArray().put(new JSONObject().put("url", media + "hls"));
            if (t.optBoolean("progressive", true))
                transcodings.put(new JSONObject().put("url", media + "progressive"));
            collection.put(new JSONObject()
                    .put("title", t.getString("title"))
                    .put("artwork_url", base + t.getString("artwork"))
                    .put("duration", t.getInt("duration"))
                    .put("likes_count", t.getInt("likes_count"))
                    .put("user", new JSONObject().put("username", t.getString("username")))
                    .put("media", new JSONObject().put("transcodings", transcodings)));
        }
        return new JSONObject().put("collection", collection);
    }

    /**
     * /media/<id>/stream/progressive answers the track's audio address.
     */
    private void stream(HttpExchange exchange, String path) throws IOException, JSONException {
        String[] parts = path.split("/");
        JSONArray tracks = tracks();
        for (int i = 0; i < tracks.length(); i++) {
            JSONObject t = tracks.getJSONObject(i);
            // Only the progressive lookup is answered here; the hls address that search lists for
            // every track gets 404.
            if (parts.length == 5 && parts[2].equals(String.valueOf(t.getInt("id")))
                    && parts[4].equals("progressive")) {
                send(exchange, 200, new JSONObject().put("url", base + t.getString("audio")).toString());
                return;
            }
        }
        send(exchange, 404, "{}");
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        File file = new File(folder, path).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            send(exchange, 404, "not found");
            return;
        }
        send(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static JSONArray tracks() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(TRACKS.toPath()), StandardCharsets.UTF_8))
                .getJSONArray("tracks");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null)
            return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
