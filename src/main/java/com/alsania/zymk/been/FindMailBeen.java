package com.alsania.zymk.been;

/**
 * Reply of a request that only reports its outcome.
 */
public class FindMailBeen {

    private String errorCode;
    private String msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
