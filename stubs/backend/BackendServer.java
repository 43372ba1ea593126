/*
 * Stand-in for the app's HTTP backend (the server behind app.network.ApiService). It is not the
 * real server: a small JDK HttpServer that serves the ApiService paths the app's jobs call, doing
 * the work on an in-memory store seeded from backend/seed.json (beside this file). Every start
 * gets a fresh copy of the seed. Routes are registered by the *Routes classes in this folder.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    /** One request as the routes see it. */
    public static final class Req {
        public final String method;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        final String auth;

        Req(String method, String auth) {
            this.method = method;
            this.auth = auth;
        }

        public String field(String name) {
            return fields.get(name);
        }
    }

    /** A route answers with any object Gson can write; Unauthorized makes an HTTP 401. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final class Unauthorized extends RuntimeException {
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final JsonObject store;
    private int lastId = 1000;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        AccountRoutes.register(this);
        MainRoutes.register(this);
        AttendanceRoutes.register(this);
        LeaveRoutes.register(this);
        RequestRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::serve);
    }

    /** Starts on the given port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a route: "POST fo/login", "GET cuti/show/{user_id}". */
    public void on(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    // ---- store helpers for the routes ----

    public JsonArray list(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** The items of a store list whose key holds the value. */
    public JsonArray where(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    public JsonObject find(String list, String key, String value) {
        JsonArray found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** Requests of a store list waiting for approval ("WA") that other users than userId made. */
    public JsonArray waiting(String list, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(list, "status", "WA")) {
            if (!userId.equals(e.getAsJsonObject().get("user_id").getAsString())) out.add(e);
        }
        return out;
    }

    /** The current time as the store keeps it: "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Labels of the record status codes: A approved, R rejected, C canceled, D in progress. */
    public static String label(String code) {
        switch (code) {
            case "A": return "Approved";
            case "R": return "Rejected";
            case "C": return "Canceled";
            default: return "In Progress";
        }
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("user_id").getAsString());
        return token;
    }

    public void logout(Req req) {
        tokens.remove(bearer(req));
    }

    /** The user the request's bearer token belongs to; a missing or unknown token is a 401. */
    public JsonObject user(Req req) {
        String id = tokens.get(bearer(req));
        if (id == null) throw new Unauthorized();
        return find("users", "user_id", id);
    }

    private static String bearer(Req req) {
        return req.auth == null ? null : req.auth.replaceFirst("^Bearer ", "");
    }

    /** A JSON object from key/value pairs; values go through Gson. */
    public JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String rel = ex.getRequestURI().getPath().substring("/api/".length());
            Req req = new Req(ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Authorization"));
            Route route = match(req, rel);
            if (route == null) {
                status = 404;
                body = gson.toJson(json("err_code", "0404", "message", "Not found: " + rel));
            } else {
                parseQuery(ex.getRequestURI().getRawQuery(), req.fields);
                parseBody(ex, req);
                body = gson.toJson(route.handle(req));
            }
        } catch (Unauthorized e) {
            status = 401;
            body = gson.toJson(json("err_code", "0401", "message", "Unauthorized"));
        } catch (Exception e) {
            status = 500;
            body = gson.toJson(json("err_code", "0500", "message", String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route match(Req req, String rel) {
        String[] parts = rel.split("/", -1);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] mp = e.getKey().split(" ", 2);
            if (!mp[0].equals(req.method)) continue;
            String[] pattern = mp[1].split("/", -1);
            if (pattern.length != parts.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                else ok = pattern[i].equals(parts[i]);
            }
            if (ok) {
                req.path.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.fields);
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (byte[] part : split(body, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
                int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (headEnd < 0) continue;
                String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(part, headEnd + 4, part.length - 2);
                String name = attribute(head, "name");
                if (name == null) continue;
                if (attribute(head, "filename") != null) {
                    req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
                } else {
                    req.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, boundary, from);
            if (next < 0) break;
            parts.add(java.util.Arrays.copyOfRange(body, from, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
