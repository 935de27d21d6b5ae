/*
 * Holds a realtime course's sign-in records, each with a type, a category and a numeric time, next
 * to a totalCount. totalCount is its own field, not the size of record, and this class does not
 * keep the two in step.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * A realtime course's sign-in records.
 */
public class RealtimeClassroomFragment5Bean {

    private int totalCount;
    private List<RecordBean> record;

    public int getTotalCount() {
        return totalCount;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {

        private String signInType;
        private String signInCategory;
        private long time;

        public String getSignInType() {
            return signInType;
        }

        public String getSignInCategory() {
            return signInCategory;
        }

        public long getTime() {
            return time;
        }
    }
}
