/*
 * Stand-in for the app's HTTP backend (net/Network.java), which cannot be had here.
 * A small server on loopback: the JDK's HTTP server and Gson. It answers the Network URLs with the
 * {errorCode, msg, body} JSON the app parses, computed from a Store seeded from data/seed.json, and
 * serves static files (seed ones from files/, uploaded ones from the store's folder).
 * Each area of the app registers its calls in its own class (AccountApi, CourseApi, ...).
 */
package com.alsania.zymk.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One call: the form and query parameters, and the user their token names (null if none). */
    public static class Req {
        public final Map<String, String> params;
        public final JsonObject user;
        public final Store store;

        Req(Map<String, String> params, Store store) {
            this.params = params;
            this.store = store;
            this.user = store.userByToken(params.get("token"));
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /**
         * One page of rows: from "start" (0), "count" of them (def). Some screens send the count's
         * key as "count " (with a space).
         */
        public <T> List<T> page(List<T> rows, int def) {
            int start = Math.max(0, getInt("start", 0));
            int count = Math.max(0, getInt("count", getInt("count ", def)));
            return rows.subList(Math.min(start, rows.size()), Math.min(start + count, rows.size()));
        }

        public JsonArray page(JsonArray rows, int def) {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : rows) all.add(e);
            JsonArray out = new JsonArray();
            for (JsonElement e : page(all, def)) out.add(e);
            return out;
        }
    }

    public interface Handler {
        /** Returns the whole reply, usually Store.ok(body) or Store.fail(msg). */
        JsonObject handle(Req req) throws Exception;
    }

    private static StubServer running;

    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    public final Store store;

    public StubServer(int port) throws IOException {
        store = new Store();
        AccountApi.register(this);
        CourseApi.register(this);
        FileApi.register(this);
        ExerciseApi.register(this);
        DiskApi.register(this);
        RealtimeApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Registers a call by the last part of its URL path, e.g. "login" or "MobileCourseService/search". */
    public void on(String name, Handler h) {
        handlers.put(name, h);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts one server for this class loader (port 0: any free port) and points the app at it. */
    public static synchronized StubServer startShared() throws IOException {
        if (running == null) {
            running = new StubServer(0);
            System.setProperty("zymk.server", running.url());
        }
        return running;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            byte[] in = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(in, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/soa/services/")) {
                String rest = path.substring("/soa/services/".length());
                String method = rest.substring(rest.lastIndexOf('/') + 1);
                Handler h = handlers.get(rest);
                if (h == null) h = handlers.get(method);
                JsonObject reply = h == null ? Store.fail("unknown call " + rest) : h.handle(new Req(params, store));
                send(ex, 200, "application/json;charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                File f = store.file(path);
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 52059);
        System.out.println("stub server on " + s.url());
    }
}
