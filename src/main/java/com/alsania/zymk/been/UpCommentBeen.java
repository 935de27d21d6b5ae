package com.alsania.zymk.been;

/**
 * Reply of a comment sent on a file.
 */
public class UpCommentBeen {

    private String errorCode;
    private String msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
