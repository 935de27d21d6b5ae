/*
 * Stand-in server calls of the courses area (discover, course search and lists, course detail with
 * its catalog, notices, comments and Q&A, applications, collections, progress, teachers, feedback);
 * see StubServer. Per-user records live in the store's courseApplies, courseCollects,
 * courseRecords, courseComments, courseQuestions and feedback tables.
 */
package com.alsania.zymk.server;

import static com.alsania.zymk.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CourseApi {

    private static final String C = "MobileCourseService/";
    private static final String T = "MobileTeacherService/";

    static void register(StubServer s) {
        s.on(C + "discovery", CourseApi::discovery);
        s.on(C + "search", CourseApi::search);
        s.on(C + "getFilter", req -> Store.ok(req.store.table("majors")));
        s.on(C + "detail", CourseApi::detail);
        s.on(C + "apply", CourseApi::apply);
        s.on(C + "collect", CourseApi::collect);
        s.on(C + "record", CourseApi::record);
        s.on(C + "notice", CourseApi::notice);
        s.on(C + "getComment", CourseApi::getComment);
        s.on(C + "comment", CourseApi::comment);
        s.on(C + "getQA", CourseApi::getQA);
        s.on(C + "askQuestion", CourseApi::askQuestion);
        s.on(C + "answerQA", CourseApi::answerQA);
        s.on(T + "search", CourseApi::teacherList);
        s.on(T + "detail", CourseApi::teacherDetail);
        s.on("MobileAccountService/feedback", CourseApi::feedback);
    }

    // ---- helpers ----

    private static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    /** A parameter that the app may send with a trailing space in its key ("courseId "). */
    private static String param(StubServer.Req req, String key) {
        String v = req.get(key);
        return v != null ? v : req.get(key + " ");
    }

    private static int paramInt(StubServer.Req req, String key, int def) {
        try {
            return Integer.parseInt(param(req, key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private static List<JsonObject> rows(Store st, String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.table(table)) l.add(e.getAsJsonObject());
        return l;
    }

    private static int uid(StubServer.Req req) {
        return req.user == null ? 0 : num(req.user, "userId");
    }

    private static JsonObject course(StubServer.Req req) {
        return req.store.find("courses", "courseId", String.valueOf(paramInt(req, "courseId", -1)));
    }

    /** The row of a per-user table for this user and course, or null. */
    private static JsonObject mine(Store st, String table, int userId, JsonObject course) {
        for (JsonObject o : rows(st, table)) {
            if (num(o, "userId") == userId && num(o, "courseId") == num(course, "courseId")
                    && num(o, "serialId") == num(course, "serialId")) return o;
        }
        return null;
    }

    private static boolean teaches(JsonObject course, int userId) {
        for (JsonElement e : course.getAsJsonArray("teacherIds")) if (e.getAsInt() == userId) return true;
        return false;
    }

    /** "passed", "applied" or "notApplied"; a teacher of the course counts as passed. */
    private static String applyOf(Store st, JsonObject user, JsonObject course) {
        if (user == null) return "notApplied";
        if (teaches(course, num(user, "userId"))) return "passed";
        JsonObject a = mine(st, "courseApplies", num(user, "userId"), course);
        return a == null ? "notApplied" : text(a, "apply");
    }

    private static boolean accessible(Store st, JsonObject user, JsonObject course) {
        if (!course.has("openTo")) return true;
        return user != null && (text(user, "college").equals(text(course, "openTo"))
                || !"notApplied".equals(applyOf(st, user, course)));
    }

    private static List<JsonObject> courseRecords(Store st, int userId, JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(st, "courseRecords")) {
            if (num(o, "userId") == userId && num(o, "courseId") == num(course, "courseId")
                    && num(o, "serialId") == num(course, "serialId")) l.add(o);
        }
        return l;
    }

    private static int recordTime(List<JsonObject> records, String mid) {
        for (JsonObject r : records) if (text(r, "mid").equals(mid)) return num(r, "recordTime");
        return 0;
    }

    private static List<JsonObject> videoSets(JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement ch : course.getAsJsonArray("chapters"))
            for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections"))
                for (JsonElement v : se.getAsJsonObject().getAsJsonArray("videos")) l.add(v.getAsJsonObject());
        return l;
    }

    private static int duration(JsonObject videoSet) {
        JsonArray v = videoSet.getAsJsonArray("videos");
        return v.size() == 0 ? 0 : num(v.get(0).getAsJsonObject(), "duration");
    }

    private static List<JsonObject> of(Store st, String table, JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(st, table)) {
            if (num(o, "courseId") == num(course, "courseId") && num(o, "serialId") == num(course, "serialId")) l.add(o);
        }
        return l;
    }

    private static String teacherNames(Store st, JsonObject course) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : course.getAsJsonArray("teacherIds")) {
            JsonObject t = st.find("users", "userId", e.getAsString());
            if (t != null) b.append(b.length() > 0 ? "、" : "").append(text(t, "realName"));
        }
        return b.toString();
    }

    /** The course's score: the mean of its rated comments, else the seed's score. */
    private static String score(Store st, JsonObject course) {
        int sum = 0, n = 0;
        for (JsonObject c : of(st, "courseComments", course)) {
            if (num(c, "score") > 0) {
                sum += num(c, "score");
                n++;
            }
        }
        return n == 0 ? text(course, "score") : String.format("%.1f", sum / (double) n);
    }

    private static String state(JsonObject course) {
        long now = System.currentTimeMillis();
        if (now < course.get("startTime").getAsLong()) return "notStarted";
        return now > course.get("endTime").getAsLong() ? "ended" : "started";
    }

    /** One row of a course list, as the user sees it. */
    private static JsonObject row(Store st, JsonObject user, JsonObject course) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"courseId", "serialId", "name", "serialName", "cover", "school", "department",
                "semester", "studentsCount", "deadline"}) {
            r.add(k, course.get(k));
        }
        r.addProperty("teacher", teacherNames(st, course));
        r.addProperty("score", score(st, course));
        r.addProperty("state", state(course));
        r.addProperty("commentCount", of(st, "courseComments", course).size());
        int userId = user == null ? 0 : num(user, "userId");
        r.addProperty("collected", mine(st, "courseCollects", userId, course) != null);
        r.addProperty("accessibly", accessible(st, user, course));
        r.addProperty("apply", applyOf(st, user, course));
        List<JsonObject> records = courseRecords(st, userId, course);
        List<JsonObject> sets = videoSets(course);
        int done = 0, seen = 0, total = 0;
        for (JsonObject v : sets) {
            int d = duration(v), t = Math.min(recordTime(records, text(v, "mid")), d);
            seen += t;
            total += d;
            if (d > 0 && t >= d - 5) done++;
        }
        r.addProperty("learned", "已学" + done + "/" + sets.size() + "课时");
        r.addProperty("learnedProgress", total == 0 ? 0 : seen / (double) total);
        return r;
    }

    /**
     * Does the course hold, for each condition set (a row of getFilter) that the chosen ids belong to, one of
     * them? The ids count whatever their keys: the filter drawer keys them by row, a major's list by set id.
     */
    private static boolean matches(Store st, JsonObject course, JsonObject conditions) {
        JsonArray has = course.getAsJsonArray("conditions"), chosen = new JsonArray();
        for (Map.Entry<String, JsonElement> key : conditions.entrySet()) chosen.addAll(key.getValue().getAsJsonArray());
        for (JsonElement set : st.table("majors")) {
            boolean wanted = false, any = false;
            for (JsonElement c : set.getAsJsonObject().getAsJsonArray("conditions")) {
                JsonElement id = c.getAsJsonObject().get("conditionId");
                wanted |= chosen.contains(id);
                any |= chosen.contains(id) && has.contains(id);
            }
            if (wanted && !any) return false;
        }
        return true;
    }

    private static JsonObject nameAndPortrait(Store st, int userId) {
        JsonObject u = st.find("users", "userId", String.valueOf(userId));
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("nickName", u == null ? "" : text(u, "nickName"));
        r.addProperty("portrait", u == null ? "" : text(u, "portrait"));
        return r;
    }

    private static JsonObject teacher(Store st, JsonObject user) {
        JsonObject t = user.deepCopy();
        t.remove("password");
        JsonObject extra = st.find("teachers", "userId", text(user, "userId"));
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) t.add(e.getKey(), e.getValue());
        return t;
    }

    // ---- calls ----

    static JsonObject discovery(StubServer.Req req) {
        Store st = req.store;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : rows(st, "courses")) all.add(row(st, req.user, c));
        List<JsonObject> popular = new ArrayList<>(all), newest = new ArrayList<>(all);
        popular.sort(Comparator.comparingInt((JsonObject o) -> num(o, "studentsCount")).reversed());
        newest.sort(Comparator.comparingLong((JsonObject o) -> startTime(st, o)).reversed());
        JsonArray teachers = new JsonArray();
        for (JsonObject u : rows(st, "users")) {
            if ("teacher".equals(text(u, "role")) && teachers.size() < 3) teachers.add(teacher(st, u));
        }
        JsonObject body = new JsonObject();
        body.add("banner", st.table("courseBanners"));
        body.add("popular", array(popular.subList(0, Math.min(4, popular.size()))));
        body.add("newest", array(newest.subList(0, Math.min(4, newest.size()))));
        body.add("teacher", teachers);
        body.add("courseType", st.table("majors").size() > 0 ? st.table("majors").get(0) : new JsonObject());
        return Store.ok(body);
    }

    private static long startTime(Store st, JsonObject row) {
        return st.find("courses", "courseId", text(row, "courseId")).get("startTime").getAsLong();
    }

    static JsonObject search(StubServer.Req req) {
        Store st = req.store;
        int userId = uid(req);
        String keyword = req.get("keyword", "").trim();
        String category = req.get("category", "");
        String conditions = req.get("conditions", "");
        JsonObject filter = conditions.isEmpty() ? null : new JsonParser().parse(conditions).getAsJsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows(st, "courses")) {
            if (!keyword.isEmpty() && !text(c, "name").contains(keyword)) continue;
            if (filter != null && !matches(st, c, filter)) continue;
            if ("true".equals(req.get("isCollected")) && mine(st, "courseCollects", userId, c) == null) continue;
            // joined: the user's passed applications (a teacher's own courses count as passed)
            if ("true".equals(req.get("isJoined")) && !"passed".equals(applyOf(st, req.user, c))) continue;
            if ("true".equals(req.get("isChecking")) && !underReview(st, c, userId)) continue;
            found.add(row(st, req.user, c));
        }
        if ("popular".equals(category)) {
            found.sort(Comparator.comparingInt((JsonObject o) -> num(o, "studentsCount")).reversed());
        } else if ("newest".equals(category)) {
            found.sort(Comparator.comparingLong((JsonObject o) -> startTime(st, o)).reversed());
        }
        return Store.ok(array(req.page(found, 10)));
    }

    /** A course that this teacher teaches and that has an application waiting for review. */
    private static boolean underReview(Store st, JsonObject course, int userId) {
        if (!teaches(course, userId)) return false;
        for (JsonObject a : of(st, "courseApplies", course)) if ("applied".equals(text(a, "apply"))) return true;
        return false;
    }

    static JsonObject detail(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        if (!accessible(st, req.user, c)) return Store.fail("无权访问该课程");
        JsonObject row = row(st, req.user, c);
        JsonObject base = new JsonObject();
        for (String k : new String[]{"courseId", "serialId", "name", "apply", "commentCount", "collected", "school",
                "semester", "studentsCount", "department"}) {
            base.add(k, row.get(k));
        }
        JsonArray teachers = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("teacherIds")) {
            JsonObject u = st.find("users", "userId", e.getAsString());
            if (u == null) continue;
            JsonObject t = new JsonObject();
            for (String k : new String[]{"userId", "realName", "portrait", "college", "department"}) t.add(k, u.get(k));
            teachers.add(t);
        }
        List<JsonObject> records = courseRecords(st, uid(req), c);
        JsonArray chapters = c.getAsJsonArray("chapters").deepCopy();
        for (JsonElement ch : chapters)
            for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections"))
                for (JsonElement v : se.getAsJsonObject().getAsJsonArray("videos")) {
                    JsonObject set = v.getAsJsonObject();
                    set.addProperty("recordTime", recordTime(records, text(set, "mid")));
                }
        JsonObject body = new JsonObject();
        body.add("courseBase", base);
        body.add("teachers", teachers);
        for (String k : new String[]{"introduction", "startTime", "endTime", "progress", "length", "sectionWeight",
                "chapterWeight", "examWeight"}) {
            body.add(k, c.get(k));
        }
        body.add("chapters", chapters);
        return Store.ok(body);
    }

    static JsonObject apply(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        if (!accessible(st, req.user, c)) return Store.fail("无权访问该课程");
        String apply = applyOf(st, req.user, c);
        if ("notApplied".equals(apply)) {
            apply = c.get("autoPass").getAsBoolean() ? "passed" : "applied";
            JsonObject a = new JsonObject();
            a.addProperty("userId", uid(req));
            a.add("courseId", c.get("courseId"));
            a.add("serialId", c.get("serialId"));
            a.addProperty("apply", apply);
            st.table("courseApplies").add(a);
            if ("passed".equals(apply)) c.addProperty("studentsCount", num(c, "studentsCount") + 1);
        }
        JsonObject body = new JsonObject();
        body.addProperty("apply", apply);
        return Store.ok(body);
    }

    static JsonObject collect(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        JsonObject had = mine(st, "courseCollects", uid(req), c);
        if ("true".equals(req.get("collecte"))) {
            if (had == null) {
                JsonObject a = new JsonObject();
                a.addProperty("userId", uid(req));
                a.add("courseId", c.get("courseId"));
                a.add("serialId", c.get("serialId"));
                st.table("courseCollects").add(a);
            }
        } else if (had != null) {
            st.table("courseCollects").remove(had);
        }
        return Store.ok(null);
    }

    /** Progress of one video set: the furthest second seen is kept. */
    static JsonObject record(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        String mid = req.get("mid", "");
        if (c == null || mid.isEmpty()) return Store.fail("课程不存在");
        int time = paramInt(req, "recordTime", 0);
        JsonObject r = null;
        for (JsonObject o : courseRecords(st, uid(req), c)) if (text(o, "mid").equals(mid)) r = o;
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", uid(req));
            r.add("courseId", c.get("courseId"));
            r.add("serialId", c.get("serialId"));
            r.addProperty("mid", mid);
            r.addProperty("recordTime", 0);
            st.table("courseRecords").add(r);
        }
        r.addProperty("recordTime", Math.max(num(r, "recordTime"), time));
        return Store.ok(null);
    }

    static JsonObject notice(StubServer.Req req) {
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        List<JsonObject> l = of(req.store, "notices", c);
        l.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
        return Store.ok(array(req.page(l, 10)));
    }

    static JsonObject getComment(StubServer.Req req) {
        Store st = req.store;
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : of(st, "courseComments", c)) {
            JsonObject r = o.deepCopy();
            r.add("user", nameAndPortrait(st, num(o, "userId")));
            l.add(r);
        }
        l.sort(Comparator.comparingLong((JsonObject o) -> o.get("commitTime").getAsLong()).reversed());
        return Store.ok(array(req.page(l, 10)));
    }

    static JsonObject comment(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        if (!"passed".equals(applyOf(st, req.user, c))) return Store.fail("参加课程后才能评论");
        String content = req.get("content", "").trim();
        int score = paramInt(req, "score", 0);
        if (content.isEmpty() && score == 0) return Store.fail("评论内容不能为空");
        if (score < 0 || score > 5) return Store.fail("评分只能是0到5");
        JsonObject o = new JsonObject();
        o.addProperty("commentId", st.nextId());
        o.add("courseId", c.get("courseId"));
        o.add("serialId", c.get("serialId"));
        o.addProperty("userId", uid(req));
        o.addProperty("content", content);
        o.addProperty("score", score);
        o.addProperty("commitTime", System.currentTimeMillis());
        st.table("courseComments").add(o);
        return Store.ok(null);
    }

    static JsonObject getQA(StubServer.Req req) {
        Store st = req.store;
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : of(st, "courseQuestions", c)) {
            JsonObject r = q.deepCopy();
            r.add("user", nameAndPortrait(st, num(q, "userId")));
            r.addProperty("archorTitle", sectionTitle(c, num(q, "sectionId")));
            for (JsonElement a : r.getAsJsonArray("answers")) {
                a.getAsJsonObject().add("user", nameAndPortrait(st, num(a.getAsJsonObject(), "userId")));
            }
            l.add(r);
        }
        l.sort(Comparator.comparingLong((JsonObject o) -> o.get("commitTime").getAsLong()).reversed());
        return Store.ok(array(req.page(l, 10)));
    }

    private static String sectionTitle(JsonObject course, int sectionId) {
        for (JsonElement ch : course.getAsJsonArray("chapters"))
            for (JsonElement se : ch.getAsJsonObject().getAsJsonArray("sections"))
                if (num(se.getAsJsonObject(), "sectionId") == sectionId) return text(se.getAsJsonObject(), "title");
        return "";
    }

    static JsonObject askQuestion(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        String content = req.get("content", "").trim();
        if (content.isEmpty()) return Store.fail("问题不能为空");
        JsonObject q = new JsonObject();
        q.addProperty("questionId", st.nextId());
        q.add("courseId", c.get("courseId"));
        q.add("serialId", c.get("serialId"));
        q.addProperty("userId", uid(req));
        q.addProperty("content", content);
        q.addProperty("chapterId", paramInt(req, "chapterId", 0));
        q.addProperty("sectionId", paramInt(req, "sectionId", 0));
        q.addProperty("commitTime", System.currentTimeMillis());
        q.add("answers", new JsonArray());
        st.table("courseQuestions").add(q);
        return Store.ok(null);
    }

    static JsonObject answerQA(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        JsonObject c = course(req);
        if (c == null) return Store.fail("课程不存在");
        if (!teaches(c, uid(req))) return Store.fail("只有本课程的老师可以回答");
        JsonObject q = st.find("courseQuestions", "questionId", req.get("questionId", "").trim());
        if (q == null) return Store.fail("问题不存在");
        String content = req.get("content", "").trim();
        if (content.isEmpty()) return Store.fail("回答不能为空");
        JsonObject a = new JsonObject();
        a.addProperty("userId", uid(req));
        a.addProperty("content", content);
        a.addProperty("commitTime", System.currentTimeMillis());
        q.getAsJsonArray("answers").add(a);
        return Store.ok(null);
    }

    static JsonObject teacherList(StubServer.Req req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : rows(req.store, "users")) if ("teacher".equals(text(u, "role"))) l.add(teacher(req.store, u));
        return Store.ok(array(req.page(l, 10)));
    }

    static JsonObject teacherDetail(StubServer.Req req) {
        Store st = req.store;
        JsonObject u = st.find("users", "userId", req.get("teacherId", "").trim());
        if (u == null) return Store.fail("用户不存在");
        JsonArray related = new JsonArray();
        for (JsonObject c : rows(st, "courses")) if (teaches(c, num(u, "userId"))) related.add(row(st, req.user, c));
        JsonObject body = new JsonObject();
        body.add("teacher", teacher(st, u));
        body.add("relatedCourse", related);
        return Store.ok(body);
    }

    /** Keeps the text and the pictures (sent as "[b64,b64]") of a user's feedback. */
    static JsonObject feedback(StubServer.Req req) {
        Store st = req.store;
        if (req.user == null) return Store.fail("请先登录");
        String text = req.get("suggestion", "").trim();
        if (text.isEmpty()) return Store.fail("反馈内容不能为空");
        if (text.length() > 200) return Store.fail("反馈内容不能超过200字");
        String images = req.get("images", "[]").trim();
        JsonArray paths = new JsonArray();
        if (images.startsWith("[") && images.endsWith("]")) {
            for (String b64 : images.substring(1, images.length() - 1).split(",")) {
                if (b64.trim().isEmpty()) continue;
                try {
                    paths.add(st.saveFile("feedback.jpg", java.util.Base64.getMimeDecoder().decode(b64.trim())));
                } catch (Exception e) {
                    return Store.fail("图片格式错误");
                }
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", uid(req));
        f.addProperty("suggestion", text);
        f.add("images", paths);
        f.addProperty("time", System.currentTimeMillis());
        st.table("feedback").add(f);
        return Store.ok(null);
    }
}
