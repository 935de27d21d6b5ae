/*
 * Holds one teacher-details response: an errorCode and msg pair, plus a body that pairs one
 * TeacherBean with a list of RelatedCourseBean entries. Every type here is a mutable holder filled
 * through setters and read back through getters. The only computed value is in getAccessibly. No
 * state is shared between instances and no call order is required. A body or teacher that was
 * never set reads back as null, so a chain such as getBody().getTeacher() needs a null check at
 * each step.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * The javadoc below records a sample success pair. Nothing in this class checks errorCode, so a
 * failed response still yields an object carrying whatever msg and body were set, possibly null.
 */
public class TeacherDetailsBeen {


    /**
     * errorCode : SUS001
     * msg : Successful
     */

    private String errorCode;
    private String msg;
    /**
     * Null until setBody is called. The getter hands back the same reference, so changes made
     * through it are visible here.
     */
    private BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Payload of the response: one teacher and any number of related courses. Each part is set and
     * read independently.
     */
    public static class BodyBean {

       private TeacherBean teacher;
        /**
         * Stored and returned by reference with no copy and no null check, so an absent course
         * list reads back as null, not as an empty list.
         */
        private List<RelatedCourseBean> relatedCourse;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public List<RelatedCourseBean> getRelatedCourse() {
            return relatedCourse;
        }

        public void setRelatedCourse(List<RelatedCourseBean> relatedCourse) {
            this.relatedCourse = relatedCourse;
        }

        /**
         * Teacher profile. The String getters return the stored text, while birthDate, phone, mail
         * and workNumber are typed Object. Those four hold whatever value was assigned, null
         * included, so callers must check the runtime type before use.
         */
        public static class TeacherBean {

            /**
             * Primitive int, so a teacher whose id was never set reads 0, which cannot be told
             * apart from a real id of 0.
             */
            private int userId;
            private String token;
            private String realName;
            private String nickName;
            /**
             * Typed Object, so the stored form (text, number or null) is not fixed here. Callers
             * must inspect it before formatting it as a date.
             */
            private Object birthDate;
            private String gende;
            private String role;
            private String school;
            private String college;
            private String department;
            private String major;
            private String portrait;
            private Object phone;
            private Object mail;
            private Object workNumber;
            private String userClass;
            private String academicTitle;
            private String introduction;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getToken() {
                // The test compares references, and both branches yield the same contents, so the
                // stored token comes back unchanged and a null token stays null. Every String
                // getter in this file that uses the same pattern behaves this way.
                return token==""?"":token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getRealName() {
                return realName==""?"":realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getNickName() {
                return nickName==""?"":nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getBirthDate() {
                return birthDate;
            }

            public void setBirthDate(Object birthDate) {
                this.birthDate = birthDate;
            }

            public String getGende() {
                return gende==""?"":gende;
            }

            public void setGende(String gende) {
                this.gende = gende;
            }

            public String getRole() {
                return role==""?"":role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getSchool() {
                return school==""?"":school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getCollege() {
                return college==""?"":college;
            }

            public void setCollege(String college) {
                this.college = college;
            }

            public String getDepartment() {
                return department==""?"":department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getMajor() {
                return major==""?"":major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getPortrait() {
                return portrait==""?"":portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getMail() {
                return mail;
            }

            public void setMail(Object mail) {
                this.mail = mail;
            }

            public Object getWorkNumber() {
                return workNumber;
            }

            public void setWorkNumber(Object workNumber) {
                this.workNumber = workNumber;
            }

            public String getUserClass() {
                return userClass==""?"":userClass;
            }

            public void setUserClass(String userClass) {
                this.userClass = userClass;
            }

            public String getAcademicTitle() {
                return academicTitle==""?"":academicTitle;
            }

            public void setAcademicTitle(String academicTitle) {
                this.academicTitle = academicTitle;
            }

            public String getIntroduction() {
                return introduction==""?"":introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }

        /**
         * One course linked to the teacher. Unlike CourseBean in TeacherExerciseBeen, it keeps
         * deadline as long and learnedProgress as double, and it adds an accessibly flag.
         */
        public static class RelatedCourseBean {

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
             * Primitive long, so an absent deadline reads as 0. This class does not fix the unit
             * of the value.
             */
            private long deadline;
            private String state;
            private boolean collected;
            /**
             * Typed Object rather than boolean so that a value never set can be told apart from
             * false. The setter stores a boxed Boolean, and getAccessibly interprets null.
             */
            private Object accessibly;
            private String apply;
            private String learned;
            /**
             * Primitive double defaulting to 0.0. No range is enforced, so any scale the filler
             * uses passes through unchanged.
             */
            private double learnedProgress;
            private int commentCount;

            /**
             * The boolean argument is autoboxed to Boolean, so after any call to this setter the
             * field is non-null.
             */
            public void setAccessibly(boolean accessibly) {
                this.accessibly = accessibly;
            }

            // a missing value counts as accessible
            public boolean getAccessibly() {
                // The cast unboxes a Boolean, and if the field held any other type, such as a
                // String, it would throw ClassCastException. Example: on a fresh instance this
                // returns true, and after setAccessibly(false) it returns false.
                return accessibly==null?true:(boolean)accessibly;
            }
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

            public long getDeadline() {
                return deadline;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }

            public String getState() {
                return state==""?"":state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Defaults to false when never set. The getter uses the is-prefix, unlike
             * getAccessibly.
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

            public double getLearnedProgress() {
                return learnedProgress;
            }

            public void setLearnedProgress(double learnedProgress) {
                this.learnedProgress = learnedProgress;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

        }
    }
}
