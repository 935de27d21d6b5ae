/*
 * Models a response that lists, per course, where its quizzes and homework corrections stand. It
 * carries errorCode and msg plus a list of BodyBean entries, each holding one CourseBean and two
 * parallel groups of text, progress and set-id fields. All types are passive holders set and read
 * through accessors, with no computed values and no required call order. Text getters return the
 * stored String as is, so null fields read back as null. Int fields read 0 when never set.
 */
package com.alsania.zymk.been;

import java.util.List;

public class TeacherExerciseBeen {

    /**
     * errorCode : SUS001
     * msg : Successful
     */

    private String errorCode;
    private String msg;
    /**
     * Each list element describes one course entry. The list is kept by reference, so an absent
     * body reads back as null and the caller must check before iterating.
     */
    private List<BodyBean> body;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One entry. The exercised, exercisedProgress and exerciseSetId fields form one group, and
     * corrected, correctedProgress and correctedSetId form a matching second group. Both groups
     * are stored beside the course they belong to.
     */
    public static class BodyBean {
        private CourseBean course;

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        /**
         * corrected : (得到批改x次作业)|(尚未布置作业)|（没有课后小测）
         * correctedProgress : 批改作业的进度
         * correctedSetId : 4116
         * exercised : (已测验x次)|(未测验)
         * exercisedProgress : 课后小测的进度
         * exerciseSetId : 27592
         */

        private String exercised;
        /**
         * Plain int with no range check here. The scale is whatever the filler used, and an unset
         * value reads 0.
         */
        private int exercisedProgress;
        /**
         * Defaults to 0, so an entry whose set id was never set cannot be told apart from one
         * whose id is 0. The javadoc above shows a sample nonzero id.
         */
        private int exerciseSetId;
        private String corrected;
        private int correctedProgress;
        private int correctedSetId;

        public String getExercised() {
            // Returns the stored text unchanged. The reference comparison cannot turn null into an
            // empty string, so a missing status reads as null.
            return exercised==""?"":exercised;
        }

        public void setExercised(String exercised) {
            this.exercised = exercised;
        }

        public int getExercisedProgress() {
            return exercisedProgress;
        }

        public void setExercisedProgress(int exercisedProgress) {
            this.exercisedProgress = exercisedProgress;
        }

        public int getExerciseSetId() {
            return exerciseSetId;
        }

        public void setExerciseSetId(int exerciseSetId) {
            this.exerciseSetId = exerciseSetId;
        }

        public String getCorrected() {
            // Same behaviour as getExercised: the stored text, or null when unset.
            return corrected==""?"":corrected;
        }

        public void setCorrected(String corrected) {
            this.corrected = corrected;
        }

        /**
         * Same int rules as exercisedProgress: no bounds, and 0 when unset.
         */
        public int getCorrectedProgress() {
            return correctedProgress;
        }

        public void setCorrectedProgress(int correctedProgress) {
            this.correctedProgress = correctedProgress;
        }

        /**
         * Same default-0 ambiguity as exerciseSetId.
         */
        public int getCorrectedSetId() {
            return correctedSetId;
        }

        public void setCorrectedSetId(int correctedSetId) {
            this.correctedSetId = correctedSetId;
        }

        /**
         * Shares its field names with RelatedCourseBean in TeacherDetailsBeen. However, deadline
         * and learnedProgress are typed Object, and there is no accessibly field, so code written
         * for one course type does not compile against the other without changes.
         */
        public static class CourseBean {

            private int courseId;
            private int serialId;
            private String name;
            private String serialName;
            private String cover;
            private String teacher;
            private String school;
            private String department;
            private String semester;
            private String score;
            private int studentsCount;
            /**
             * Typed Object, so it may hold a number, text or null. Before comparing or formatting
             * it, callers must check the runtime type; the long deadline in TeacherDetailsBeen is
             * not interchangeable with it.
             */
            private Object deadline;
            private String state;
            private boolean collected;
            private String apply;
            private String learned;
            /**
             * Typed Object, so no default 0.0 applies here and an unset value reads null.
             * Arithmetic needs a type check and cast first.
             */
            private Object learnedProgress;
            private int commentCount;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getSerialId() {
                return serialId;
            }

            public void setSerialId(int serialId) {
                this.serialId = serialId;
            }

            public String getName() {
                return name==""?"":name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSerialName() {
                return serialName==""?"":serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getCover() {
                return cover==""?"":cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTeacher() {
                return teacher==""?"":teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getSchool() {
                return school==""?"":school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getDepartment() {
                return department==""?"":department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getSemester() {
                return semester==""?"":semester;
            }

            public void setSemester(String semester) {
                this.semester = semester;
            }

            public String getScore() {
                return score==""?"":score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getStudentsCount() {
                return studentsCount;
            }

            public void setStudentsCount(int studentsCount) {
                this.studentsCount = studentsCount;
            }

            public Object getDeadline() {
                return deadline;
            }

            public void setDeadline(Object deadline) {
                this.deadline = deadline;
            }

            public String getState() {
                return state==""?"":state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Primitive boolean, so an unset value reads false.
             */
            public boolean isCollected() {
                return collected;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }

            public String getApply() {
                return apply==""?"":apply;
            }

            public void setApply(String apply) {
                this.apply = apply;
            }

            public String getLearned() {
                return learned==""?"":learned;
            }

            public void setLearned(String learned) {
                this.learned = learned;
            }

            public Object getLearnedProgress() {
                return learnedProgress;
            }

            public void setLearnedProgress(Object learnedProgress) {
                this.learnedProgress = learnedProgress;
            }

            /**
             * Primitive int, so an unset count reads 0.
             */
            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }
        }
    }
}
