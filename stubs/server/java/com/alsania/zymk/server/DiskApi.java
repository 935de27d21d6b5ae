/*
 * Stand-in server calls of the cloud disk area (MobileYunPanService/search) and of the file upload
 * (NmcSiteSvc/upload) that every screen sending a file uses; see StubServer.
 * The disk is the seed's "disk" table: one row per folder or file {userId, parent, name, type, path,
 * updateTime}, parent "/" for the top of a user's disk, type "dir" for a folder; a file's bytes are
 * served at its path (files/ of the stand-in, or the store's uploads).
 */
package com.alsania.zymk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class DiskApi {

    static void register(StubServer s) {
        // One page of the caller's disk under "path" (the top when absent); with "keyword", the
        // entries of that folder and its sub-folders whose name holds it.
        s.on("MobileYunPanService/search", req -> {
            if (req.user == null) return Store.fail("请先登录");
            String userId = req.user.get("userId").getAsString();
            String path = req.get("path", "/");
            String keyword = req.get("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            synchronized (req.store) {
                for (JsonElement e : req.store.table("disk")) {
                    JsonObject row = e.getAsJsonObject();
                    String parent = row.get("parent").getAsString();
                    boolean inFolder = keyword.isEmpty() ? parent.equals(path)
                            : (path.equals("/") || parent.equals(path) || parent.startsWith(path + "/"))
                            && row.get("name").getAsString().contains(keyword);
                    if (row.get("userId").getAsString().equals(userId) && inFolder) rows.add(row);
                }
            }
            // Folders first, then the newest files.
            rows.sort(Comparator.comparing((JsonObject r) -> !"dir".equals(r.get("type").getAsString()))
                    .thenComparing(r -> -r.get("updateTime").getAsLong()));
            JsonArray body = new JsonArray();
            for (JsonObject row : req.page(rows, 10)) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"type", "path", "name", "updateTime"}) item.add(k, row.get(k));
                File f = "dir".equals(row.get("type").getAsString()) ? null : req.store.file(row.get("path").getAsString());
                item.addProperty("size", f == null ? 0 : f.length());
                body.add(item);
            }
            return Store.ok(body);
        });

        // Stores a file sent as base64 ("file", named "fileName") and answers its URL, relative to
        // the server like every path of the app.
        // A call that names a disk folder ("path", from the disk's upload screen) also lists the
        // file there, under "name" (or its own name), with its category and share flag.
        s.on("upload", req -> {
            if (req.user == null) return Store.fail("请先登录");
            String fileName = new File(req.get("fileName", "")).getName();
            String data = req.get("file");
            if (fileName.isEmpty() || data == null) return Store.fail("没有文件");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                return Store.fail("文件格式错误");
            }
            String stored = req.store.saveFile(fileName, bytes);
            if (req.get("path") != null) {
                int dot = fileName.lastIndexOf('.');
                JsonObject row = new JsonObject();
                row.add("userId", req.user.get("userId"));
                row.addProperty("parent", req.get("path", "/"));
                row.addProperty("name", req.get("name", fileName));
                row.addProperty("type", dot < 0 ? "unknown" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
                row.addProperty("path", stored);
                row.addProperty("updateTime", System.currentTimeMillis());
                row.addProperty("category", req.get("category", ""));
                row.addProperty("share", "true".equals(req.get("share")));
                synchronized (req.store) {
                    req.store.table("disk").add(row);
                }
            }
            return Store.ok(new JsonPrimitive(stored));
        });
    }
}
