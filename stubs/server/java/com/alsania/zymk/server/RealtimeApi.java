/*
 * Stand-in server calls of the realtime classroom (MobileRtCourseService, MobileSignInService); see StubServer.
 * Seed tables: rtCourses, rtFiles, rtActivities (options carry the answer key as "key"), rtRecords (one
 * submission per user and activity), rtNotes, signIns (sessions opened by a QR code) and signInRecords.
 * A time of 0 in the seed (an activity's updateTime, a sign-in's startTime) means "opened when the stand-in
 * first reads it", so that a started activity or an open sign-in is there whenever the stand-in runs.
 */
package com.alsania.zymk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class RealtimeApi {

    /** A submission may arrive this long after the countdown ends (the client submits when it reaches 0). */
    static final long GRACE = 30000;

    static void register(StubServer s) {
        s.on("MobileRtCourseService/search", RealtimeApi::search);
        s.on("MobileRtCourseService/files", req -> files(req, false));
        s.on("MobileRtCourseService/filesCategory", req -> files(req, true));
        s.on("MobileRtCourseService/activities", RealtimeApi::activities);
        s.on("MobileRtCourseService/commitAnswer", RealtimeApi::commitAnswer);
        s.on("MobileRtCourseService/rank", RealtimeApi::rank);
        s.on("MobileRtCourseService/notes", RealtimeApi::notes);
        s.on("MobileSignInService/record", RealtimeApi::record);
        s.on("MobileSignInService/commit", RealtimeApi::commit);
    }

    private static JsonObject search(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        int userId = req.user.get("userId").getAsInt();
        JsonArray mine = new JsonArray();
        for (JsonElement e : req.store.table("rtCourses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("teacherId").getAsInt() != userId && !c.getAsJsonArray("students").contains(req.user.get("userId"))) continue;
            JsonObject o = c.deepCopy();
            o.remove("students");
            JsonObject teacher = req.store.find("users", "userId", c.get("teacherId").getAsString());
            JsonObject t = new JsonObject();
            t.addProperty("userId", c.get("teacherId").getAsInt());
            t.addProperty("realName", teacher == null ? "" : teacher.get("realName").getAsString());
            o.add("teachers", t);
            mine.add(o);
        }
        return Store.ok(req.page(mine, 10));
    }

    /** By chapter: [{title, sections:[{title, files}]}]; by type: [{rtType, files:[{chapterSection, ...}]}]. */
    private static JsonObject files(StubServer.Req req, boolean byType) {
        if (req.user == null) return Store.fail("请先登录");
        String keyword = req.get("keyword", "").toLowerCase();
        Map<String, Map<String, JsonArray>> groups = new LinkedHashMap<>();
        for (JsonElement e : req.store.table("rtFiles")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("rtCourseId").getAsString().equals(req.get("rtCourseId"))) continue;
            if (!f.getAsJsonObject("baseInfo").get("name").getAsString().toLowerCase().contains(keyword)) continue;
            String chapter = f.get("chapter").getAsString(), section = f.get("section").getAsString();
            JsonObject file = new JsonObject();
            file.add("rtType", f.get("rtType"));
            file.add("rtScore", f.get("rtScore"));
            file.add("baseInfo", f.get("baseInfo"));
            if (byType) file.addProperty("chapterSection", chapter + " " + section);
            String outer = byType ? f.get("rtType").getAsString() : chapter;
            groups.computeIfAbsent(outer, k -> new LinkedHashMap<>()).computeIfAbsent(byType ? "" : section, k -> new JsonArray()).add(file);
        }
        JsonArray body = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            if (byType) {
                o.addProperty("rtType", g.getKey());
                o.add("files", g.getValue().get(""));
            } else {
                o.addProperty("title", g.getKey());
                JsonArray sections = new JsonArray();
                for (Map.Entry<String, JsonArray> sec : g.getValue().entrySet()) {
                    JsonObject so = new JsonObject();
                    so.addProperty("title", sec.getKey());
                    so.add("files", sec.getValue());
                    sections.add(so);
                }
                o.add("sections", sections);
            }
            body.add(o);
        }
        return Store.ok(body);
    }

    /** The activities of a course in the state asked (all, started, ended), grouped by chapterSection, as this user sees them. */
    private static JsonObject activities(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        String want = req.get("state", "all");
        int userId = req.user.get("userId").getAsInt();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : req.store.table("rtActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("rtCourseId").getAsString().equals(req.get("rtCourseId"))) continue;
            String state = state(a);
            if (!want.equals("all") && !want.equals(state)) continue;
            JsonObject mine = record(req.store, a.get("activityId").getAsInt(), userId);
            JsonObject o = a.deepCopy();
            o.addProperty("state", state);
            o.addProperty("hasRecord", mine != null);
            JsonArray questions = new JsonArray();
            for (JsonElement q : a.getAsJsonArray("questions")) {
                JsonObject qo = q.getAsJsonObject().deepCopy();
                Set<Integer> picks = picks(mine, qo.get("questionId").getAsString());
                for (JsonElement op : qo.getAsJsonArray("options")) {
                    JsonObject opt = op.getAsJsonObject();
                    boolean key = opt.has("key") && opt.get("key").getAsBoolean();
                    opt.remove("key");
                    // isAnswer is this user's pick; isSelected the key, shown once the activity has ended
                    opt.addProperty("isAnswer", picks.contains(opt.get("index").getAsInt()));
                    opt.addProperty("isSelected", key && state.equals("ended") && !a.get("type").getAsString().equals("vote"));
                    int joined = a.get("joinedCount").getAsInt();
                    opt.addProperty("selectedRate", joined == 0 ? 0 : opt.get("selectedCount").getAsDouble() / joined);
                }
                questions.add(qo);
            }
            o.add("questions", questions);
            groups.computeIfAbsent(a.get("chapterSection").getAsString(), k -> new JsonArray()).add(o);
        }
        JsonArray body = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("chapterSection", g.getKey());
            o.add("activities", g.getValue());
            body.add(o);
        }
        return Store.ok(body);
    }

    /**
     * answer is the client's printed map, {"questionId":{"optionIndex":"1"|"0", ...}, ...}. It is graded
     * against the key, stored as this user's record and counted; a second one needs the activity's redo.
     */
    private static JsonObject commitAnswer(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        synchronized (req.store) {
            JsonObject a = req.store.find("rtActivities", "activityId", req.get("activityId"));
            if (a == null) return Store.fail("活动不存在");
            if (req.get("rtCourseId") != null && !a.get("rtCourseId").getAsString().equals(req.get("rtCourseId"))) {
                return Store.fail("活动不属于该课堂");
            }
            long now = System.currentTimeMillis();
            if (!"started".equals(a.get("state").getAsString())
                    || now > stamp(a, "updateTime") + a.get("accessTime").getAsLong() * 1000 + GRACE) {
                return Store.fail("活动已结束，不能提交");
            }
            int userId = req.user.get("userId").getAsInt();
            JsonObject old = record(req.store, a.get("activityId").getAsInt(), userId);
            if (old != null && !a.get("redo").getAsBoolean()) return Store.fail("已经提交过了");
            JsonObject answer;
            try {
                answer = new JsonParser().parse(req.get("answer", "{}")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Store.fail("答案格式错误");
            }
            JsonObject picks = new JsonObject();
            int grade = 0;
            for (JsonElement q : a.getAsJsonArray("questions")) {
                JsonObject qo = q.getAsJsonObject();
                String id = qo.get("questionId").getAsString();
                JsonArray chosen = new JsonArray();
                Set<Integer> key = new TreeSet<>(), mine = new TreeSet<>();
                JsonObject sent = answer.has(id) ? answer.getAsJsonObject(id) : new JsonObject();
                for (JsonElement op : qo.getAsJsonArray("options")) {
                    JsonObject opt = op.getAsJsonObject();
                    int index = opt.get("index").getAsInt();
                    if (opt.has("key") && opt.get("key").getAsBoolean()) key.add(index);
                    if (sent.has("" + index) && sent.get("" + index).getAsString().equals("1")) {
                        mine.add(index);
                        chosen.add(index);
                    }
                }
                picks.add(id, chosen);
                if (!key.isEmpty() && key.equals(mine)) grade += qo.get("score").getAsInt();
            }
            if (old != null) {
                count(a, old.getAsJsonObject("picks"), -1);
                req.store.table("rtRecords").remove(old);
            } else {
                a.addProperty("joinedCount", a.get("joinedCount").getAsInt() + 1);
            }
            count(a, picks, 1);
            JsonObject r = new JsonObject();
            r.addProperty("activityId", a.get("activityId").getAsInt());
            r.addProperty("userId", userId);
            r.add("realName", req.user.get("realName"));
            r.addProperty("grade", grade);
            r.addProperty("time", Math.max(0, (now - stamp(a, "updateTime")) / 1000));
            r.add("picks", picks);
            req.store.table("rtRecords").add(r);
            return Store.ok(null);
        }
    }

    /** The records of an activity, by grade (high first), then time used (short first); equal ones share a rank. */
    private static JsonObject rank(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        if (req.store.find("rtActivities", "activityId", req.get("activityId")) == null) return Store.fail("活动不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : req.store.table("rtRecords")) {
            if (e.getAsJsonObject().get("activityId").getAsString().equals(req.get("activityId"))) rows.add(e.getAsJsonObject());
        }
        rows.sort((x, y) -> x.get("grade").getAsInt() != y.get("grade").getAsInt()
                ? y.get("grade").getAsInt() - x.get("grade").getAsInt()
                : Long.compare(x.get("time").getAsLong(), y.get("time").getAsLong()));
        JsonArray body = new JsonArray();
        JsonObject prev = null;
        int rank = 0;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i);
            if (prev == null || !prev.get("grade").equals(r.get("grade")) || !prev.get("time").equals(r.get("time"))) rank = i + 1;
            prev = r;
            JsonObject user = req.store.find("users", "userId", r.get("userId").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("userId", r.get("userId").getAsInt());
            info.add("realName", user != null ? user.get("realName") : r.get("realName"));
            JsonObject o = new JsonObject();
            o.add("grade", r.get("grade"));
            o.addProperty("rank", rank);
            o.add("time", r.get("time"));
            o.add("userInfo", info);
            body.add(o);
        }
        return Store.ok(body);
    }

    private static JsonObject notes(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : req.store.table("rtNotes")) {
            if (e.getAsJsonObject().get("rtCourseId").getAsString().equals(req.get("rtCourseId"))) rows.add(e.getAsJsonObject());
        }
        rows.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return Store.ok(req.page(all, 10));
    }

    /**
     * This user's attendance in a course between startTime and endTime ("yyyy-MM-dd HH:mm:ss", month and
     * day padded or not): a record per sign-in held, "absent" for a closed one the user missed.
     */
    private static JsonObject record(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        long from, to;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
            from = f.parse(req.get("startTime", "").trim()).getTime();
            to = f.parse(req.get("endTime", "").trim()).getTime();
        } catch (ParseException e) {
            return Store.fail("日期格式错误");
        }
        int userId = req.user.get("userId").getAsInt();
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement e : req.store.table("signIns")) {
            JsonObject s = e.getAsJsonObject();
            long start = stamp(s, "startTime");
            if (!s.get("rtCourseId").getAsString().equals(req.get("rtCourseId")) || start < from || start > to) continue;
            JsonObject mine = signInRecord(req.store, s.get("signInId").getAsInt(), userId);
            boolean closed = now > start + s.get("minutes").getAsLong() * 60000;
            if (mine == null && !closed) continue;
            JsonObject o = new JsonObject();
            o.add("signInId", s.get("signInId"));
            o.add("signInCategory", s.get("category"));
            o.addProperty("signInType", mine == null ? "absent" : mine.get("signInType").getAsString());
            o.addProperty("time", mine == null ? start : mine.get("time").getAsLong());
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", list.size());
        body.add("record", list);
        return Store.ok(body);
    }

    /** A scanned code: it must name an open sign-in of this course that the user has not answered yet. */
    private static JsonObject commit(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        synchronized (req.store) {
            JsonObject s = req.store.find("signIns", "code", req.get("code"));
            if (s == null) return Store.fail("无效的考勤码");
            if (!s.get("rtCourseId").getAsString().equals(req.get("rtCourseId"))) return Store.fail("不是本课堂的考勤码");
            JsonObject course = req.store.find("rtCourses", "rtCourseId", s.get("rtCourseId").getAsString());
            if (course == null || !course.getAsJsonArray("students").contains(req.user.get("userId"))) {
                return Store.fail("你不是本课堂的学生");
            }
            long now = System.currentTimeMillis(), start = stamp(s, "startTime");
            if (now < start || now > start + s.get("minutes").getAsLong() * 60000) return Store.fail("考勤已结束");
            int userId = req.user.get("userId").getAsInt();
            if (signInRecord(req.store, s.get("signInId").getAsInt(), userId) != null) return Store.fail("已经考勤过了");
            JsonObject r = new JsonObject();
            r.add("signInId", s.get("signInId"));
            r.addProperty("userId", userId);
            boolean late = s.get("category").getAsString().equals("signIn") && now > start + s.get("lateAfter").getAsLong() * 60000;
            r.addProperty("signInType", late ? "late" : "normal");
            r.addProperty("time", now);
            req.store.table("signInRecords").add(r);
            return Store.ok(r);
        }
    }

    /** "started" while the countdown runs (an activity stored as started ends when it is over). */
    private static String state(JsonObject a) {
        String state = a.get("state").getAsString();
        if (state.equals("started")
                && System.currentTimeMillis() > stamp(a, "updateTime") + a.get("accessTime").getAsLong() * 1000 + GRACE) {
            return "ended";
        }
        return state;
    }

    private static long stamp(JsonObject o, String field) {
        synchronized (o) {
            if (o.get(field).getAsLong() == 0) o.addProperty(field, System.currentTimeMillis());
            return o.get(field).getAsLong();
        }
    }

    private static JsonObject record(Store store, int activityId, int userId) {
        for (JsonElement e : store.table("rtRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("activityId").getAsInt() == activityId && r.get("userId").getAsInt() == userId) return r;
        }
        return null;
    }

    private static JsonObject signInRecord(Store store, int signInId, int userId) {
        for (JsonElement e : store.table("signInRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("signInId").getAsInt() == signInId && r.get("userId").getAsInt() == userId) return r;
        }
        return null;
    }

    private static Set<Integer> picks(JsonObject record, String questionId) {
        Set<Integer> set = new TreeSet<>();
        if (record != null && record.getAsJsonObject("picks").has(questionId)) {
            for (JsonElement i : record.getAsJsonObject("picks").getAsJsonArray(questionId)) set.add(i.getAsInt());
        }
        return set;
    }

    /** Adds (or takes back) one submission's picks to the options' selectedCount. */
    private static void count(JsonObject activity, JsonObject picks, int by) {
        for (JsonElement q : activity.getAsJsonArray("questions")) {
            JsonObject qo = q.getAsJsonObject();
            Set<Integer> chosen = new TreeSet<>();
            if (picks.has(qo.get("questionId").getAsString())) {
                for (JsonElement i : picks.getAsJsonArray(qo.get("questionId").getAsString())) chosen.add(i.getAsInt());
            }
            for (JsonElement op : qo.getAsJsonArray("options")) {
                JsonObject opt = op.getAsJsonObject();
                if (chosen.contains(opt.get("index").getAsInt())) opt.addProperty("selectedCount", opt.get("selectedCount").getAsInt() + by);
            }
        }
    }
}
