/*
 * Describes a file list or search reply: errorCode and msg beside body, one entry per file. Only
 * the entries are Serializable, not the outer class, and unlike the other replies here each entry
 * has a public no-argument constructor and setters, so entries can be built or changed in code as
 * well as read.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a file list or search: one entry per file.
 */
public class FindFilesBeen {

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
     * getBody returns the held list, so entries changed through their setters stay changed in this
     * reply.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Serializable while FindFilesBeen is not, so write entries one by one; writing the whole
     * reply throws NotSerializableException. With no serialVersionUID, adding or renaming a field
     * stops older serialized entries from reading back.
     */
    public static class BodyBean implements Serializable {

        private int fileId;
        private String name;
        private String path;
        private String type;
        private String category;
        private String extendInfo;
        /**
         * An int size caps at 2147483647, while ClouddiskBean and CourseDetailBeen's FileBean use
         * long.
         */
        private int size;
        /**
         * The cover list must be a serializable list at runtime, as ArrayList is, or writing the
         * entry fails.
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
         * score is a String, so setScore takes any text; parse it before numeric comparison.
         */
        private String score;
        private String previewUrl;
        private int explore;
        private boolean isCollected;
        /**
         * accessibly has no setter here, so an entry built with the no-argument constructor reads
         * false.
         */
        private boolean accessibly;

        /**
         * Leaves every field at its default: null references, 0 numbers, false flags, until
         * setters or outside filling assign them.
         */
        public BodyBean() {
        }

        public int getFileId() {
            return fileId;
        }

        /**
         * Setters store values as given, with no range or null check; setName(null) leaves name
         * null.
         */
        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getExtendInfo() {
            return extendInfo;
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

        public List<String> getCover() {
            return cover;
        }

        /**
         * setCover stores the caller's list itself, so later changes to it show in this entry.
         */
        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        public int getHightRepute() {
            return hightRepute;
        }

        public void setHightRepute(int hightRepute) {
            this.hightRepute = hightRepute;
        }

        public String getMajore() {
            return majore;
        }

        public void setMajore(String majore) {
            this.majore = majore;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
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
            return score;
        }

        public void setScore(String score) {
            this.score = score;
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

        public void setIsCollected(boolean isCollected) {
            this.isCollected = isCollected;
        }

        public boolean getAccessibly() {
            return accessibly;
        }
    }
}
