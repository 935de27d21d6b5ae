/*
 * Stand-in server calls of the resources area (MobileFileService); see StubServer.
 * Files live in the seed's "files" table, their comments in "fileComments", the users' collections
 * in "fileCollects" and the search filter in "fileFilters". Counts, score and praise are computed
 * from the stored comments; a file with "roles" is accessible to those roles only.
 */
package com.alsania.zymk.server;

import static com.alsania.zymk.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FileApi {

    static void register(StubServer s) {
        s.on("MobileFileService/search", FileApi::search);
        s.on("MobileFileService/detail", FileApi::detail);
        s.on("MobileFileService/getComment", FileApi::comments);
        s.on("MobileFileService/comment", FileApi::comment);
        s.on("MobileFileService/collect", FileApi::collect);
        s.on("MobileFileService/getFilter", req -> Store.ok(req.store.table("fileFilters")));
        s.on("downloadCount", FileApi::downloadCount);
    }

    private static JsonObject search(StubServer.Req req) {
        Store st = req.store;
        String category = req.get("category", "all");
        String keyword = req.get("keyword", "");
        boolean collected = "true".equals(req.get("isCollected"));
        if (collected && req.user == null) return Store.fail("请先登录");
        Map<String, Set<String>> conditions = conditions(st, req.get("conditions", ""));
        List<JsonObject> found = new ArrayList<>();
        synchronized (st) {
            for (JsonElement e : st.table("files")) {
                JsonObject f = e.getAsJsonObject();
                if (!category.equals("all") && !category.equals(text(f, "category"))) continue;
                if (!keyword.isEmpty() && !text(f, "name").contains(keyword) && !text(f, "summary").contains(keyword)) continue;
                if (collected && !isCollected(st, req.user, f)) continue;
                boolean match = true;
                for (Map.Entry<String, Set<String>> c : conditions.entrySet()) {
                    match &= c.getValue().contains(text(f, c.getKey()));
                }
                if (match) found.add(f);
            }
        }
        JsonArray body = new JsonArray();
        for (JsonObject row : req.page(found, 10)) {
            JsonObject f = view(st, req.user, row);
            f.remove("summaryImages");
            body.add(f);
        }
        return Store.ok(body);
    }

    /** The chosen condition ids ({"row":[ids]}) as allowed values per file field. */
    private static Map<String, Set<String>> conditions(Store st, String json) {
        Map<String, Set<String>> byField = new HashMap<>();
        if (json.isEmpty()) return byField;
        Set<Integer> ids = new HashSet<>();
        JsonObject chosen = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> row : chosen.entrySet()) {
            for (JsonElement id : row.getValue().getAsJsonArray()) ids.add(id.getAsInt());
        }
        for (JsonElement r : st.table("fileFilters")) {
            JsonObject row = r.getAsJsonObject();
            for (JsonElement c : row.getAsJsonArray("conditions")) {
                JsonObject cond = c.getAsJsonObject();
                if (ids.contains(cond.get("conditionId").getAsInt())) {
                    byField.computeIfAbsent(row.get("field").getAsString(), k -> new HashSet<>()).add(cond.get("value").getAsString());
                }
            }
        }
        return byField;
    }

    private static JsonObject detail(StubServer.Req req) {
        Store st = req.store;
        synchronized (st) {
            JsonObject f = st.find("files", "fileId", req.get("fileId", ""));
            if (f == null) return Store.fail("资料不存在");
            if (!accessible(req.user, f)) return Store.fail("无权访问该资料");
            f.addProperty("explore", f.get("explore").getAsInt() + 1);
            JsonObject base = view(st, req.user, f);
            JsonArray cover = base.getAsJsonArray("cover");
            base.addProperty("cover", cover.size() == 0 ? "" : cover.get(0).getAsString());
            JsonObject body = new JsonObject();
            body.add("summaryImages", base.remove("summaryImages"));
            body.addProperty("summaryText", text(f, "summary"));
            body.addProperty("summaryVideo", "video".equals(text(f, "category")) ? text(f, "path") : "");
            body.add("fileBase", base);
            return Store.ok(body);
        }
    }

    private static JsonObject comments(StubServer.Req req) {
        Store st = req.store;
        String fileId = req.get("fileId", "");
        JsonArray body = new JsonArray();
        synchronized (st) {
            List<JsonObject> all = commentsOf(st, fileId);
            Collections.reverse(all);
            for (JsonObject row : req.page(all, 10)) {
                JsonObject c = row.deepCopy();
                JsonObject u = st.find("users", "userId", c.get("userId").getAsString());
                JsonObject user = new JsonObject();
                user.add("userId", c.remove("userId"));
                user.addProperty("nickName", u == null ? "" : text(u, "nickName"));
                user.addProperty("portrait", u == null ? "" : text(u, "portrait"));
                c.add("user", user);
                body.add(c);
            }
        }
        return Store.ok(body);
    }

    private static JsonObject comment(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        int score = req.getInt("score", -1);
        if (score < 0 || score > 5) return Store.fail("评分无效");
        synchronized (st) {
            JsonObject f = st.find("files", "fileId", req.get("fileId", ""));
            if (f == null) return Store.fail("资料不存在");
            JsonObject c = new JsonObject();
            c.addProperty("commentId", st.nextId());
            c.add("fileId", f.get("fileId"));
            c.add("userId", req.user.get("userId"));
            c.addProperty("content", req.get("content", ""));
            c.addProperty("score", score);
            c.addProperty("commitTime", System.currentTimeMillis());
            st.table("fileComments").add(c);
        }
        return Store.ok(null);
    }

    private static JsonObject collect(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        synchronized (st) {
            JsonObject f = st.find("files", "fileId", req.get("fileId", ""));
            if (f == null) return Store.fail("资料不存在");
            JsonArray table = st.table("fileCollects");
            JsonObject row = collectRow(st, req.user, f);
            if ("true".equals(req.get("collecte"))) {
                if (row != null) return Store.ok(null);
                row = new JsonObject();
                row.add("userId", req.user.get("userId"));
                row.add("fileId", f.get("fileId"));
                table.add(row);
            } else if (row != null) {
                table.remove(row);
            }
        }
        return Store.ok(null);
    }

    private static JsonObject downloadCount(StubServer.Req req) {
        Store st = req.store;
        synchronized (st) {
            JsonObject f = st.find("files", "fileId", req.get("fileId", ""));
            if (f == null) return Store.fail("资料不存在");
            f.addProperty("download", f.get("download").getAsInt() + 1);
            JsonObject body = new JsonObject();
            body.add("download", f.get("download"));
            return Store.ok(body);
        }
    }

    /** A copy of the file row as the app reads it, with the live counts and the user's state. */
    private static JsonObject view(Store st, JsonObject user, JsonObject f) {
        JsonObject v = f.deepCopy();
        v.remove("roles");
        List<JsonObject> comments = commentsOf(st, text(f, "fileId"));
        int sum = 0, praise = 0;
        for (JsonObject c : comments) {
            int score = c.get("score").getAsInt();
            sum += score;
            if (score > 3) praise++;
        }
        v.addProperty("commentCount", comments.size());
        v.addProperty("hightRepute", praise);
        v.addProperty("score", comments.isEmpty() ? "0" : String.valueOf((double) sum / comments.size()));
        v.addProperty("isCollected", isCollected(st, user, f));
        v.addProperty("accessibly", accessible(user, f));
        return v;
    }

    private static List<JsonObject> commentsOf(Store st, String fileId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.table("fileComments")) {
            if (text(e.getAsJsonObject(), "fileId").equals(fileId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static boolean accessible(JsonObject user, JsonObject f) {
        if (!f.has("roles")) return true;
        if (user == null) return false;
        for (JsonElement r : f.getAsJsonArray("roles")) {
            if (r.getAsString().equals(text(user, "role"))) return true;
        }
        return false;
    }

    private static boolean isCollected(Store st, JsonObject user, JsonObject f) {
        return collectRow(st, user, f) != null;
    }

    private static JsonObject collectRow(Store st, JsonObject user, JsonObject f) {
        if (user == null) return null;
        for (JsonElement e : st.table("fileCollects")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "userId").equals(text(user, "userId")) && text(row, "fileId").equals(text(f, "fileId"))) return row;
        }
        return null;
    }
}
