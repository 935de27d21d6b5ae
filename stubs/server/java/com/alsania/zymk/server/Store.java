/*
 * The stand-in server's store: the data of stubs/server/data/seed.json, changed by the calls,
 * the tokens handed out at login, and the files uploaded (kept in a temporary folder).
 */
package com.alsania.zymk.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** The folder holding data/ and files/; a setting, as the server may run from elsewhere. */
    public static final File DIR = new File(System.getProperty("zymk.stubs", "stubs/server"));

    public JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private File uploads;
    private int ids;

    Store() throws IOException {
        reset();
    }

    /** Back to the seed: every change and token forgotten. */
    public synchronized void reset() throws IOException {
        String seed = new String(Files.readAllBytes(new File(DIR, "data/seed.json").toPath()), StandardCharsets.UTF_8);
        data = new JsonParser().parse(seed).getAsJsonObject();
        tokens.clear();
        uploads = Files.createTempDirectory("zymk-uploads").toFile();
        ids = 100000;
    }

    public static JsonObject ok(Object body) {
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", "suc");
        r.addProperty("msg", "成功");
        if (body != null) {
            r.add("body", body instanceof JsonElement ? (JsonElement) body : new Gson().toJsonTree(body));
        }
        return r;
    }

    public static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", "fail");
        r.addProperty("msg", msg);
        return r;
    }

    /** A top-level array of the seed, e.g. "users", "courses"; made empty if the seed has none. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A field as text, "" when it is missing or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public synchronized int nextId() {
        return ++ids;
    }

    public synchronized String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("userId").getAsString());
        return t;
    }

    public synchronized JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    /** Stores an uploaded file and answers the path the app GETs it by (relative to netWork). */
    public synchronized String saveFile(String name, byte[] bytes) throws IOException {
        String path = "/upload/" + nextId() + "/" + name;
        File f = new File(uploads, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        return path;
    }

    /** The file served at a URL path: an uploaded one, else one of stubs/server/files; null if none. */
    public synchronized File file(String path) {
        if (path.contains("..")) return null;
        File f = new File(uploads, path);
        if (f.isFile()) return f;
        f = new File(DIR, "files" + path);
        return f.isFile() ? f : null;
    }
}
