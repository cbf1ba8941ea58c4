/*
 * Backend stand-in (not the real backend): a small HTTP server on this machine that answers the
 * endpoints the app's jobs call, computing each answer from its data (stubs/server/data.json,
 * loaded at start and kept in memory) and the request. Each area keeps its handlers in a file of
 * its own and registers them in the constructor below. Run: StubServer [port].
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** The system property that the app reads its base address from. */
    public static final String BASE_URL_PROPERTY = "dms.baseUrl";

    public interface Handler {
        /** Returns the answer, written as JSON (a String is written as it is). */
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        /** What stands after the route's path, without its leading slash ("" when nothing). */
        public final String rest;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] rawBody;

        Request(String method, String path, String rest, Map<String, String> query, Map<String, String> headers, byte[] rawBody) {
            this.method = method;
            this.path = path;
            this.rest = rest;
            this.query = query;
            this.headers = headers;
            this.rawBody = rawBody;
        }

        public String param(String name) {
            return query.get(name);
        }

        public String param(String name, String def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String bodyText() {
            return new String(rawBody, StandardCharsets.UTF_8);
        }

        /** The JSON body, or an empty object. */
        public JsonObject body() {
            String s = bodyText().trim();
            if (s.isEmpty() || !s.startsWith("{")) {
                return new JsonObject();
            }
            return JsonParser.parseString(s).getAsJsonObject();
        }
    }

    private static final class Route {
        final String method;
        final String path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer inProcess;

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        LoginHandlers.register(this);
        OrderHandlers.register(this);
        QuoteDriveHandlers.register(this);
        FileHandlers.register(this);
        HomeHandlers.register(this);
        PhoneHandlers.register(this);
        CatalogueHandlers.register(this);
        ClueHandlers.register(this);
        MineHandlers.register(this);
        FirHandlers.register(this);
        RegionHandlers.register(this);
        ImHandlers.register(this);
        InfoHandlers.register(this);
        ManagerHandlers.register(this);
        CreateHandlers.register(this);
        SpreadHandlers.register(this);
        SearchHandlers.register(this);
    }

    /** Registers a handler for METHOD path; a route also answers the paths below it (see Request.rest). */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, trim(path), handler));
    }

    public void get(String path, Handler h) { route("GET", path, h); }

    public void post(String path, Handler h) { route("POST", path, h); }

    public void put(String path, Handler h) { route("PUT", path, h); }

    public void delete(String path, Handler h) { route("DELETE", path, h); }

    /** {"resultCode":200,"errMsg":"","success":true,"data":data} */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", 200);
        o.addProperty("errMsg", "");
        o.addProperty("success", true);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("errMsg", msg);
        o.addProperty("success", false);
        o.add("data", null);
        return o;
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /**
     * Starts one server for this JVM on a free port, with the seed data, and points the app at it
     * (the system property dms.baseUrl). Later calls return the same server.
     */
    public static synchronized StubServer startInProcess() throws IOException {
        if (inProcess == null) {
            StubServer s = new StubServer(Store.load(defaultDataFile()));
            int port = s.start(0);
            System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
            // the WeChat open platform's sign-in answers come from the stand-in too
            System.setProperty("wechat.apiUrl", "http://127.0.0.1:" + port + "/");
            inProcess = s;
        }
        return inProcess;
    }

    static File defaultDataFile() {
        File f = new File("stubs/server/data.json");
        return f.exists() ? f : new File(System.getProperty("user.dir"), "stubs/server/data.json");
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = trim(ex.getRequestURI().getRawPath());
            path = URLDecoder.decode(path, "UTF-8");
            Route best = null;
            for (Route r : routes) {
                if (!r.method.equals(ex.getRequestMethod())) continue;
                if (path.equals(r.path) || path.startsWith(r.path + "/")) {
                    if (best == null || r.path.length() > best.path.length()) best = r;
                }
            }
            if (best == null) {
                status = 404;
                out = GSON.toJson(fail(404, "no such endpoint: " + ex.getRequestMethod() + " " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> headers = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
                String rest = path.length() > best.path.length() ? path.substring(best.path.length() + 1) : "";
                Request req = new Request(ex.getRequestMethod(), path, rest, query(ex.getRequestURI().getRawQuery()), headers, readAll(ex.getRequestBody()));
                Object answer;
                synchronized (store) {
                    answer = best.handler.handle(req);
                }
                if (answer instanceof String) {
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                    if (((String) answer).trim().startsWith("<")) type = "text/html; charset=utf-8";
                } else if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                    type = "application/octet-stream";
                } else {
                    out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String trim(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(Store.load(defaultDataFile()));
        System.out.println("backend stand-in on http://127.0.0.1:" + s.start(port) + "/");
    }
}
