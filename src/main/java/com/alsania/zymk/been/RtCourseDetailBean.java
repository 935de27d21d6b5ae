/*
 * Holds five public String fields and no methods.
 */
package com.alsania.zymk.been;

public class RtCourseDetailBean {
    public String name;
    public String a;
    public String b;
    public String c;
    public String d;
}
