// Stand-in for the filedownloader library's DownloadFileInfo: one download's url, file and sizes.
package org.wlf.filedownloader;

import java.io.File;

public class DownloadFileInfo {
    private final String url;
    private final File file;
    private volatile long fileSize = -1;
    private volatile long downloadedSize;

    DownloadFileInfo(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }

    /** The whole size in bytes, -1 while unknown. */
    public long getFileSizeLong() {
        return fileSize;
    }

    public long getDownloadedSizeLong() {
        return downloadedSize;
    }

    void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    File getFile() {
        return file;
    }
}
