package com.alsania.zymk.been;

/**
 * Body of the reply to a committed exercise set.
 */
public class AnswerCardBean {

    private int exerciseSetId;
    private int recordId;
    private String state;

    public int getExerciseSetId() {
        return exerciseSetId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getState() {
        return state;
    }
}
