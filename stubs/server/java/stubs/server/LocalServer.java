/*
 * Stands in for the app's own servers (data centre, community, comments, DF, gamble, web pages and
 * the two image servers) and for the few fixed plain-http hosts the app calls, which a test reaches
 * by pointing http.proxyHost/http.proxyPort at this server. One HTTP server, one path prefix per host.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalServer {

    /** Path prefixes, one per host of the app; the app joins most hosts with "/api/". */
    public static final String DC = "/dc", COMMUNITY = "/community", COMMENT = "/comment", DF = "/df",
            GAMBLE = "/gamble", WEB = "/web", IMAGE = "/image", IMAGE2 = "/image2", WEB_CONFIG = "/webconfig",
            TESTER = "/tester", QINIU = "/qiniu";

    /** Fixed hosts reached as a proxy, mapped to the prefix that serves them. */
    static final Map<String, String> PROXIED = new HashMap<>();

    static {
        PROXIED.put("df.lottery.example", DF);
        PROXIED.put("tester.lottery.example", TESTER);
        PROXIED.put("webconfig.example", WEB_CONFIG);
        PROXIED.put("upload.qiniu.com", QINIU);
        PROXIED.put("up.qiniu.com", QINIU);
    }

    static final Gson GSON = new Gson();

    /** Answers one request: a JsonElement or an object Gson writes, or a Reply for other content. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: the status and {"message": ...}, the shape the app reads as ErrorMessage. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer. */
    public static final class Reply {
        final String type;
        final byte[] body;
        /** Extra response headers, e.g. the request id an upload SDK checks. */
        public final Map<String, String> headers = new HashMap<>();

        public Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** What the app sent: method, path (prefix included), path variables, query, form, JSON body and cookies. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> vars = new HashMap<>(), query, form, cookies = new HashMap<>();
        public final JsonElement json;
        public final byte[] body;

        Req(String method, String path, String rawQuery, String contentType, byte[] body, String cookie) {
            for (String pair : cookie == null ? new String[0] : cookie.split(";")) {
                if (pair.contains("=")) cookies.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
            }
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = decodeForm(rawQuery);
            String text = new String(body, StandardCharsets.UTF_8);
            boolean isForm = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
            this.form = isForm ? decodeForm(text) : new HashMap<String, String>();
            JsonElement parsed = null;
            if (!isForm && (text.trim().startsWith("{") || text.trim().startsWith("["))) {
                try {
                    parsed = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    throw new Fail(400, "bad JSON body");
                }
            }
            this.json = parsed;
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** A value the app sent by name: query first, then form, then a top-level JSON field, then a cookie. */
        public String arg(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && json.getAsJsonObject().get(name).isJsonPrimitive()) {
                return json.getAsJsonObject().get(name).getAsString();
            }
            return cookies.get(name);
        }

        /** Like arg, but a missing or empty value fails with 400. */
        public String need(String name) {
            String value = arg(name);
            if (value == null || value.isEmpty()) throw new Fail(400, "missing " + name);
            return value;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/", -1);
            this.handler = handler;
        }

        /** Matches "{name}" segments and a final "*" (the rest of the path, stored as var "*"). */
        boolean match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method)) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*") && i == parts.length - 1) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) rest.append(j > i ? "/" : "").append(path[j]);
                    vars.put("*", rest.toString());
                    return true;
                }
                if (i >= path.length) return false;
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return parts.length == path.length;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    public final Store store;

    private LocalServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        StartApi.register(this);
        HomeApi.register(this);
        ReadingApi.register(this);
        ResultsApi.register(this);
        ChartsApi.register(this);
        MatchesApi.register(this);
        PeopleApi.register(this); // before Circle: its solutions/{id} would take solutions/sport and solutions/digit
        CircleApi.register(this);
        SendApi.register(this);
        NumbersApi.register(this);
        PersonalApi.register(this);
        StaticApi.register(this); // last: its catch-all routes would hide later ones
    }

    /** Starts on 127.0.0.1 at port (0 = any free port), data from the folder named by the system
     *  property localserver.data, else stubs/server/data under the working directory. */
    public static LocalServer start(int port) {
        try {
            LocalServer server = new LocalServer(port,
                    new File(System.getProperty("localserver.data", "stubs/server/data")));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A WebConfig whose projects name this server's prefixes (the hosts carry no trailing slash). */
    public String webConfigJson() {
        JsonObject projects = new JsonObject();
        projects.addProperty("gamble", url() + GAMBLE);
        projects.addProperty("web", url() + WEB);
        projects.addProperty("webImage", url() + IMAGE);
        projects.addProperty("dc", url() + DC);
        projects.addProperty("df", url() + DF);
        projects.addProperty("community", url() + COMMUNITY);
        projects.addProperty("communityImage", url() + IMAGE2);
        projects.addProperty("comment", url() + COMMENT);
        JsonObject config = new JsonObject();
        config.add("projects", projects);
        config.add("service", new com.google.gson.JsonArray());
        return config.toString();
    }

    /** Adds an endpoint: method and a path pattern such as DC + "/api/lottery/{game}/next/{issue}". */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            String host = uri.getHost();
            if (host != null && !host.equals("127.0.0.1") && !host.equals("localhost")) {
                String prefix = PROXIED.get(host);
                if (prefix == null) throw new Fail(404, "unknown host " + host);
                path = prefix + path;
            }
            Req req = new Req(ex.getRequestMethod(), path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(),
                    ex.getRequestHeaders().getFirst("Cookie"));
            Object result = dispatch(req);
            if (result instanceof Reply) {
                for (Map.Entry<String, String> header : ((Reply) result).headers.entrySet()) ex.getResponseHeaders().set(header.getKey(), header.getValue());
                type = ((Reply) result).type;
                out = ((Reply) result).body;
            } else {
                out = (result instanceof JsonElement ? result.toString() : GSON.toJson(result))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = error(String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req req) throws Exception {
        String[] path = req.path.substring(1).split("/", -1);
        for (Route route : routes) {
            req.vars.clear();
            if (route.match(req.method, path, req.vars)) return route.handler.handle(req);
        }
        throw new Fail(404, "no endpoint " + req.method + " " + req.path);
    }

    private static byte[] error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error.toString().getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> decodeForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** For trying it by hand: java stubs.server.LocalServer PORT */
    public static void main(String[] args) {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
