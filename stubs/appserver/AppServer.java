package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had here: answers the calls the app makes
 * at MainActivity.LinkURL from its own store, read at its start. Statuses come from a file shaped
 * like hindistatus.json, posts from a JSON array, and the files the posts name from a folder.
 * users_like can't reach the push service: it prints the notification it would send.
 */
public class AppServer {

    private final HttpServer server;
    private final JSONArray statuses;
    private final JSONArray posts;
    private final File files;

    public AppServer(int port, File statusFile, File postFile, File files) throws IOException, JSONException {
        this.statuses = new JSONArray(new String(Files.readAllBytes(statusFile.toPath()), StandardCharsets.UTF_8));
        this.posts = new JSONArray(new String(Files.readAllBytes(postFile.toPath()), StandardCharsets.UTF_8));
        this.files = files;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> form = form(exchange);
            switch (name) {
                case "get_hindi_status":
                    answer(exchange, 200, success("data", statuses(form.get("selectStatus"))));
                    break;
                case "get_image":
                    synchronized (posts) {
                        answer(exchange, 200, success("data", posts));
                    }
                    break;
                case "users_like":
                    System.out.println("Notification to " + form.get("TokenNofi") + ": "
                            + form.get("mpersonGivenName") + " Liked Your Post " + form.get("post_id"));
                    answer(exchange, 200, success("message", "Notification sent"));
                    break;
                case "del_image":
                    delete(form.get("post_id"));
                    answer(exchange, 200, success("message", "Post deleted"));
                    break;
                default:
                    File file = new File(files, name);
                    if (name.isEmpty() || !file.isFile()) {
                        answer(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        answer(exchange, 200, Files.readAllBytes(file.toPath()));
                    }
            }
        } catch (JSONException e) {
            answer(exchange, 500, e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Each status that the store holds under the key, as {key: text}.
     */
    private JSONArray statuses(String key) throws JSONException {
        JSONArray data = new JSONArray();
        for (int n = 0; n < statuses.length(); n++) {
            JSONArray items = statuses.getJSONObject(n).getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).has(key)) {
                    data.put(new JSONObject().put(key, items.getJSONObject(i).getString(key)));
                }
            }
        }
        return data;
    }

    private void delete(String postId) throws JSONException {
        synchronized (posts) {
            for (int i = posts.length() - 1; i >= 0; i--) {
                if (posts.getJSONObject(i).getString("post_id").equals(postId)) {
                    posts.remove(i);
                }
            }
        }
    }

    private static byte[] success(String name, Object value) throws JSONException {
        JSONObject success = new JSONObject().put(name, value);
        return new JSONObject().put("success", success).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
