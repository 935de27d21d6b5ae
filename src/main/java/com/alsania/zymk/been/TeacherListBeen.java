/*
 * Models a response carrying a list of teacher entries under errorCode and msg. Each BodyBean is a
 * flat profile mixing String and Object fields, and the Object-typed ones hold whatever was
 * assigned, null included. Callers must therefore check types before using those values. Among the
 * getters here, only getAcademicTitle replaces null, returning an empty string. Every other getter
 * returns its field as stored.
 */
package com.alsania.zymk.been;

import java.util.List;

public class TeacherListBeen {

    /**
     * errorCode : SUS001
     * msg : Successful
     */

    private String errorCode;
    private String msg;
    /**
     * Stored and returned by reference. An absent list reads null, not empty.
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
     * One teacher in the list. Compared with TeacherBean in TeacherDetailsBeen, token, realName,
     * role, portrait, userClass and introduction are Object here instead of String, so values
     * cannot be moved between the two types without a cast or conversion.
     */
    public static class BodyBean {

        /**
         * Primitive int, so an unset id reads 0.
         */
        private int userId;
        private Object token;
        private Object realName;
        private String nickName;
        private Object birthDate;
        private String gende;
        private Object role;
        private String school;
        private String college;
        private String department;
        private String major;
        private Object portrait;
        private Object phone;
        private Object mail;
        private Object workNumber;
        private Object userClass;
        private String academicTitle;
        private Object introduction;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns whatever object was stored, null included. Treating it as text requires a type
         * check or cast.
         */
        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public String getNickName() {
            // Returns the stored text unchanged, and a null nickName stays null. Contrast
            // getAcademicTitle below.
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

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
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

        /**
         * Object-typed, so a portrait may arrive in any form or as null. Callers must check it
         * before using it as a path or link.
         */
        public Object getPortrait() {
            return portrait;
        }

        public void setPortrait(Object portrait) {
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

        public Object getUserClass() {
            return userClass;
        }

        public void setUserClass(Object userClass) {
            this.userClass = userClass;
        }

        public String getAcademicTitle() {
            // A real null check: a title that was never set returns an empty string, so it can be
            // displayed or concatenated without a guard. An empty or non-null stored title is
            // returned as it is.
            return academicTitle==null?"":academicTitle;
        }

        public void setAcademicTitle(String academicTitle) {
            this.academicTitle = academicTitle;
        }

        /**
         * Returns the stored object as is, null included. There is no empty-string fallback here,
         * unlike getAcademicTitle.
         */
        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }
    }
}
