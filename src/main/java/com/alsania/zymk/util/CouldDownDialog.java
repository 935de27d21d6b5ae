/*
 * Shows a bottom sheet with the file's name and size; Download starts a FileDownloader job and
 * closes the sheet at once, and a status listener registered for that job's URL finishes the work
 * later. On completion the saved path is stored under the server path and the file is opened; on
 * failure a toast is shown. In both cases the listener removes itself.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.been.ClouddiskBean;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.net.Network;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

import java.io.File;

/**
 * Download sheet of a cloud disk file. The file downloader saves it under ZYMK_files on the
 * external storage (the offline cache); when it is done, the copy is recorded in UpFilePath under
 * the file's network path, so the disk screens open it from then on, and it is opened.
 */
public class CouldDownDialog extends BottomBaseDialog<CouldDownDialog> {
    private ClouddiskBean.BodyBean bodyBean;
    /**
     * The recorded network path of a copy that vanished, or "" when the file has no record.
     */
    private String netPath;

    public CouldDownDialog(Context context, ClouddiskBean.BodyBean bodyBean, String netPath) {
        super(context);
        this.bodyBean = bodyBean;
        this.netPath = netPath;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.could_down_dialog, null);
        TextView mCouldName = inflate.findViewById(R.id.mCouldName);
        // The title is the name plus the size, e.g. a size of 1536 reads "a.pdf（1.5KB）".
        mCouldName.setText(bodyBean.getName() + "（" + FileUtils.sizeToString(bodyBean.getSize()) + "）");
        inflate.findViewById(R.id.mCouldDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dwon runs before dismiss because it reads bodyBean and netPath and registers the
                // listener that outlives the sheet.
                dwon();
                dismiss();
            }
        });
        inflate.findViewById(R.id.mCouldCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void dwon() {
        // Copied into a final local so the anonymous listener can use it after the sheet has been
        // dismissed.
        final Context context = mContext;
        // A non-empty netPath wins, so the new copy is stored under the same key as the lost
        // copy's record and insertOrReplace overwrites that record.
        final String path = "".equals(netPath) ? bodyBean.getPath() : netPath;
        final String url = Network.netWork + path;
        // Slashes would make subfolders, so they become underscores; the type is appended unless
        // already present, e.g. name "notes" and type "pdf" give "notes.pdf".
        String name = bodyBean.getName().replace('/', '_');
        if (!name.endsWith("." + bodyBean.getType())) {
            name = name + "." + bodyBean.getType();
        }
        // Registered before the job starts so its completion cannot be missed; the listener hears
        // every download, so each callback checks the URL and ignores the others.
        FileDownloader.registerDownloadStatusListener(new OnSimpleFileDownloadStatusListener() {
            @Override
            public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
                if (url.equals(downloadFileInfo.getUrl())) {
                    FileDownloader.unregisterDownloadStatusListener(this);
                    MyApplication.getInstances().getDaoSession().getUpFilePathDao()
                            .insertOrReplace(new UpFilePath(path, downloadFileInfo.getFilePath()));
                    FileUtils.openFile(new File(downloadFileInfo.getFilePath()), context);
                }
            }

            @Override
            public void onFileDownloadStatusFailed(String failUrl, DownloadFileInfo downloadFileInfo,
                                                   FileDownloadStatusFailReason failReason) {
                if (url.equals(failUrl)) {
                    FileDownloader.unregisterDownloadStatusListener(this);
                    CustomToast.showToast(context, "下载失败");
                }
            }
        });
        FileDownloader.createAndStart(url, Environment.getExternalStorageDirectory() + "/ZYMK_files/", name);
        CustomToast.showToast(context, "开始下载");
    }
}
