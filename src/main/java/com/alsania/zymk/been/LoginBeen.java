/*
 * Holds the login reply as a status pair, errorCode and msg, plus a nested body with the signed-in
 * user's account and profile fields. Every field has a getter only, so the object is read-only
 * once it is filled, and body stays null unless the reply supplies one.
 */
package com.alsania.zymk.been;

/**
 * Reply of the login: the user's account and profile.
 */
public class LoginBeen {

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

    /**
     * The user's account and profile; its ids and dates are primitives, so a missing value reads
     * as 0 rather than null.
     */
    public static class BodyBean {

        private int userId;
        /**
         * Token for this session, kept here as a plain string.
         */
        private String token;
        private String userClass;
        private String realName;
        private String nickName;
        /**
         * The birth date is held as a number, so any date formatting falls to whoever reads it.
         */
        private long birthDate;
        private String gende;
        private String role;
        private String college;
        private String department;
        private String major;
        private String portrait;
        private String phone;
        private String academicTitle;
        private String workNumber;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getUserClass() {
            return userClass;
        }

        public String getRealName() {
            return realName;
        }

        public String getNickName() {
            return nickName;
        }

        public long getBirthDate() {
            return birthDate;
        }

        public String getGende() {
            return gende;
        }

        public String getRole() {
            return role;
        }

        public String getCollege() {
            return college;
        }

        public String getDepartment() {
            return department;
        }

        public String getMajor() {
            return major;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPhone() {
            return phone;
        }

        public String getAcademicTitle() {
            return academicTitle;
        }

        public String getWorkNumber() {
            return workNumber;
        }
    }
}
