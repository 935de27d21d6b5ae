/*
 * Models the course detail reply as one serializable tree: errorCode beside a body holding the
 * course's base record, teachers, timing, weights and chapters. Data runs from chapters to
 * sections, and each section splits into files and video sets, whose videos each point at one
 * FileBean. Every class here implements Serializable, so the whole reply can be written as one
 * object graph, and only CourseBaseBean has setters.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a course's detail page: its base data, teachers, weights and chapters.
 */
public class CourseDetailBeen implements Serializable {

    private String errorCode;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the held BodyBean, not a copy, so a change made through CourseBaseBean's setters is
     * seen by every holder of this reply.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Must stay Serializable: one non-serializable class anywhere below the root makes writing the
     * reply throw NotSerializableException. No class in this tree declares serialVersionUID, so
     * Java derives one from each class's shape, and adding or renaming a field stops older
     * serialized copies from reading back.
     */
    public static class BodyBean implements Serializable {

        private CourseBaseBean courseBase;
        /**
         * The declared List type promises nothing about serialization; the runtime list, such as
         * an ArrayList, must be serializable too, and the same holds for every list in this tree.
         */
        private List<TeachersBean> teachers;
        private String introduction;
        private long startTime;
        private long endTime;
        private int progress;
        private int length;
        /**
         * The three weights are independent doubles; nothing in this class ties them together,
         * such as a fixed sum.
         */
        private double sectionWeight;
        private double chapterWeight;
        private double examWeight;
        /**
         * Starts null, like every reference field here, until filled from outside, so check before
         * iterating.
         */
        private List<ChaptersBean> chapters;

        public CourseBaseBean getCourseBase() {
            return courseBase;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public String getIntroduction() {
            return introduction;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getProgress() {
            return progress;
        }

        public int getLength() {
            return length;
        }

        public double getSectionWeight() {
            return sectionWeight;
        }

        public double getChapterWeight() {
            return chapterWeight;
        }

        public double getExamWeight() {
            return examWeight;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        /**
         * The only class in this tree with setters: apply, commentCount and collected can change
         * in place after the reply is read, while every other field keeps its received value.
         */
        public static class CourseBaseBean implements Serializable {

            private int courseId;
            private int serialId;
            private String name;
            private String school;
            private String department;
            private String semester;
            private int studentsCount;
            /**
             * A String like ApplyBeen's apply, so the state from that reply fits setApply without
             * conversion.
             */
            private String apply;
            private int commentCount;
            private boolean collected;

            public int getCourseId() {
                return courseId;
            }

            public int getSerialId() {
                return serialId;
            }

            public String getName() {
                return name;
            }

            public String getSchool() {
                return school;
            }

            public String getDepartment() {
                return department;
            }

            public String getSemester() {
                return semester;
            }

            public int getStudentsCount() {
                return studentsCount;
            }

            public String getApply() {
                return apply;
            }

            public void setApply(String apply) {
                this.apply = apply;
            }

            public int getCommentCount() {
                return commentCount;
            }

            /**
             * Stores any int as given, including zero or a negative count.
             */
            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public boolean isCollected() {
                return collected;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }
        }

        /**
         * Teachers carry realName and college, unlike FindCourseBeen's TeacherBean with nickName
         * and school; the two types don't convert into each other.
         */
        public static class TeachersBean implements Serializable {

            private int userId;
            private String realName;
            private String portrait;
            private String college;
            private String department;

            public int getUserId() {
                return userId;
            }

            public String getRealName() {
                return realName;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getCollege() {
                return college;
            }

            public String getDepartment() {
                return department;
            }
        }

        /**
         * sections starts null until filled, so a chapter may have none to iterate.
         */
        public static class ChaptersBean implements Serializable {

            private int chapterId;
            private String title;
            private List<SectionsBean> sections;

            public int getChapterId() {
                return chapterId;
            }

            public String getTitle() {
                return title;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            /**
             * Each section holds two independent lists: files, and videos typed VideosBeanX, where
             * each VideosBeanX is a video set with its own inner list of VideosBean.
             */
            public static class SectionsBean implements Serializable {

                private int sectionId;
                private String title;
                private List<FilesBean> files;
                private List<VideosBeanX> videos;

                public int getSectionId() {
                    return sectionId;
                }

                public String getTitle() {
                    return title;
                }

                public List<FilesBean> getFiles() {
                    return files;
                }

                public List<VideosBeanX> getVideos() {
                    return videos;
                }

                /**
                 * Carries the same fields as FindFilesBeen.BodyBean except accessibly, but is a
                 * separate type without setters, so moving data between them means copying field
                 * by field.
                 */
                public static class FilesBean implements Serializable {

                    private int fileId;
                    private String name;
                    private String path;
                    private String type;
                    private String category;
                    private String extendInfo;
                    /**
                     * An int, so at most 2147483647; FileBean below and ClouddiskBean keep size as
                     * a long.
                     */
                    private int size;
                    /**
                     * A list, so one file may carry several cover strings or none.
                     */
                    private List<String> cover;
                    private int hightRepute;
                    private String majore;
                    private String summary;
                    private int ownerId;
                    private String ownerName;
                    private long updateTime;
                    private int download;
                    private int commentCount;
                    /**
                     * Score is a String here, while a comment's score is an int; parse it before
                     * comparing numerically.
                     */
                    private String score;
                    private String previewUrl;
                    private int explore;
                    /**
                     * The getter for this field is isIsCollected, formed from the whole field
                     * name.
                     */
                    private boolean isCollected;

                    public int getFileId() {
                        return fileId;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPath() {
                        return path;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getCategory() {
                        return category;
                    }

                    public String getExtendInfo() {
                        return extendInfo;
                    }

                    public int getSize() {
                        return size;
                    }

                    public List<String> getCover() {
                        return cover;
                    }

                    public int getHightRepute() {
                        return hightRepute;
                    }

                    public String getMajore() {
                        return majore;
                    }

                    public String getSummary() {
                        return summary;
                    }

                    public int getOwnerId() {
                        return ownerId;
                    }

                    public String getOwnerName() {
                        return ownerName;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public int getDownload() {
                        return download;
                    }

                    public int getCommentCount() {
                        return commentCount;
                    }

                    public String getScore() {
                        return score;
                    }

                    public String getPreviewUrl() {
                        return previewUrl;
                    }

                    public int getExplore() {
                        return explore;
                    }

                    public boolean isIsCollected() {
                        return isCollected;
                    }
                }

                /**
                 * A video set: title and recordTime describe the set, and videos holds its
                 * VideosBean entries in list order.
                 */
                public static class VideosBeanX implements Serializable {

                    private String mid;
                    private int videoSetId;
                    private String title;
                    /**
                     * recordTime belongs to the set, while each VideosBean has its own int
                     * duration; nothing here relates the two.
                     */
                    private int recordTime;
                    private List<VideosBean> videos;

                    public String getMid() {
                        return mid;
                    }

                    public int getVideoSetId() {
                        return videoSetId;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getRecordTime() {
                        return recordTime;
                    }

                    public List<VideosBean> getVideos() {
                        return videos;
                    }

                    /**
                     * One video: an int duration and the FileBean it points at.
                     */
                    public static class VideosBean implements Serializable {

                        private int duration;
                        private FileBean file;

                        public int getDuration() {
                            return duration;
                        }

                        public FileBean getFile() {
                            return file;
                        }

                        /**
                         * A smaller file record than FilesBean: only fileId, path and a long size,
                         * so values above 2147483647 fit.
                         */
                        public static class FileBean implements Serializable {

                            private int fileId;
                            private String path;
                            private long size;

                            public int getFileId() {
                                return fileId;
                            }

                            public String getPath() {
                                return path;
                            }

                            public long getSize() {
                                return size;
                            }
                        }
                    }
                }
            }
        }
    }
}
