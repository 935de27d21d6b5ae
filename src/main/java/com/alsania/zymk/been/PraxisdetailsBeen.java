/*
 * Holds one exercise set: its ids, title, state, grades and timing, and a list of questions with
 * their options, answers and attached files. Every nested type implements Serializable, so the
 * whole tree can go through Java serialization. A nested type without it would make that fail with
 * NotSerializableException. Most fields are read-only. Only state, an option's answer flag and an
 * answer's input have setters. Each question also keeps two local lists, sd and sdurl, that are
 * created on demand.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * One exercise set with its questions, options, answers and files.
 */
public class PraxisdetailsBeen implements Serializable {

    /**
     * exerciseSetId names the set and recordId names a record of it; both read 0 when absent.
     */
    private int exerciseSetId;
    private int recordId;
    private String title;
    private String required;
    private String state;
    /**
     * Points earned, read through getGetGrade; totalGrade is the maximum.
     */
    private int getGrade;
    private int totalGrade;
    /**
     * Typed as Object, so callers must check the runtime type before using it.
     */
    private Object accuracy;
    /**
     * deadline and publish are numeric times; nothing here converts or compares them.
     */
    private long deadline;
    private long publish;
    private List<QuestionsBean> questions;

    public int getExerciseSetId() {
        return exerciseSetId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public String getRequired() {
        return required;
    }

    public String getState() {
        return state;
    }

    /**
     * The one setter on the set, so its state can be changed locally after loading.
     */
    public void setState(String state) {
        this.state = state;
    }

    public int getGetGrade() {
        return getGrade;
    }

    public int getTotalGrade() {
        return totalGrade;
    }

    public Object getAccuracy() {
        return accuracy;
    }

    public long getDeadline() {
        return deadline;
    }

    public long getPublish() {
        return publish;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * One question; options, answers and files stay null when the reply leaves them out, unlike sd
     * and sdurl.
     */
    public static class QuestionsBean implements Serializable {

        private int questionId;
        private String type;
        private int score;
        private String title;
        private String explain;
        private List<OptionsBean> options;
        private List<AnswersBean> answers;
        private List<FilesBean> files;
        private List<QuestionFilesBean> questionFiles;
        /**
         * sd and sdurl are filled locally, not read from the reply, and start null until their
         * getter runs.
         */
        private List<String> sd;
        private List<String> sdurl;

        public int getQuestionId() {
            return questionId;
        }

        public String getType() {
            return type;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public List<OptionsBean> getOptions() {
            return options;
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

        /** Local paths of the files attached on this device; never sent by the server. */
        public List<String> getSd() {
            // Creates the list on first call and keeps it, so every later call returns the same
            // list and never null, and items added through it persist on the question.
            if (sd == null) sd = new java.util.ArrayList<>();
            return sd;
        }

        /** The URLs the attached files were uploaded to. */
        public List<String> getSdurl() {
            // Same lazy creation as getSd, so the two lists can be filled side by side without
            // null checks.
            if (sdurl == null) sdurl = new java.util.ArrayList<>();
            return sdurl;
        }

        public static class OptionsBean implements Serializable {

            private int index;
            private String title;
            private boolean isAnswer;
            private boolean isSelected;

            public int getIndex() {
                return index;
            }

            public String getTitle() {
                return title;
            }

            public boolean isIsAnswer() {
                return isAnswer;
            }

            /**
             * Lets the answer flag be changed in place, for example when marking an option.
             */
            public void setIsAnswer(boolean isAnswer) {
                this.isAnswer = isAnswer;
            }

            public boolean isIsSelected() {
                return isSelected;
            }
        }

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

            /**
             * Stores the user's typed answer next to the standard answer for comparison.
             */
            public void setInput(String input) {
                this.input = input;
            }

            public String getStandard() {
                return standard;
            }
        }

        public static class FilesBean implements Serializable {

            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Unlike FilesBean it also carries a path.
         */
        public static class QuestionFilesBean implements Serializable {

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
    }
}
