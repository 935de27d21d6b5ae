/*
 * Holds the realtime course list as a status pair, errorCode and msg, and a body list. Each entry
 * has a course id, learning requirements, an exam rule, a teacher and a course-base block with
 * cover, name and state.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of the realtime course list.
 */
public class RealtimeCourseBeen {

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

        private int rtCourseId;
        private String learningAsk;
        private String examRule;
        /**
         * A single TeachersBean, not a list, holding one real name.
         */
        private TeachersBean teachers;
        private CourseBaseBean courseBase;

        public int getRtCourseId() {
            return rtCourseId;
        }

        public String getLearningAsk() {
            return learningAsk;
        }

        public String getExamRule() {
            return examRule;
        }

        public TeachersBean getTeachers() {
            return teachers;
        }

        public CourseBaseBean getCourseBase() {
            return courseBase;
        }

        public static class TeachersBean {

            private String realName;

            public String getRealName() {
                return realName;
            }
        }

        /**
         * Shared display data: cover image reference, name and state string.
         */
        public static class CourseBaseBean {

            private String cover;
            private String name;
            /**
             * State is a free string; no allowed values are checked here.
             */
            private String state;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getState() {
                return state;
            }
        }
    }
}
