package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * One resource type of a realtime course with its files.
 */
public class TypeFragment2Bean {

    private String rtType;
    private List<FilesBean> files;

    public String getRtType() {
        return rtType;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public static class FilesBean implements Serializable {

        private String chapterSection;
        private String rtScore;
        private BaseInfoBean baseInfo;

        public String getChapterSection() {
            return chapterSection;
        }

        public String getRtScore() {
            return rtScore;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public static class BaseInfoBean implements Serializable {

            private String name;
            private String path;
            private String type;
            private long size;
            private long updateTime;
            private int explore;

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public String getType() {
                return type;
            }

            public long getSize() {
                return size;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getExplore() {
                return explore;
            }
        }
    }
}
