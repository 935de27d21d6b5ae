package com.alsania.zymk;

import android.app.Application;

import com.alsania.zymk.greendao.DaoMaster;
import com.alsania.zymk.greendao.DaoSession;

import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;

/**
 * The application: holds the greenDAO session of the local database and starts the file downloader.
 */
public class MyApplication extends Application {

    private static MyApplication instances;
    private DaoSession daoSession;

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "zymk-db").getWritableDb()).newSession();
        FileDownloader.init(new FileDownloadConfiguration.Builder(this).build());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
