/*
 * Holds a nested record in three levels: an envelope, a body, and inside the body the file
 * details, summary strings, an image list and a list of comments, each with its user. Every method
 * only stores a value into its field or returns that field. Nothing validates, copies or fills in
 * defaults. The nested types are static, so each can be built on its own and then attached through
 * the setter one level up. Lists are held by reference, so a caller that changes a list it got
 * from a getter also changes the bean's contents.
 */
package com.alsania.zymk.been;

import java.util.List;

/**
 * Top-level envelope. Until each setter has been called, the two strings and the body are null,
 * and their getters return that null.
 */
public class PdfAndWordBeen {

    /**
     * Kept as a String rather than a number, so checks against it have to be text comparisons.
     */
    private String errorCode;
    private String msg;
    /**
     * Stays null until setBody is called. Callers chaining getBody().getFileBase() must check each
     * step for null.
     */
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class, so a BodyBean has no link to the envelope that holds it and can be
     * created without one.
     */
    public static class BodyBean {

        private FileBaseBean fileBase;
        private String summaryText;
        private String summaryVideo;
        /**
         * Stored and returned as the same list instance, with no defensive copy. Null until set,
         * not an empty list.
         */
        private List<String> summaryImages;
        /**
         * Same handling as summaryImages: the getter hands back the stored list itself, or null if
         * none was set.
         */
        private List<CommentsBean> comments;

        public FileBaseBean getFileBase() {
            return fileBase;
        }

        public void setFileBase(FileBaseBean fileBase) {
            this.fileBase = fileBase;
        }

        public String getSummaryText() {
            // Returns the stored field itself, so a null summaryText comes back as null. Callers
            // that need text must handle null themselves. The same holds for every String getter
            // written this way in this file.
            return (summaryText == "") ? "" : summaryText;
        }

        public void setSummaryText(String summaryText) {
            this.summaryText = summaryText;
        }

        public String getSummaryVideo() {
            return (summaryVideo == "") ? "" : summaryVideo;
        }

        public void setSummaryVideo(String summaryVideo) {
            this.summaryVideo = summaryVideo;
        }

        public List<String> getSummaryImages() {
            return summaryImages;
        }

        public void setSummaryImages(List<String> summaryImages) {
            this.summaryImages = summaryImages;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * Mixes numeric, time, text and flag values. The numeric ones are primitives, so an
         * instance that was never filled reads 0 or false rather than null.
         */
        public static class FileBaseBean {

            private int fileId;
            private String name;
            private String path;
            private String type;
            private String category;
            private String extendInfo;
            /**
             * An int, so sizes above 2147483647 cannot be represented here.
             */
            private int size;
            private String cover;
            private int hightRepute;
            private String majore;
            private String summary;
            private int ownerId;
            private String ownerName;
            /**
             * A long holding a raw number. No conversion to a date happens in this class.
             */
            private long updateTime;
            private int download;
            private int commentCount;
            /**
             * A String here, whereas CommentsBean.score is an int. The two cannot be compared
             * without parsing.
             */
            private String score;
            private String previewUrl;
            private int explore;
            /**
             * A primitive boolean, so "not set" and false cannot be told apart.
             */
            private boolean isCollected;

            public int getFileId() {
                return fileId;
            }

            public void setFileId(int fileId) {
                this.fileId = fileId;
            }

            public String getName() {
                return (name == "") ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPath() {
                return (path == "") ? "" : path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getType() {
                return (type == "") ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCategory() {
                return (category == "") ? "" : category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getExtendInfo() {
                return (extendInfo == "") ? "" : extendInfo;
            }

            public void setExtendInfo(String extendInfo) {
                this.extendInfo = extendInfo;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public String getCover() {
                return (cover == "") ? "" : cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getHightRepute() {
                return hightRepute;
            }

            public void setHightRepute(int hightRepute) {
                this.hightRepute = hightRepute;
            }

            public String getMajore() {
                return (majore == "") ? "" : majore;
            }

            public void setMajore(String majore) {
                this.majore = majore;
            }

            public String getSummary() {
                return (summary == "") ? "" : summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getOwnerName() {
                return (ownerName == "") ? "" : ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getDownload() {
                return download;
            }

            public void setDownload(int download) {
                this.download = download;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getScore() {
                return (score == "") ? "" : score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getPreviewUrl() {
                return (previewUrl == "") ? "" : previewUrl;
            }

            public void setPreviewUrl(String previewUrl) {
                this.previewUrl = previewUrl;
            }

            public int getExplore() {
                return explore;
            }

            public void setExplore(int explore) {
                this.explore = explore;
            }


            /**
             * JavaBeans introspection reads this accessor as a property named "isCollected".
             * Renaming either the method or the setter changes what reflection-based tools see.
             */
            public boolean isIsCollected() {
                return isCollected;
            }

            public void setIsCollected(boolean isCollected) {
                this.isCollected = isCollected;
            }
        }

        /**
         * One entry in BodyBean's comments list. It carries its own user record rather than an id
         * that points elsewhere.
         */
        public static class CommentsBean {

            private int commentId;
            /**
             * Raw long value, stored as given with no conversion.
             */
            private long commitTime;
            private String content;
            private int score;
            /**
             * Null until setUser is called. Code that reads user details from a comment has to
             * check it first.
             */
            private UserBean user;
            private boolean isFriend;

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public long getCommitTime() {
                return commitTime;
            }

            public void setCommitTime(long commitTime) {
                this.commitTime = commitTime;
            }

            public String getContent() {
                return (content == "") ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Named to match the field isFriend, so introspection sees a property called
             * "isFriend" rather than "friend".
             */
            public boolean isIsFriend() {
                return isFriend;
            }

            public void setIsFriend(boolean isFriend) {
                this.isFriend = isFriend;
            }

            /**
             * Has the same field names as PersonalBean and RtCourseRankBean.UserInfoBean, but it
             * is a separate class. Here school is a String, while PersonalBean declares it as
             * Object. Unlike those two classes, this one does not implement Serializable.
             */
            public static class UserBean {

                private int userId;
                /**
                 * Kept as a plain String field and returned through getToken like any other value.
                 */
                private String token;
                private String realName;
                private String nickName;
                /**
                 * A primitive long, so a record that was never filled reports 0.
                 */
                private long birthDate;
                private String gende;
                private String role;
                private String school;
                private String college;
                private String department;
                private String major;
                private String portrait;
                private String phone;
                /**
                 * Declared as Object, so getMail gives no type guarantee. Callers have to check
                 * the runtime type before casting. workNumber below works the same way.
                 */
                private Object mail;
                private Object workNumber;
                private String userClass;
                private String academicTitle;
                private String introduction;

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getToken() {
                    return (token == "") ? "" : token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public String getRealName() {
                    return (realName == "") ? "" : realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getNickName() {
                    return (nickName == "") ? "" : nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public long getBirthDate() {
                    return birthDate;
                }

                public void setBirthDate(long birthDate) {
                    this.birthDate = birthDate;
                }

                public String getGende() {
                    return (gende == "") ? "" : gende;
                }

                public void setGende(String gende) {
                    this.gende = gende;
                }

                public String getRole() {
                    return (role == "") ? "" : role;
                }

                public void setRole(String role) {
                    this.role = role;
                }

                public String getSchool() {
                    return (school == "") ? "" : school;
                }

                public void setSchool(String school) {
                    this.school = school;
                }

                public String getCollege() {
                    return (college == "") ? "" : college;
                }

                public void setCollege(String college) {
                    this.college = college;
                }

                public String getDepartment() {
                    return (department == "") ? "" : department;
                }

                public void setDepartment(String department) {
                    this.department = department;
                }

                public String getMajor() {
                    return (major == "") ? "" : major;
                }

                public void setMajor(String major) {
                    this.major = major;
                }

                public String getPortrait() {
                    return (portrait == "") ? "" : portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public String getPhone() {
                    return (phone == "") ? "" : phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public Object getMail() {
                    return mail;
                }

                public void setMail(Object mail) {
                    this.mail = mail;
                }

                public Object getWorkNumber() {
                    return workNumber;
                }

                public void setWorkNumber(Object workNumber) {
                    this.workNumber = workNumber;
                }

                public String getUserClass() {
                    return (userClass == "") ? "" : userClass;
                }

                public void setUserClass(String userClass) {
                    this.userClass = userClass;
                }

                public String getAcademicTitle() {
                    return (academicTitle == "") ? "" : academicTitle;
                }

                public void setAcademicTitle(String academicTitle) {
                    this.academicTitle = academicTitle;
                }

                public String getIntroduction() {
                    return (introduction == "") ? "" : introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }


            }
        }
    }
}
