/*
 * Bottom sheet with three actions. Both download actions start an OkHttp GET of netWork + path
 * into ZYMK_files and close the sheet without waiting; a finished save shows a toast and then
 * posts the download count, and only a "suc" reply sends the "suc" broadcast. The collect action
 * also broadcasts at once, before the download ends, and only when the file is not collected yet.
 * The one-argument constructor leaves path, fileId and fileName unset.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsania.zymk.R;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.UpCollectBeen;
import com.alsania.zymk.net.Network;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Download sheet of a file: download, or download and collect. The file is saved under
 * ZYMK_files on the external storage; the server's download count is raised, and a "collect"
 * broadcast tells the screen ("downsuc" = "suc" for a finished download, "collect" to tick its
 * collect box).
 */
public class MyDwonDialog extends BottomBaseDialog<MyDwonDialog> {

    /**
     * Set by ButterKnife.bind in onCreateView, so they can't be private and are null before it
     * runs.
     */
    TextView mDwon;
    TextView mDwonAndCollect;
    TextView mDwoncancel;
    /**
     * Kept next to mContext and used for the toasts and broadcasts sent from the network
     * callbacks.
     */
    private Context context;
    private String path;
    private int fileId;
    private boolean collectState;
    private String fileName;

    public MyDwonDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * collectState tells whether the file is already collected; fileName is the name the saved
     * copy gets in ZYMK_files.
     */
    public MyDwonDialog(Context context, String path, int fileId, boolean collectState, String fileName) {
        super(context);
        this.context = context;
        this.path = path;
        this.fileId = fileId;
        this.collectState = collectState;
        this.fileName = fileName;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dwon_dialog, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Uses the three fields bound in onCreateView, so it must run after it.
     */
    @Override
    public void setUiBeforShow() {
        mDwon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dwon();
                dismiss();
            }
        });
        mDwonAndCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dwon();
                // Skipped when the file is already collected, so the screen isn't told to collect
                // it twice.
                if (!collectState) {
                    context.sendBroadcast(new Intent("collect").putExtra("downsuc", "collect"));
                }
                dismiss();
            }
        });
        mDwoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void dwon() {
        // The same folder the cloud disk sheet saves to; fileName is used as given.
        String dirName = Environment.getExternalStorageDirectory() + "/ZYMK_files/";
        CustomToast.showToast(context, "开始下载");
        OkHttpUtils.get()
                .url(Network.netWork + path)
                .build()
                .execute(new FileCallBack(dirName, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("dwon", e.toString());
                        CustomToast.showToast(context, "下载失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The count is posted only after the file is fully saved, so failed
                        // downloads aren't counted.
                        CustomToast.showToast(context, "下载完成,请在ZYMK_files中查看");
                        downloadCount();
                    }
                });
    }

    private void downloadCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        // Sent as text, e.g. fileId 42 becomes "42".
        map.put("fileId", "" + fileId);
        OkHttpUtils.post()
                .url(Network.downloadCount)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("downloadCount", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only errorCode "suc" broadcasts; other codes are ignored and failed
                        // requests are only logged.
                        if (new Gson().fromJson(response, UpCollectBeen.class).getErrorCode().equals("suc")) {
                            context.sendBroadcast(new Intent("collect").putExtra("downsuc", "suc"));
                        }
                    }
                });
    }
}
