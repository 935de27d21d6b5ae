package com.alsania.zymk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text forms of times given in milliseconds since 1970, and of durations given in seconds.
 */
public class TimeUtil {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Date and minute, for publish, comment and message times. */
    public static String getDateToString(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** Date alone, e.g. a birthday or a course period. */
    public static String getDateString(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** Date to the second, for deadlines. */
    public static String getDateToStrings(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** A duration in seconds as "HH:mm:ss". */
    public static String calculatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
