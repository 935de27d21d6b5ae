/*
 * Models the course home reply: body groups banner images, popular and newest course lists,
 * teacher cards and one course type block. PopularBean adds nothing to NewestBean, so both lists
 * share one field set and code written for NewestBean accepts popular entries. Fields are only
 * read, and getters hand back the held objects and lists themselves.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of the course home page: banners, popular and newest courses, teachers and course types.
 */
public class FindCourseBeen {

    private String errorCode;
    private String msg;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * A list never filled reads null, not empty, so check each before iterating.
         */
        private List<BannerBean> banner;
        private List<PopularBean> popular;
        private List<NewestBean> newest;
        private List<TeacherBean> teacher;
        /**
         * A single object, not a list: one conditionSetId with its conditions.
         */
        private CourseTypeBean courseType;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<PopularBean> getPopular() {
            return popular;
        }

        public List<NewestBean> getNewest() {
            return newest;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public CourseTypeBean getCourseType() {
            return courseType;
        }

        /**
         * Each banner is only an image string, kept in the order received.
         */
        public static class BannerBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        /** A course of the popular list: the same fields as a newest one. */
        public static class PopularBean extends NewestBean {
        }

        /**
         * PopularBean extends this class, so any field added here also appears on popular entries,
         * and a change here alters both lists.
         */
        public static class NewestBean {

            private boolean accessibly;
            private int courseId;
            private int serialId;
            private String state;
            private String cover;
            private String name;
            /**
             * teacher is a plain String here, separate from the TeacherBean list on body; nothing
             * links the two.
             */
            private String teacher;
            /**
             * score is a String, as in the file records, so parse it before numeric use.
             */
            private String score;
            private String semester;
            /**
             * studentsCount is an int like CourseSearchBeen's, but the two entry types are
             * distinct classes.
             */
            private int studentsCount;
            private long deadline;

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

            public String getTeacher() {
                return teacher;
            }

            public String getScore() {
                return score;
            }

            public String getSemester() {
                return semester;
            }

            public int getStudentsCount() {
                return studentsCount;
            }

            public long getDeadline() {
                return deadline;
            }
        }

        /**
         * Uses nickName and school, unlike CourseDetailBeen's teachers with realName and college;
         * both carry an int userId.
         */
        public static class TeacherBean {

            private int userId;
            private String nickName;
            private String school;
            private String department;
            private String portrait;

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSchool() {
                return school;
            }

            public String getDepartment() {
                return department;
            }

            public String getPortrait() {
                return portrait;
            }
        }

        /**
         * conditionSetId names the one set these conditions belong to; conditions starts null
         * until filled.
         */
        public static class CourseTypeBean {

            private int conditionSetId;
            private List<ConditionsBean> conditions;

            public int getConditionSetId() {
                return conditionSetId;
            }

            public List<ConditionsBean> getConditions() {
                return conditions;
            }

            /**
             * Adds cover to the conditionId and name pair that FilterBeen's conditions carry.
             */
            public static class ConditionsBean {

                private int conditionId;
                private String name;
                private String cover;

                public int getConditionId() {
                    return conditionId;
                }

                public String getName() {
                    return name;
                }

                public String getCover() {
                    return cover;
                }
            }
        }
    }
}
