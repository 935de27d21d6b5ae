/*
 * Lists a student's exercise sets: each body entry names one exerciseSetId, the course it belongs
 * to as a nested CourseBean, and an exercised state with its numeric progress. CourseBean carries
 * the courseId and serialId pair plus display fields.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of a student's exercise sets, one per course.
 */
public class ExercisesBeen {

    private String errorCode;
    private String msg;
    private List<BodyBean> body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int exerciseSetId;
        /**
         * course starts null until filled, so check it before reading its ids.
         */
        private CourseBean course;
        private String exercised;
        /**
         * A double beside the exercised String, the same split as learned and learnedProgress in
         * CourseSearchBeen; nothing here keeps the two in step.
         */
        private double exercisedProgress;

        public int getExerciseSetId() {
            return exerciseSetId;
        }

        public CourseBean getCourse() {
            return course;
        }

        public String getExercised() {
            return exercised;
        }

        public double getExercisedProgress() {
            return exercisedProgress;
        }

        public static class CourseBean {

            private int courseId;
            private int serialId;
            private String name;
            private String cover;
            private String school;
            private String semester;

            public int getCourseId() {
                return courseId;
            }

            public int getSerialId() {
                return serialId;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getSchool() {
                return school;
            }

            public String getSemester() {
                return semester;
            }
        }
    }
}
