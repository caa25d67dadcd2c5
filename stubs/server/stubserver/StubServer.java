// Stand-in for the app's own backend (BASE_URL + "api/") and the lock maker's cloud
// (DANALOCK_BASE_URL and the hosts the lock SDK's webservices client calls): one small in-memory
// HTTP server on 127.0.0.1. Backend.java holds the backend's state and calls, LockCloud.java the
// cloud's. Tests start it in process with start(); `main` starts it from one command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** System properties the app reads its base URLs from (di/RemoteDataSourceModule.kt). */
    public static final String BASE_URL_PROPERTY = "zennetor.base_url";
    public static final String DANALOCK_BASE_URL_PROPERTY = "zennetor.danalock_base_url";

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor;
    public final Backend backend;
    public final LockCloud cloud;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        cloud = new LockCloud(this);
        backend = new Backend(this, cloud);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the given port (0 = a free local port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public static StubServer start() throws IOException {
        return start(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The own backend's base URL; the app adds "api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The lock cloud's base URL (its paths start at the host root). */
    public String lockCloudUrl() {
        return baseUrl();
    }

    /** Points the app's base URL settings at this server (before Koin builds the Retrofit singletons). */
    public StubServer useForApp() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        System.setProperty(DANALOCK_BASE_URL_PROPERTY, lockCloudUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl() + " (port " + s.port() + ")");
        System.out.println("-D" + BASE_URL_PROPERTY + "=" + s.baseUrl()
                + " -D" + DANALOCK_BASE_URL_PROPERTY + "=" + s.lockCloudUrl());
    }

    static void log(String text) {
        System.out.println("[stub-server] " + text);
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    /** An HTTP error answer; the body is {"error": msg} on the backend, {"message": msg} on the cloud. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A raw answer (served files). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One incoming call as the handlers see it. */
    static final class Call {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final byte[] rawBody;
        private JsonObject json;

        Call(String method, Map<String, String> query, Map<String, List<String>> headers, byte[] rawBody) {
            this.method = method;
            this.query = query;
            this.headers = headers;
            this.rawBody = rawBody;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The bearer token of the Authorization header, or null. */
        String bearer() {
            String a = header("Authorization");
            // Matches the scheme name "Bearer" case-sensitively, though HTTP treats authentication
            // scheme names as case-insensitive.
            return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
        }

        String param(String name) {
            return params.get(name);
        }

        long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name);
            }
        }

        /** The JSON object body; an empty body reads as {}. */
        JsonObject body() {
            if (json == null) {
                String text = new String(rawBody, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (!e.isJsonObject()) throw new HttpError(400, "JSON object expected");
                        json = e.getAsJsonObject();
                    } catch (com.google.gson.JsonParseException e) {
                        throw new HttpError(400, "Malformed JSON");
                    }
                }
            }
            return json;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Call call) {
            if (!this.method.equals(method) || path.length != segments.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    found.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return false;
                }
            }
            call.params.putAll(found);
            return true;
        }
    }

    /** A set of routes under one path prefix, answering errors in one shape. */
    static final class Routes {
        final List<Route> list = new ArrayList<>();
        final String errorKey;

        Routes(String errorKey) {
            this.errorKey = errorKey;
        }

        void add(String method, String pattern, Handler handler) {
            list.add(new Route(method, pattern, handler));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=UTF-8";
        byte[] out;
        String rawPath = ex.getRequestURI().getRawPath();
        Routes routes = rawPath.startsWith("/api/") ? backend.routes
                : rawPath.startsWith("/files/") ? backend.fileRoutes : cloud.routes;
        String relative = rawPath.startsWith("/api/") ? rawPath.substring(5)
                : rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        try {
            String[] path = relative.split("/");
            for (int i = 0; i < path.length; i++) {
                // URLDecoder turns each '+' into a space, although in a URL path a '+' stands for
                // itself and only percent escapes carry other characters.
                path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            }
            Call call = new Call(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            Object result = null;
            boolean found = false;
            synchronized (backend) { // the one lock over all state (Backend's public methods take it too)
                for (Route r : routes.list) {
                    if (r.matches(call.method, path, call)) {
                        found = true;
                        result = r.handler.handle(call);
                        break;
                    }
                }
            }
            if (!found) throw new HttpError(404, "No such call: " + call.method + " " + rawPath);
            if (result instanceof Raw) {
                contentType = ((Raw) result).contentType;
                out = ((Raw) result).bytes;
            } else {
                JsonElement json = result instanceof JsonElement ? (JsonElement) result
                        : result instanceof String ? new JsonPrimitive((String) result) : new JsonObject();
                out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8); // null members left out
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty(routes.errorKey, e.getMessage());
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty(routes.errorKey, "Internal error: " + e);
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }
}
