/*
 * Describes a comment list: body holds one entry per comment with its commit time, text, int score
 * and a nested UserBean for the author's nickname and portrait. FileCommentBeen reuses this shape
 * unchanged.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of a course's comments.
 */
public class CommentBeen {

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

        private long commitTime;
        private String content;
        /**
         * The score is an int here, while file and course entries keep their score as a string.
         */
        private int score;
        /**
         * user starts null, so check it before reading nickName or portrait.
         */
        private UserBean user;

        public long getCommitTime() {
            return commitTime;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String nickName;
            private String portrait;

            public String getNickName() {
                return nickName;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
