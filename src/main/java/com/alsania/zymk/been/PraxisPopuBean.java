/*
 * Describes a chapter with two separate trees of exercise sets. One hangs directly off the chapter
 * and uses ExerciseSetsBeanX, QuestionsBeanX and OptionsBeanX. The other sits under each section
 * and uses the unsuffixed classes. Matching classes in the two trees have identical fields and
 * accessors but are distinct types, so an object from one tree cannot go into a list typed for the
 * other without copying. Every class implements Serializable. Apart from the chapter's getTitle,
 * each accessor only stores or returns its field.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing or
 * renaming fields makes previously serialized instances fail to deserialize. The same applies to
 * each nested class.
 */
public class PraxisPopuBean implements Serializable {


    private int chapterId;
    private String title;
    /**
     * Each section carries its own exercise sets, separate from the chapter-level list below.
     */
    private List<SectionsBean> sections;
    /**
     * Chapter-level exercise sets, typed with the X-suffixed class. These are not the same objects
     * as those reachable through sections.
     */
    private List<ExerciseSetsBeanX> exerciseSets;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }


    /**
     * The only getter in this file that replaces null: a new PraxisPopuBean returns "" here. The
     * nested String getters return their field as stored, so they can return null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    public List<ExerciseSetsBeanX> getExerciseSets() {
        return exerciseSets;
    }

    public void setExerciseSets(List<ExerciseSetsBeanX> exerciseSets) {
        this.exerciseSets = exerciseSets;
    }

    /**
     * Same fields and methods as SectionsBean.ExerciseSetsBean. Adding a field to one class does
     * not add it to the other.
     */
    public static class ExerciseSetsBeanX implements Serializable {


        private int exerciseSetId;
        /**
         * Typed Object, so its runtime value decides both how callers must cast it and whether
         * serialization succeeds.
         */
        private Object recordId;
        private String title;
        private String state;
        private int totalGrade;
        /**
         * A field named getGrade gets the accessor names getGetGrade and setGetGrade. Renaming the
         * field without renaming them changes the bean property name.
         */
        private Object getGrade;
        /**
         * A primitive flag, so a set that was never filled reports false rather than "unknown".
         */
        private boolean isGrade;
        private Object average;
        private Object accuracy;
        private String required;
        /**
         * deadline and publish are raw long values. Nothing here converts or compares them.
         */
        private long deadline;
        private long publish;
        /**
         * Null until set. Iterating over it without a null check fails on an unfilled set.
         */
        private List<QuestionsBeanX> questions;

        public int getExerciseSetId() {
            return exerciseSetId;
        }

        public void setExerciseSetId(int exerciseSetId) {
            this.exerciseSetId = exerciseSetId;
        }

        public Object getRecordId() {
            return recordId;
        }

        public void setRecordId(Object recordId) {
            this.recordId = recordId;
        }


        public String getTitle() {
            return title == "" ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getState() {
            return state == "" ? "" : state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getTotalGrade() {
            return totalGrade;
        }

        public void setTotalGrade(int totalGrade) {
            this.totalGrade = totalGrade;
        }

        public Object getGetGrade() {
            return getGrade;
        }

        public void setGetGrade(Object getGrade) {
            this.getGrade = getGrade;
        }

        public boolean isIsGrade() {
            return isGrade;
        }

        public void setIsGrade(boolean isGrade) {
            this.isGrade = isGrade;
        }

        public Object getAverage() {
            return average;
        }

        public void setAverage(Object average) {
            this.average = average;
        }

        public Object getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(Object accuracy) {
            this.accuracy = accuracy;
        }

        public String getRequired() {
            return required == "" ? "" : required;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public long getPublish() {
            return publish;
        }

        public void setPublish(long publish) {
            this.publish = publish;
        }

        public List<QuestionsBeanX> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBeanX> questions) {
            this.questions = questions;
        }

        /**
         * One question in a chapter-level exercise set. Mirrors
         * SectionsBean.ExerciseSetsBean.QuestionsBean field for field.
         */
        public static class QuestionsBeanX implements Serializable {

            private int questionId;
            /**
             * A plain int kept as given. This class does not enforce that indices in the list are
             * unique or in order.
             */
            private int index;
            private String type;
            private int score;
            /**
             * A primitive int here, whereas the enclosing set's getGrade is an Object. The two are
             * read differently.
             */
            private int getScore;
            private String title;
            /**
             * answers and points are untyped Objects. Callers decide how to interpret them, and
             * both must be serializable when the bean is serialized.
             */
            private Object answers;
            private Object points;
            private boolean isGrade;
            private String explain;
            /**
             * The list of choices for this question. Null until setOptions is called.
             */
            private List<OptionsBeanX> options;

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getType() {
                return type == "" ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getGetScore() {
                return getScore;
            }

            public void setGetScore(int getScore) {
                this.getScore = getScore;
            }

            public String getTitle() {
                return title == "" ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Object getAnswers() {
                return answers;
            }

            public void setAnswers(Object answers) {
                this.answers = answers;
            }

            public Object getPoints() {
                return points;
            }

            public void setPoints(Object points) {
                this.points = points;
            }

            public boolean isIsGrade() {
                return isGrade;
            }

            public void setIsGrade(boolean isGrade) {
                this.isGrade = isGrade;
            }

            public String getExplain() {
                return explain == "" ? "" : explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public List<OptionsBeanX> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBeanX> options) {
                this.options = options;
            }

            /**
             * One choice within a question.
             */
            public static class OptionsBeanX implements Serializable {

                /**
                 * Typed Object, unlike the int index beside it. Callers cannot assume it is
                 * numeric.
                 */
                private Object itemId;
                private int index;
                private String title;
                /**
                 * Both flags are mutable through their setters, so the same option object can
                 * record a selection after creation.
                 */
                private boolean isSelected;
                private boolean isAnswer;

                public Object getItemId() {
                    return itemId;
                }

                public void setItemId(Object itemId) {
                    this.itemId = itemId;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getTitle() {
                    return title == "" ? "" : title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Introspection reads this as a property named "isSelected". isIsAnswer below
                 * follows the same pattern.
                 */
                public boolean isIsSelected() {
                    return isSelected;
                }

                public void setIsSelected(boolean isSelected) {
                    this.isSelected = isSelected;
                }

                public boolean isIsAnswer() {
                    return isAnswer;
                }

                public void setIsAnswer(boolean isAnswer) {
                    this.isAnswer = isAnswer;
                }
            }
        }
    }

    /**
     * A section inside the chapter. It holds exercise sets of the unsuffixed ExerciseSetsBean
     * type.
     */
    public static class SectionsBean implements Serializable {


        private String title;
        private int sectionId;
        /**
         * Typed with ExerciseSetsBean, not ExerciseSetsBeanX. Objects from the chapter-level list
         * cannot be added here directly.
         */
        private List<ExerciseSetsBean> exerciseSets;

        public String getTitle() {
            return title == "" ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public List<ExerciseSetsBean> getExerciseSets() {
            return exerciseSets;
        }

        public void setExerciseSets(List<ExerciseSetsBean> exerciseSets) {
            this.exerciseSets = exerciseSets;
        }

        /**
         * Identical in shape to ExerciseSetsBeanX. Keep the two in step if either one changes.
         */
        public static class ExerciseSetsBean implements Serializable {

            private int exerciseSetId;
            /**
             * Object-typed, as in the X-suffixed counterpart. getGrade, average and accuracy below
             * work the same way.
             */
            private Object recordId;
            private String title;
            private String state;
            private int totalGrade;
            private Object getGrade;
            private boolean isGrade;
            private Object average;
            private Object accuracy;
            private String required;
            private long deadline;
            private long publish;
            /**
             * Null until set, like every list field in this file.
             */
            private List<QuestionsBean> questions;

            public int getExerciseSetId() {
                return exerciseSetId;
            }

            public void setExerciseSetId(int exerciseSetId) {
                this.exerciseSetId = exerciseSetId;
            }

            public Object getRecordId() {
                return recordId;
            }

            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            public String getTitle() {
                return title == "" ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getState() {
                return state == "" ? "" : state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getTotalGrade() {
                return totalGrade;
            }

            public void setTotalGrade(int totalGrade) {
                this.totalGrade = totalGrade;
            }

            public Object getGetGrade() {
                return getGrade;
            }

            public void setGetGrade(Object getGrade) {
                this.getGrade = getGrade;
            }

            public boolean isIsGrade() {
                return isGrade;
            }

            public void setIsGrade(boolean isGrade) {
                this.isGrade = isGrade;
            }

            public Object getAverage() {
                return average;
            }

            public void setAverage(Object average) {
                this.average = average;
            }

            public Object getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(Object accuracy) {
                this.accuracy = accuracy;
            }

            public String getRequired() {
                return required == "" ? "" : required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public long getDeadline() {
                return deadline;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }

            public long getPublish() {
                return publish;
            }

            public void setPublish(long publish) {
                this.publish = publish;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public void setQuestions(List<QuestionsBean> questions) {
                this.questions = questions;
            }

            /**
             * Question within a section's exercise set. It matches QuestionsBeanX member for
             * member.
             */
            public static class QuestionsBean implements Serializable {

                private int questionId;
                private int index;
                private String type;
                private int score;
                private int getScore;
                private String title;
                /**
                 * Untyped values. Serializing the bean requires whatever is stored in them to be
                 * serializable.
                 */
                private Object answers;
                private Object points;
                private boolean isGrade;
                private String explain;
                private List<OptionsBean> options;

                public int getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getType() {
                    return type == "" ? "" : type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getGetScore() {
                    return getScore;
                }

                public void setGetScore(int getScore) {
                    this.getScore = getScore;
                }

                public String getTitle() {
                    return title == "" ? "" : title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Object getAnswers() {
                    return answers;
                }

                public void setAnswers(Object answers) {
                    this.answers = answers;
                }

                public Object getPoints() {
                    return points;
                }

                public void setPoints(Object points) {
                    this.points = points;
                }

                public boolean isIsGrade() {
                    return isGrade;
                }

                public void setIsGrade(boolean isGrade) {
                    this.isGrade = isGrade;
                }

                public String getExplain() {
                    return explain == "" ? "" : explain;
                }

                public void setExplain(String explain) {
                    this.explain = explain;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                /**
                 * Choice within a section-level question. It mirrors OptionsBeanX, including the
                 * Object-typed itemId.
                 */
                public static class OptionsBean implements Serializable {

                    private Object itemId;
                    private int index;
                    private String title;
                    private boolean isSelected;
                    private boolean isAnswer;

                    public Object getItemId() {
                        return itemId;
                    }

                    public void setItemId(Object itemId) {
                        this.itemId = itemId;
                    }

                    public int getIndex() {
                        return index;
                    }

                    public void setIndex(int index) {
                        this.index = index;
                    }

                    public String getTitle() {
                        return title == "" ? "" : title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public boolean isIsSelected() {
                        return isSelected;
                    }

                    public void setIsSelected(boolean isSelected) {
                        this.isSelected = isSelected;
                    }

                    public boolean isIsAnswer() {
                        return isAnswer;
                    }

                    public void setIsAnswer(boolean isAnswer) {
                        this.isAnswer = isAnswer;
                    }
                }
            }
        }
    }
}
