/*
 * Carries a course list or search reply: errorCode and msg beside body, one entry per course with
 * its courseId and serialId pair, state, display fields and learning progress. No field is
 * assigned in the class, so every getter returns the Java default until filled from outside.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of a course list or search: one entry per course.
 */
public class CourseSearchBeen {

    private String errorCode;
    private String msg;
    private List<BodyBean> body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The held list itself is returned, so sorting or filtering it changes this reply too.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private boolean accessibly;
        private int courseId;
        private int serialId;
        private String state;
        private String cover;
        private String name;
        private String school;
        private String semester;
        private int studentsCount;
        /**
         * learned is a String and learnedProgress a double; nothing here keeps the two consistent
         * with each other.
         */
        private String learned;
        private double learnedProgress;

        public boolean getAccessibly() {
            return accessibly;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getSerialId() {
            return serialId;
        }

        public String getState() {
            return state;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getSchool() {
            return school;
        }

        public String getSemester() {
            return semester;
        }

        public int getStudentsCount() {
            return studentsCount;
        }

        public String getLearned() {
            return learned;
        }

        public double getLearnedProgress() {
            return learnedProgress;
        }
    }
}
