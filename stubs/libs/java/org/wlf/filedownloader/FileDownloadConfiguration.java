// Stand-in for the filedownloader library's FileDownloadConfiguration: where FileDownloader saves its files
// (the app's external files folder "download", or its internal files folder when there is no external storage).
package org.wlf.filedownloader;

import android.content.Context;

import java.io.File;

public class FileDownloadConfiguration {
    private final File downloadDir;

    private FileDownloadConfiguration(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public FileDownloadConfiguration build() {
            File dir = context.getExternalFilesDir("download");
            return new FileDownloadConfiguration(dir != null ? dir : new File(context.getFilesDir(), "download"));
        }
    }
}
