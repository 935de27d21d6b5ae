/*
 * Holds errorCode, msg and a body whose one apply string carries the new state; nothing here
 * assigns a field, so each reads null until filled from outside.
 */
package com.alsania.zymk.been;

/**
 * Reply of a course application: its new state.
 */
public class ApplyBeen {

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

    public static class BodyBean {

        private String apply;

        public String getApply() {
            return apply;
        }
    }
}
