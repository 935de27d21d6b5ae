package com.alsania.zymk.courses;

import com.alsania.zymk.TestSupport;

/** What the courses tests share: more courses than one page. */
abstract class CoursesBase extends TestSupport {

    /** Adds copies of the first seed course under new ids, so that lists have more than one page. */
    static void moreCourses(int n) {
        com.google.gson.JsonArray courses = server.store.table("courses");
        for (int i = 0; i < n; i++) {
            com.google.gson.JsonObject c = courses.get(0).getAsJsonObject().deepCopy();
            c.addProperty("courseId", 100 + i);
            c.addProperty("name", "选修课" + i);
            c.addProperty("studentsCount", i);
            courses.add(c);
        }
    }
}
