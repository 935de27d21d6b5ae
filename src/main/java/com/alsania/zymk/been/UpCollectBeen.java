/*
 * Holds only the status pair, errorCode and msg, of a collect request's reply; it has no body.
 */
package com.alsania.zymk.been;

/**
 * Reply of a collect request.
 */
public class UpCollectBeen {

    private String errorCode;
    private String msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
