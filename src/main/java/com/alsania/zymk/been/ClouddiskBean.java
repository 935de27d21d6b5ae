/*
 * Wraps one folder listing: errorCode and msg describe the reply, and body holds an entry per item
 * with its type, path, name, size and update time.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of a cloud disk folder: its folders and files.
 */
public class ClouddiskBean {

    private String errorCode;
    private String msg;
    private List<BodyBean> body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, so changes made through it alter this reply.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String type;
        private String path;
        private String name;
        /**
         * A long, unlike FindFilesBeen's int size, so values above 2147483647 fit here.
         */
        private long size;
        private long updateTime;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
