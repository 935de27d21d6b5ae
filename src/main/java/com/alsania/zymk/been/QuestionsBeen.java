/*
 * Holds a course's questions as a status pair, errorCode and msg, and a body list. Each entry
 * pairs a question's author, content, commit time and anchor title with a list of answers. The one
 * UserBean type gives both questions and answers a nickname and a portrait.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Reply of a course's questions with their answers.
 */
public class QuestionsBeen {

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

        private int questionId;
        /**
         * The question's author; AnswersBean reuses this type for answer authors.
         */
        private UserBean user;
        private String content;
        /**
         * Numeric time; the same form as an answer's commitTime.
         */
        private long commitTime;
        private String archorTitle;
        /**
         * Stays null, not empty, when the reply has no answers.
         */
        private List<AnswersBean> answers;

        public int getQuestionId() {
            return questionId;
        }

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public long getCommitTime() {
            return commitTime;
        }

        public String getArchorTitle() {
            return archorTitle;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        /**
         * Only a nickname and portrait; no user id is carried.
         */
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

        /**
         * An answer has no id of its own, only its author, content and time.
         */
        public static class AnswersBean {

            private UserBean user;
            private String content;
            private long commitTime;

            public UserBean getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            public long getCommitTime() {
                return commitTime;
            }
        }
    }
}
