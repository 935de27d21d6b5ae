/*
 * Holds hours, minutes and miao as static strings shared across the process.
 */
package com.alsania.zymk.util;

public class Time {
    public static String hours;
    public static String minutes;
    public static String miao;
}
