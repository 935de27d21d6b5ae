/*
 * A serializable ranking entry with an int grade and rank, a long time, and a nested serializable
 * user record, all as public fields.
 */
package com.alsania.zymk.been;

import java.io.Serializable;

public class RtCourseRankBean implements Serializable {
    public int grade;
    public int rank;
    public long time;
    public UserInfoBean userInfo;

    /**
     * Unlike the other user records, birthDate here is an Object. Serializing the entry succeeds
     * only if the value stored there is serializable.
     */
    public static class UserInfoBean  implements Serializable {
        public int userId;
        public String realName;
        public String nickName;
        public Object birthDate;
        public String gende;
        public String role;
        public String school;
        public String college;
        public String department;
        public String major;
        public String portrait;
        public String phone;
        public String mail;
        public String workNumber;
        public String userClass;
        public String academicTitle;
        public String introduction;
        public String token;
    }
}
