package com.alsania.zymk.been;

/**
 * One notice of a realtime course.
 */
public class RealtimeClassroomFragment3Bean {

    private String content;
    private long time;

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
