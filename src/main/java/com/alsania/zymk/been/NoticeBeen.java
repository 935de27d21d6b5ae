/*
 * Holds a course's notices as a status pair, errorCode and msg, and a body list whose entries each
 * carry a title, content and numeric time. body stays null, not empty, when the reply has none.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of a course's notices.
 */
public class NoticeBeen {

    private String errorCode;
    private String msg;
    private List<BodyBean> body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String title;
        private long time;
        private String content;

        public String getTitle() {
            return title;
        }

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
