package com.alsania.zymk.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;
import com.alsania.zymk.net.Network;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * Asks to download a file of an exercise (question, explanation or student file). On confirm it
 * GETs netWork + path into the app's files folder, records the copy in UpFilePath (insertOrReplace
 * on the net path, so a lost copy's record is renewed) and opens it. The dialogs of the exercise
 * screens differ only in the bean that names the file.
 */
public abstract class FileDownDialog extends BaseDialog<FileDownDialog> {
    private final String name;
    private final String path;
    private final UpFilePathDao upFilePathDao;
    private final List<UpFilePath> upFilePaths;

    /** upFilePaths, if not null, is the caller's loaded list of records, kept up to date too. */
    FileDownDialog(Context context, String name, String path, UpFilePathDao upFilePathDao, List<UpFilePath> upFilePaths) {
        super(context);
        this.name = name;
        this.path = path;
        this.upFilePathDao = upFilePathDao != null ? upFilePathDao : MyApplication.getInstances().getDaoSession().getUpFilePathDao();
        this.upFilePaths = upFilePaths;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.exercise_down_dialog, null);
        ((TextView) inflate.findViewById(R.id.down_dialog_name)).setText(name);
        final TextView progress = inflate.findViewById(R.id.down_dialog_progress);
        inflate.findViewById(R.id.down_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.down_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                download(progress);
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void download(final TextView progress) {
        File dir = new File(mContext.getExternalFilesDir(null), "exercise");
        OkHttpUtils.get().url(Network.netWork + path).build().execute(new FileCallBack(dir.getPath(), Integer.toHexString(path.hashCode()) + "_" + name) {
            @Override
            public void inProgress(float fraction, long total, int id) {
                progress.setText((int) (fraction * 100) + "%");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setText("下载失败");
                CustomToast.showToast(mContext, "下载失败");
            }

            @Override
            public void onResponse(File response, int id) {
                UpFilePath record = new UpFilePath(path, response.getPath());
                upFilePathDao.insertOrReplace(record);
                if (upFilePaths != null) {
                    for (int i = upFilePaths.size() - 1; i >= 0; i--) {
                        if (path.equals(upFilePaths.get(i).getNETPath())) upFilePaths.remove(i);
                    }
                    upFilePaths.add(record);
                }
                dismiss();
                FileUtils.openFile(response, mContext);
            }
        });
    }
}
