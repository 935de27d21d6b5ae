// Stand-in for the filedownloader library's status listener, with its failure reason type.
package org.wlf.filedownloader.listener;

import org.wlf.filedownloader.DownloadFileInfo;

public interface OnFileDownloadStatusListener {
    void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes);

    void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo);

    /** downloadSpeed in KB/s, remainingTime in seconds (-1 when unknown). */
    void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime);

    void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo,
                                    FileDownloadStatusFailReason failReason);

    /** Why a download failed: one of the TYPE_ constants, the url and the underlying error. */
    class FileDownloadStatusFailReason extends Exception {
        /**
         * Only five reason types are defined in this stub, whereas the library's
         * FileDownloadStatusFailReason has more, such as one for a bad HTTP response code.
         */
        public static final String TYPE_URL_ILLEGAL = "url_illegal";
        public static final String TYPE_STORAGE_SPACE_IS_FULL = "storage_space_is_full";
        public static final String TYPE_NETWORK_DENIED = "network_denied";
        public static final String TYPE_NETWORK_TIMEOUT = "network_timeout";
        public static final String TYPE_UNKNOWN = "unknown";

        private final String url;
        private final String type;

        public FileDownloadStatusFailReason(String url, String message, String type, Throwable cause) {
            super(message, cause);
            this.url = url;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
