/*
 * Holds a chapter label and a list of activities, each with its own list of questions. All fields
 * are public and there are no methods, so callers read and write them directly. Counts, scores and
 * times on an activity are Strings, so any arithmetic needs parsing first.
 */
package com.alsania.zymk.been;

import java.util.List;

public class RealtimeClassroomFm2Fm1Bean {
    public String chapterSection;
    public List<Activities> activities;

    public static class Activities {
        public String type;
        public int activityId;
        public String name;
        public String rtScore;
        public String member;
        public String joinedCount;
        public String maxCount;
        public List<Questions> questions;
        public String updateTime;
        public String accessTime;
        public String state;

        public static class Questions {
            public int questionId;
            public String explain;
            public String category;
            public int getScore;
            public boolean isGrade;
            /**
             * Plain arrays rather than lists. Their length is fixed once assigned.
             */
            public String[] options;
            public String rank;
            public String type;
            public int score;
            public String title;
            public String[] filesURL;
        }
    }
}
