/*
 * Holds, for an exercise set, a status pair, errorCode and msg, and a body list with one entry per
 * student. Each entry pairs the student's id, work number and name with that student's copy of the
 * set. That copy holds questions with scores, answers and three file lists. From ExerciseSetBean
 * down every type is Serializable, so one student's set can be serialized on its own. The reply,
 * BodyBean and UserInfoBean are not Serializable.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the students of an exercise set with their answers.
 */
public class StudentListBeen {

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

        /**
         * The student and that student's set travel together in one entry.
         */
        private UserInfoBean userInfo;
        private ExerciseSetBean exerciseSet;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public ExerciseSetBean getExerciseSet() {
            return exerciseSet;
        }

        public static class UserInfoBean {

            private int userId;
            private String workNumber;
            private String realName;

            public int getUserId() {
                return userId;
            }

            public String getWorkNumber() {
                return workNumber;
            }

            public String getRealName() {
                return realName;
            }
        }

        /**
         * Carries id, title and state, but none of the grade or deadline fields that
         * PraxisdetailsBeen has.
         */
        public static class ExerciseSetBean implements Serializable {

            private int exerciseSetId;
            private String title;
            private String state;
            private List<QuestionsBean> questions;

            public int getExerciseSetId() {
                return exerciseSetId;
            }

            public String getTitle() {
                return title;
            }

            public String getState() {
                return state;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public static class QuestionsBean implements Serializable {

                private int questionId;
                private String type;
                private String title;
                /**
                 * score is the question's full mark; getScore, read through getGetScore, is what
                 * this student earned.
                 */
                private int score;
                private int getScore;
                private List<AnswersBean> answers;
                private List<FilesBean> files;
                private List<QuestionFilesBean> questionFiles;
                /**
                 * Three file lists of one shape, kept apart by type: files, questionFiles and
                 * explainFiles.
                 */
                private List<ExplainFiles> explainFiles;

                public int getQuestionId() {
                    return questionId;
                }

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public int getScore() {
                    return score;
                }

                public int getGetScore() {
                    return getScore;
                }

                public List<AnswersBean> getAnswers() {
                    return answers;
                }

                public List<FilesBean> getFiles() {
                    return files;
                }

                public List<QuestionFilesBean> getQuestionFiles() {
                    return questionFiles;
                }

                public List<ExplainFiles> getExplainFiles() {
                    return explainFiles;
                }

                /**
                 * input is the student's reply and standard is the expected one; both are
                 * read-only here.
                 */
                public static class AnswersBean implements Serializable {

                    private int index;
                    private String input;
                    private String standard;

                    public int getIndex() {
                        return index;
                    }

                    public String getInput() {
                        return input;
                    }

                    public String getStandard() {
                        return standard;
                    }
                }

                /**
                 * This FilesBean has a path, unlike the one in PraxisdetailsBeen;
                 * QuestionFilesBean and ExplainFiles inherit it.
                 */
                public static class FilesBean implements Serializable {

                    private String name;
                    private String type;
                    private String path;

                    public String getName() {
                        return name;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getPath() {
                        return path;
                    }
                }

                /**
                 * Adds nothing, so its fields and Serializable come from FilesBean; it is a
                 * separate type only to mark which list it belongs to.
                 */
                public static class QuestionFilesBean extends FilesBean {
                }

                /**
                 * Same as QuestionFilesBean: inherits name, type and path unchanged.
                 */
                public static class ExplainFiles extends FilesBean {
                }
            }
        }
    }
}
