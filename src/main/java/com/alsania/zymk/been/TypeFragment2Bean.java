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

        /** The same file fields as a chapter's file. */
        public static class BaseInfoBean extends RealtimeClassroomFragment1Bean.SectionsBean.FilesBean.BaseInfoBean {
        }
    }
}
