/*
 * Registers itself as a process-wide singleton and keeps one greenDAO session on the writable
 * local database "zymk-db". It also starts the file downloader and tracks in-flight downloads
 * through a status listener. A download joins the list when it starts waiting and leaves it when
 * it completes or fails; other statuses leave the list unchanged. Screens reach both the session
 * and the list through getInstances, so they rely on onCreate having run first.
 */
package com.alsania.zymk;

import android.app.Application;

import com.alsania.zymk.greendao.DaoMaster;
import com.alsania.zymk.greendao.DaoSession;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the greenDAO session of the local database, starts the file downloader and keeps
 * the downloads it has running, from waiting until they complete or fail (IsDownFragment shows them).
 */
public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoSession daoSession;
    private final List<DownloadFileInfo> downloads = new ArrayList<>();

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstances returns null.
        instances = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "zymk-db").getWritableDb()).newSession();
        FileDownloader.init(new FileDownloadConfiguration.Builder(this).build());
        FileDownloader.registerDownloadStatusListener(new OnSimpleFileDownloadStatusListener() {
            @Override
            public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
                downloads.add(downloadFileInfo);
            }

            @Override
            public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
                downloads.remove(downloadFileInfo);
            }

            @Override
            public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo,
                                                   FileDownloadStatusFailReason failReason) {
                downloads.remove(downloadFileInfo);
            }
        });
    }

    public List<DownloadFileInfo> getDownloads() {
        // Returns the live list, not a copy, so callers see entries appear and disappear as the
        // listener changes it.
        return downloads;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
