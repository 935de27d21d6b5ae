/*
 * Holds errorCode and a body whose content string is the requested code; both stay null until
 * filled from outside.
 */
package com.alsania.zymk.been;

/**
 * Reply of an authentication code request.
 */
public class CodeBeen {

    private String errorCode;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
