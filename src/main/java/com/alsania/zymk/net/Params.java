/*
 * Builds the form-field maps sent with server calls. Every public method lists its arguments as
 * alternating key and value strings and passes them to map(). map() pairs them into a new HashMap
 * and drops any pair whose value is null. Each call returns a fresh, mutable map, and its
 * iteration order has no tie to the argument order.
 */
package com.alsania.zymk.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Form parameters of the server calls; the key of each value is written beside it. A null value is
 * left out (a form body takes no null).
 */
public class Params {

    /**
     * keysAndValues must have an even length, because i steps by 2 and reads index i + 1. For
     * example, ("a", "1", "b") throws ArrayIndexOutOfBoundsException at i = 2. A repeated key
     * keeps the last non-null value, and an empty-string value is kept.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // For example, map("phone", null) returns an empty map, so a null argument omits the
            // field rather than sending it blank.
            if (keysAndValues[i + 1] != null) {
                map.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    public static Map<String, String> login(String username, String password) {
        // A null password drops the password field entirely, and only username is sent.
        return map("username", username, "password", password);
    }

    public static Map<String, String> authCode(String phone) {
        return map("phone", phone);
    }

    public static Map<String, String> modifyPWD(String oldPwd, String newPwd, String token) {
        // token comes last in the parameters but first in the pairs. Position in the map carries
        // no meaning.
        return map("token", token, "oldPwd", oldPwd, "newPwd", newPwd);
    }

    public static Map<String, String> updatePhone(String phone, String authCode, String password, String token) {
        return map("token", token, "phone", phone, "authCode", authCode, "password", password);
    }

    public static Map<String, String> record(String token, String courseId, String serialId, String recordTime,
                                             String videoId, String mid, String videoSetId, String sectionId,
                                             String duration, String chapterId) {
        // All ten values are strings, so numeric values such as recordTime and duration must
        // already be formatted by the caller. Each null value drops just its own field.
        return map("token", token, "courseId", courseId, "serialId", serialId, "recordTime", recordTime,
                "videoId", videoId, "mid", mid, "videoSetId", videoSetId, "sectionId", sectionId,
                "duration", duration, "chapterId", chapterId);
    }

    public static Map<String, String> rtCourserank(String token, String rtCourseId, String activityId) {
        return map("token", token, "rtCourseId", rtCourseId, "activityId", activityId);
    }

    public static Map<String, String> courseActivities(String token, String rtCourseId, String state) {
        return map("token", token, "rtCourseId", rtCourseId, "state", state);
    }

    public static Map<String, String> courseNotes(String token, String rtCourseId, String start, String count) {
        // start and count pass through as given. If either is null, that paging field is left out.
        return map("token", token, "rtCourseId", rtCourseId, "start", start, "count", count);
    }

    public static Map<String, String> courseFilesCategory(String token, String rtCourseId, String keyword) {
        // A null keyword is omitted, so the request carries only token and rtCourseId.
        return map("token", token, "rtCourseId", rtCourseId, "keyword", keyword);
    }

    public static Map<String, String> courseFiles(String token, String rtCourseId, String keyword) {
        return map("token", token, "rtCourseId", rtCourseId, "keyword", keyword);
    }

    public static Map<String, String> courseRecord(String token, String rtCourseId, String startTime, String endTime,
                                                   String studentId) {
        // startTime and endTime are sent exactly as the caller formats them. Nothing here checks
        // their order or format.
        return map("token", token, "rtCourseId", rtCourseId, "startTime", startTime, "endTime", endTime,
                "studentId", studentId);
    }

    public static Map<String, String> rtCommit(String token, String code, String rtCourseId) {
        return map("token", token, "code", code, "rtCourseId", rtCourseId);
    }
}
