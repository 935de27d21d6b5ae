/*
 * A serializable user record with eighteen private fields and no methods. Nothing in the class
 * reads or writes them.
 */
package com.alsania.zymk.been;

import java.io.Serializable;

public class PersonalBean implements Serializable {

    private int userId;
    private String token;
    private String realName;
    private String nickName;
    private long birthDate;
    private String gende;
    private String role;
    /**
     * Declared as Object, unlike the String school in the other user records. Serialization
     * succeeds only if the value stored here is itself serializable.
     */
    private Object school;
    private String college;
    private String department;
    private String major;
    private String portrait;
    private String phone;
    private Object mail;
    private Object workNumber;
    private String userClass;
    private String academicTitle;
    private String introduction;
}
