// Stand-in for the filedownloader library's FileDownloadConfiguration: the app builds one for
// FileDownloader.init; the stand-in's downloads need no settings from it.
package org.wlf.filedownloader;

import android.content.Context;

public class FileDownloadConfiguration {

    public static class Builder {

        public Builder(Context context) {
        }

        public FileDownloadConfiguration build() {
            return new FileDownloadConfiguration();
        }
    }
}
