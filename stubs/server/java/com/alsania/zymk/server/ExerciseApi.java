/*
 * Stand-in server calls of the exercise area (MobileExerciseService); see StubServer.
 * Seed keys: "exercises" (the sets with their questions, keys and files, each on a chapter or a
 * section of a course of the courses area's "courses") and "exerciseRecords" (one record per
 * student and set: answers, files, scores and state undo / commited / graded). A course's students
 * are those whose courseApplies entry is "passed"; its teachers are its teacherIds. Objective questions are graded against the key when a set is committed;
 * short-answer and other questions wait for the teacher's scores (correct).
 */
package com.alsania.zymk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class ExerciseApi {

    private static final String S = "MobileExerciseService/";

    static void register(StubServer s) {
        s.on(S + "exerciseList", ExerciseApi::exerciseList);
        s.on(S + "detail", ExerciseApi::detail);
        s.on(S + "questionsList", ExerciseApi::questionsList);
        s.on(S + "commit", ExerciseApi::commit);
        s.on(S + "correctList", ExerciseApi::correctList);
        s.on(S + "studentsList", ExerciseApi::studentsList);
        s.on(S + "correct", ExerciseApi::correct);
    }

    private static int userId(JsonObject user) {
        return user.get("userId").getAsInt();
    }

    private static boolean has(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    /** The sets of a course, in seed order. */
    private static JsonArray sets(Store st, int courseId, int serialId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("exercises")) {
            JsonObject set = e.getAsJsonObject();
            if (set.get("courseId").getAsInt() == courseId && set.get("serialId").getAsInt() == serialId) out.add(set);
        }
        return out;
    }

    /** The course of a set (or of any object with its courseId and serialId). */
    private static JsonObject course(Store st, JsonObject set) {
        for (JsonElement e : st.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("courseId").equals(set.get("courseId")) && c.get("serialId").equals(set.get("serialId"))) return c;
        }
        return null;
    }

    /** The users whose application to the course has passed. */
    private static JsonArray students(Store st, JsonObject course) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : st.table("courseApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("courseId").equals(course.get("courseId")) && a.get("serialId").equals(course.get("serialId"))
                    && "passed".equals(a.get("apply").getAsString())) ids.add(a.get("userId"));
        }
        return ids;
    }

    /** The course fields the lists show. */
    private static JsonObject courseInfo(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"courseId", "serialId", "name", "cover", "school", "semester"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        return o;
    }

    private static JsonObject record(Store st, int setId, int userId) {
        for (JsonElement e : st.table("exerciseRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("exerciseSetId").getAsInt() == setId && r.get("userId").getAsInt() == userId) return r;
        }
        return null;
    }

    private static String state(JsonObject record) {
        return record == null ? "undo" : record.get("state").getAsString();
    }

    private static int total(JsonObject set) {
        int sum = 0;
        for (JsonElement q : set.getAsJsonArray("questions")) sum += q.getAsJsonObject().get("score").getAsInt();
        return sum;
    }

    private static int grade(JsonObject record) {
        int sum = 0;
        if (record != null) {
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("scores").entrySet()) sum += e.getValue().getAsInt();
        }
        return sum;
    }

    private static boolean subjective(JsonObject q) {
        String type = q.get("type").getAsString();
        return type.equals("shortAnswer") || type.equals("other");
    }

    /** A set as the catalogs list it, with this user's state. */
    private static JsonObject summary(Store st, JsonObject set, int userId) {
        JsonObject r = record(st, set.get("exerciseSetId").getAsInt(), userId);
        JsonObject o = new JsonObject();
        o.add("exerciseSetId", set.get("exerciseSetId"));
        o.addProperty("recordId", r == null ? 0 : r.get("recordId").getAsInt());
        o.add("title", set.get("title"));
        o.addProperty("state", state(r));
        o.addProperty("totalGrade", total(set));
        o.addProperty("getGrade", grade(r));
        o.add("required", set.get("required"));
        o.add("deadline", set.get("deadline"));
        o.add("publish", set.get("publish"));
        return o;
    }

    private static JsonObject exerciseList(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        int uid = userId(req.user);
        long now = System.currentTimeMillis();
        JsonArray rows = new JsonArray();
        for (JsonElement e : req.store.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!has(students(req.store, c), uid)) continue;
            JsonArray sets = sets(req.store, c.get("courseId").getAsInt(), c.get("serialId").getAsInt());
            int done = 0, next = 0, open = 0;
            for (JsonElement s : sets) {
                JsonObject set = s.getAsJsonObject();
                int id = set.get("exerciseSetId").getAsInt();
                if (record(req.store, id, uid) != null) {
                    done++;
                } else if (set.get("deadline").getAsLong() > now) {
                    if (next == 0) next = id;
                } else if (open == 0) {
                    open = id;
                }
            }
            // The set a row opens: the first one still to answer, else the last one.
            int setId = next != 0 ? next : open != 0 ? open
                    : sets.size() == 0 ? 0 : sets.get(sets.size() - 1).getAsJsonObject().get("exerciseSetId").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("exerciseSetId", setId);
            row.add("course", courseInfo(c));
            row.addProperty("exercised", "" + (sets.size() - done));
            row.addProperty("exercisedProgress", sets.size() == 0 ? 0.0 : done / (double) sets.size());
            rows.add(row);
        }
        return Store.ok(req.page(rows, 10));
    }

    private static JsonObject detail(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        JsonObject set = req.store.find("exercises", "exerciseSetId", req.get("exerciseSetId", ""));
        if (set == null) return Store.fail("习题不存在");
        JsonObject r = record(req.store, set.get("exerciseSetId").getAsInt(), userId(req.user));
        boolean graded = state(r).equals("graded");
        JsonObject o = summary(req.store, set, userId(req.user));
        // The average grade of the graded records of the set (shown as 平均分).
        int n = 0, sum = 0;
        for (JsonElement e : req.store.table("exerciseRecords")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("exerciseSetId").equals(set.get("exerciseSetId")) && state(other).equals("graded")) {
                n++;
                sum += grade(other);
            }
        }
        if (n > 0) o.addProperty("accuracy", sum / n);
        JsonArray questions = new JsonArray();
        for (JsonElement e : set.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String qid = q.get("questionId").getAsString();
            JsonObject mine = r == null || !r.getAsJsonObject("answers").has(qid) ? new JsonObject() : r.getAsJsonObject("answers").getAsJsonObject(qid);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"questionId", "type", "score", "title", "questionFiles"}) out.add(k, q.get(k));
            out.addProperty("explain", graded ? q.get("explain").getAsString() : "");
            // isAnswer is the user's mark, isSelected the key (sent once graded), as the app reads them.
            JsonArray options = new JsonArray();
            for (JsonElement oe : q.getAsJsonArray("options")) {
                JsonObject opt = oe.getAsJsonObject();
                JsonObject copy = new JsonObject();
                copy.add("index", opt.get("index"));
                copy.add("title", opt.get("title"));
                copy.addProperty("isAnswer", mine.has(opt.get("index").getAsString()) && mine.get(opt.get("index").getAsString()).getAsString().equals("1"));
                copy.addProperty("isSelected", graded && opt.get("isSelected").getAsBoolean());
                options.add(copy);
            }
            out.add("options", options);
            JsonArray answers = new JsonArray();
            for (JsonElement ae : q.getAsJsonArray("answers")) {
                JsonObject a = ae.getAsJsonObject();
                String index = a.get("index").getAsString();
                JsonObject copy = new JsonObject();
                copy.add("index", a.get("index"));
                copy.addProperty("input", mine.has(index) ? mine.get(index).getAsString() : "");
                copy.addProperty("standard", graded ? a.get("standard").getAsString() : "");
                answers.add(copy);
            }
            out.add("answers", answers);
            out.add("files", r == null || !r.getAsJsonObject("files").has(qid) ? new JsonArray() : r.getAsJsonObject("files").get(qid));
            questions.add(out);
        }
        o.add("questions", questions);
        return Store.ok(o);
    }

    private static JsonObject questionsList(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        int uid = userId(req.user);
        JsonObject key = new JsonObject();
        key.addProperty("courseId", req.getInt("courseId", 0));
        key.addProperty("serialId", req.getInt("serialId", 0));
        JsonObject course = course(req.store, key);
        if (course == null) return Store.fail("课程不存在");
        JsonArray sets = sets(req.store, key.get("courseId").getAsInt(), key.get("serialId").getAsInt());
        JsonArray chapters = new JsonArray();
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("chapterId", ch.get("chapterId"));
            out.add("title", ch.get("title"));
            JsonArray sections = new JsonArray();
            for (JsonElement se : ch.getAsJsonArray("sections")) {
                JsonObject sec = se.getAsJsonObject();
                JsonObject so = new JsonObject();
                so.add("sectionId", sec.get("sectionId"));
                so.add("title", sec.get("title"));
                so.add("exerciseSets", setsOf(req.store, sets, ch, sec.get("sectionId").getAsInt(), uid));
                sections.add(so);
            }
            out.add("sections", sections);
            out.add("exerciseSets", setsOf(req.store, sets, ch, 0, uid));
            chapters.add(out);
        }
        return Store.ok(req.page(chapters, 3));
    }

    /** The sets of one chapter that hang on the given section (0: on the chapter itself). */
    private static JsonArray setsOf(Store st, JsonArray sets, JsonObject chapter, int sectionId, int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sets) {
            JsonObject set = e.getAsJsonObject();
            if (set.get("chapterId").equals(chapter.get("chapterId")) && set.get("sectionId").getAsInt() == sectionId) {
                out.add(summary(st, set, uid));
            }
        }
        return out;
    }

    private static JsonObject commit(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        JsonObject set = req.store.find("exercises", "exerciseSetId", req.get("exerciseSetId", ""));
        if (set == null) return Store.fail("习题不存在");
        int setId = set.get("exerciseSetId").getAsInt(), uid = userId(req.user);
        JsonObject course = course(req.store, set);
        if (course == null || !has(students(req.store, course), uid)) return Store.fail("未加入该课程");
        if (record(req.store, setId, uid) != null) return Store.fail("已提交");
        if (set.get("deadline").getAsLong() <= System.currentTimeMillis()) return Store.fail("已截止");
        Map<String, Object> sent = parse(req.get("answers", "{}"));
        JsonObject files = req.get("files") == null ? new JsonObject() : new JsonParser().parse(req.get("files")).getAsJsonObject();
        JsonObject answers = new JsonObject(), scores = new JsonObject(), keptFiles = new JsonObject();
        boolean waiting = false;
        for (JsonElement e : set.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String qid = q.get("questionId").getAsString();
            JsonObject mine = new JsonObject();
            if (sent.get(qid) instanceof Map) {
                for (Map.Entry<?, ?> a : ((Map<?, ?>) sent.get(qid)).entrySet()) mine.addProperty("" + a.getKey(), "" + a.getValue());
            }
            answers.add(qid, mine);
            if (files.has(qid) && files.get(qid).isJsonArray()) {
                JsonArray kept = new JsonArray();
                for (JsonElement url : files.get(qid).getAsJsonArray()) {
                    String path = url.getAsString();
                    JsonObject f = new JsonObject();
                    f.addProperty("name", path.substring(path.lastIndexOf('/') + 1));
                    f.addProperty("type", path.substring(path.lastIndexOf('.') + 1));
                    f.addProperty("path", path);
                    kept.add(f);
                }
                keptFiles.add(qid, kept);
            }
            if (subjective(q)) {
                waiting = true;
            } else {
                scores.addProperty(qid, score(q, mine));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("recordId", req.store.nextId());
        r.addProperty("exerciseSetId", setId);
        r.addProperty("userId", uid);
        r.addProperty("state", waiting ? "commited" : "graded");
        r.add("answers", answers);
        r.add("files", keptFiles);
        r.add("scores", scores);
        req.store.table("exerciseRecords").add(r);
        JsonObject body = new JsonObject();
        body.addProperty("exerciseSetId", setId);
        body.add("recordId", r.get("recordId"));
        body.add("state", r.get("state"));
        return Store.ok(body);
    }

    /**
     * The score of an objective question: choices score in full when the marked options are exactly
     * the key; completions score by the share of blanks that equal the standard (case and spaces aside).
     */
    static int score(JsonObject q, JsonObject mine) {
        int full = q.get("score").getAsInt();
        if (q.get("type").getAsString().equals("completion")) {
            JsonArray blanks = q.getAsJsonArray("answers");
            int right = 0;
            for (JsonElement b : blanks) {
                JsonObject blank = b.getAsJsonObject();
                String index = blank.get("index").getAsString();
                if (mine.has(index) && mine.get(index).getAsString().trim().equalsIgnoreCase(blank.get("standard").getAsString().trim())) right++;
            }
            return blanks.size() == 0 ? 0 : full * right / blanks.size();
        }
        Set<String> key = new HashSet<>(), marked = new HashSet<>();
        for (JsonElement o : q.getAsJsonArray("options")) {
            JsonObject opt = o.getAsJsonObject();
            if (opt.get("isSelected").getAsBoolean()) key.add(opt.get("index").getAsString());
        }
        for (Map.Entry<String, JsonElement> m : mine.entrySet()) {
            if (m.getValue().getAsString().equals("1")) marked.add(m.getKey());
        }
        return key.equals(marked) ? full : 0;
    }

    private static JsonObject correctList(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        JsonArray rows = new JsonArray();
        for (JsonElement e : req.store.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!has(c.getAsJsonArray("teacherIds"), userId(req.user))) continue;
            int waiting = 0, graded = 0, setId = 0;
            for (JsonElement s : sets(req.store, c.get("courseId").getAsInt(), c.get("serialId").getAsInt())) {
                int id = s.getAsJsonObject().get("exerciseSetId").getAsInt();
                if (setId == 0) setId = id;
                for (JsonElement re : req.store.table("exerciseRecords")) {
                    JsonObject r = re.getAsJsonObject();
                    if (r.get("exerciseSetId").getAsInt() != id) continue;
                    if (state(r).equals("commited")) {
                        // The set the row opens: the first one with answers to mark.
                        if (waiting++ == 0) setId = id;
                    } else {
                        graded++;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.add("course", courseInfo(c));
            row.addProperty("corrected", graded + "/" + (graded + waiting));
            row.addProperty("correctedProgress", waiting == 0 ? 1 : 0);
            row.addProperty("correctedSetId", setId);
            rows.add(row);
        }
        return Store.ok(req.page(rows, 10));
    }

    /** The set of a teacher's own course, or null. */
    private static JsonObject teachersSet(StubServer.Req req) {
        JsonObject set = req.store.find("exercises", "exerciseSetId", req.get("exerciseSetId", ""));
        JsonObject course = set == null ? null : course(req.store, set);
        return course != null && has(course.getAsJsonArray("teacherIds"), userId(req.user)) ? set : null;
    }

    private static JsonObject studentsList(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        JsonObject set = teachersSet(req);
        if (set == null) return Store.fail("没有该习题的批阅权限");
        JsonArray rows = new JsonArray();
        for (JsonElement e : students(req.store, course(req.store, set))) {
            JsonObject student = req.store.find("users", "userId", e.getAsString());
            JsonObject r = record(req.store, set.get("exerciseSetId").getAsInt(), e.getAsInt());
            if (student == null || r == null) continue;
            JsonObject user = new JsonObject();
            for (String k : new String[]{"userId", "workNumber", "realName"}) user.add(k, student.get(k));
            JsonArray questions = new JsonArray();
            for (JsonElement qe : set.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                String qid = q.get("questionId").getAsString();
                JsonObject out = new JsonObject();
                for (String k : new String[]{"questionId", "type", "title", "score", "questionFiles", "explainFiles"}) out.add(k, q.get(k));
                JsonObject scores = r.getAsJsonObject("scores");
                out.addProperty("getScore", scores.has(qid) ? scores.get(qid).getAsInt() : 0);
                JsonObject mine = r.getAsJsonObject("answers").has(qid) ? r.getAsJsonObject("answers").getAsJsonObject(qid) : new JsonObject();
                JsonArray answers = new JsonArray();
                for (JsonElement ae : q.getAsJsonArray("answers")) {
                    JsonObject a = ae.getAsJsonObject();
                    JsonObject copy = a.deepCopy();
                    String index = a.get("index").getAsString();
                    copy.addProperty("input", mine.has(index) ? mine.get(index).getAsString() : "");
                    answers.add(copy);
                }
                out.add("answers", answers);
                out.add("files", r.getAsJsonObject("files").has(qid) ? r.getAsJsonObject("files").get(qid) : new JsonArray());
                questions.add(out);
            }
            JsonObject exercise = new JsonObject();
            exercise.add("exerciseSetId", set.get("exerciseSetId"));
            exercise.add("title", set.get("title"));
            exercise.add("state", r.get("state"));
            exercise.add("questions", questions);
            JsonObject row = new JsonObject();
            row.add("userInfo", user);
            row.add("exerciseSet", exercise);
            rows.add(row);
        }
        return Store.ok(req.page(rows, 10));
    }

    private static JsonObject correct(StubServer.Req req) {
        if (req.user == null) return Store.fail("请先登录");
        JsonObject set = teachersSet(req);
        if (set == null) return Store.fail("没有该习题的批阅权限");
        JsonObject r = record(req.store, set.get("exerciseSetId").getAsInt(), req.getInt("studentId", 0));
        if (r == null) return Store.fail("该学生未提交");
        Map<String, Object> sent = parse(req.get("answers", "{}"));
        for (JsonElement e : set.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String qid = q.get("questionId").getAsString();
            if (!subjective(q)) continue;
            int given;
            try {
                given = Integer.parseInt(("" + sent.get(qid)).trim());
            } catch (NumberFormatException ex) {
                given = 0;
            }
            r.getAsJsonObject("scores").addProperty(qid, Math.max(0, Math.min(q.get("score").getAsInt(), given)));
        }
        r.addProperty("state", "graded");
        return Store.ok(null);
    }

    /**
     * Reads the app's answers text, a map printed by HashMap.toString with ':' for '=':
     * {12:{0:"1", 1:"0"}, 13:{0:"typed text"}} or {12:3, 15:0}. Keys are bare; a quoted value is
     * not escaped, so it ends at the quote that is followed by '}' or by ", key:".
     */
    static Map<String, Object> parse(String text) {
        int[] p = {0};
        Object v = value(text, p);
        return v instanceof Map ? cast(v) : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object v) {
        return (Map<String, Object>) v;
    }

    private static Object value(String s, int[] p) {
        skip(s, p);
        if (p[0] >= s.length()) return "";
        char c = s.charAt(p[0]);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            p[0]++;
            while (true) {
                skip(s, p);
                if (p[0] >= s.length()) return map;
                if (s.charAt(p[0]) == '}') {
                    p[0]++;
                    return map;
                }
                int colon = s.indexOf(':', p[0]);
                if (colon < 0) return map;
                String key = s.substring(p[0], colon).trim();
                p[0] = colon + 1;
                map.put(key, value(s, p));
                skip(s, p);
                if (p[0] < s.length() && s.charAt(p[0]) == ',') p[0]++;
            }
        }
        if (c == '"') {
            int from = p[0] + 1, q = from;
            while ((q = s.indexOf('"', q)) >= 0 && !closes(s, q + 1)) q++;
            if (q < 0) q = s.length();
            p[0] = Math.min(s.length(), q + 1);
            return s.substring(from, q);
        }
        int end = p[0];
        while (end < s.length() && s.charAt(end) != ',' && s.charAt(end) != '}') end++;
        String raw = s.substring(p[0], end).trim();
        p[0] = end;
        return raw;
    }

    private static boolean closes(String s, int i) {
        while (i < s.length() && s.charAt(i) == ' ') i++;
        if (i >= s.length() || s.charAt(i) == '}') return true;
        if (s.charAt(i) != ',') return false;
        int colon = s.indexOf(':', i);
        return colon > 0 && s.substring(i + 1, colon).trim().matches("[^\\s,{}\"]+");
    }

    private static void skip(String s, int[] p) {
        while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0]))) p[0]++;
    }
}
