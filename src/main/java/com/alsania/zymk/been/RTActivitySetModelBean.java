/*
 * Holds a realtime course's activities as a status pair, errorCode and msg, and a body list
 * grouped by a chapterSection label. Each group holds activities, each activity holds questions,
 * and each question holds options with their selection counts and rates. Only ActivitiesBean and
 * the types below it implement Serializable. An activity can therefore be serialized alone, but
 * the whole reply or a BodyBean cannot. The only setter is setAnswer on an option.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a realtime course's activities, grouped by chapter and section.
 */
public class RTActivitySetModelBean {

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
         * One label for the chapter and section together, held as a single string.
         */
        private String chapterSection;
        private List<ActivitiesBean> activities;

        public String getChapterSection() {
            return chapterSection;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        /**
         * One activity; Serializable so it can be serialized without its group.
         */
        public static class ActivitiesBean implements Serializable {

            private int activityId;
            private String name;
            private String type;
            private String state;
            /**
             * The score is a string, not a number, so any arithmetic needs parsing first.
             */
            private String rtScore;
            /**
             * joinedCount and maxCount are separate ints; this class does not check that one stays
             * within the other.
             */
            private int joinedCount;
            private int maxCount;
            private int accessTime;
            private long updateTime;
            /**
             * Two independent flags; nothing here ties redo to hasRecord.
             */
            private boolean redo;
            private boolean hasRecord;
            private List<QuestionsBean> questions;

            public int getActivityId() {
                return activityId;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getState() {
                return state;
            }

            public String getRtScore() {
                return rtScore;
            }

            public int getJoinedCount() {
                return joinedCount;
            }

            public int getMaxCount() {
                return maxCount;
            }

            public int getAccessTime() {
                return accessTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public boolean isRedo() {
                return redo;
            }

            public boolean isHasRecord() {
                return hasRecord;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            /**
             * Unlike an exercise question it has a rank string and no score.
             */
            public static class QuestionsBean implements Serializable {

                private int questionId;
                private String type;
                private String rank;
                private String title;
                private String explain;
                private List<options> options;

                public int getQuestionId() {
                    return questionId;
                }

                public String getType() {
                    return type;
                }

                public String getRank() {
                    return rank;
                }

                public String getTitle() {
                    return title;
                }

                public String getExplain() {
                    return explain;
                }

                public List<options> getOptions() {
                    return options;
                }

                /**
                 * The class name is lowercase, and it must be written that way wherever it is
                 * referenced.
                 */
                public static class options implements Serializable {

                    private int index;
                    private String title;
                    private boolean isAnswer;
                    private boolean isSelected;
                    /**
                     * selectedCount and selectedRate are stored as given; the rate is not worked
                     * out from the count here.
                     */
                    private int selectedCount;
                    private double selectedRate;

                    public int getIndex() {
                        return index;
                    }

                    public String getTitle() {
                        return title;
                    }

                    /**
                     * The getter is isAnswer() here, not isIsAnswer() as in PraxisdetailsBeen, so
                     * code that uses both option types must use the matching names.
                     */
                    public boolean isAnswer() {
                        return isAnswer;
                    }

                    /**
                     * The only setter in this reply, so an option's answer flag can be changed in
                     * place.
                     */
                    public void setAnswer(boolean isAnswer) {
                        this.isAnswer = isAnswer;
                    }

                    public boolean isSelected() {
                        return isSelected;
                    }

                    public int getSelectedCount() {
                        return selectedCount;
                    }

                    public double getSelectedRate() {
                        return selectedRate;
                    }
                }
            }
        }
    }
}
