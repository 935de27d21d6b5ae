/*
 * Holds one chapter of a realtime course as a title and a list of sections, each with a title and
 * a list of files. A file pairs a type and a score string with a base-info block of name, path,
 * type, size, update time and explore count. Only FilesBean and BaseInfoBean are Serializable, so
 * a single file can be serialized apart from its chapter.
 */
package com.alsania.zymk.been;

import java.io.Serializable;
import java.util.List;

/**
 * One chapter of a realtime course with its sections and files.
 */
public class RealtimeClassroomFragment1Bean {

    private String title;
    private List<SectionsBean> sections;

    public String getTitle() {
        return title;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public static class SectionsBean {

        private String title;
        private List<FilesBean> files;

        public String getTitle() {
            return title;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public static class FilesBean implements Serializable {

            /**
             * rtType and rtScore are strings and are kept outside baseInfo.
             */
            private String rtType;
            private String rtScore;
            private BaseInfoBean baseInfo;

            public String getRtType() {
                return rtType;
            }

            public String getRtScore() {
                return rtScore;
            }

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            /**
             * TypeFragment2Bean's BaseInfoBean extends this class, so adding or renaming a field
             * here changes that type too.
             */
            public static class BaseInfoBean implements Serializable {

                private String name;
                private String path;
                private String type;
                /**
                 * Held as a long, so large sizes do not overflow an int.
                 */
                private long size;
                private long updateTime;
                /**
                 * An int count; it reads 0 when absent.
                 */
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
}
