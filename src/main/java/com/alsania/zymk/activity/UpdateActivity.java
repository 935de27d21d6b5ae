/*
 * Shows the installed version, asks the server for the latest Android version and, on request,
 * downloads and installs a newer package. onCreate prepares the percent formatter and dialog
 * animations, reads versionCode into androidVersion, then posts the check request. Its response
 * stores the server body and numeric version and labels the update button. Tapping that button
 * opens a dialog only when the server is newer. getAppAPK saves the package to external storage,
 * showing progress on the same button, and installApk runs only after isSignedLikeThisApp matches
 * package name and signatures.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.alsania.zymk.R;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.UpdateBean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;

import okhttp3.Call;

public class UpdateActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mEdition)
    TextView mEdition;
    @BindView(R.id.mUpName)
    TextView mUpName;
    @BindView(R.id.mUpEdition)
    TextView mUpEdition;
    @BindView(R.id.mEditionText)
    TextView mEditionText;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mEd)
    TextView mEd;
    @BindView(R.id.activity_update)
    RelativeLayout activityUpdate;
    /**
     * Installed versionCode; it stays 0 if the package lookup fails.
     */
    private int androidVersion = 0;
    private String versionName;
    /**
     * Filled by a successful check response; upAPPDialog reads its deploy memo and URL only after
     * version has proved newer than the installed one.
     */
    private UpdateBean.BodyBean bodyBean;
    /**
     * Server version, which stays 0 until a response with a non-empty version arrives; while it is
     * 0, no installed versionCode of 0 or more is below it, so a tap only shows the up-to-date
     * text.
     */
    private int version;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    /**
     * Used for download progress. With at most 3 integer digits and 2 fraction digits, a progress
     * of 0.4567 shows as 45.67% in an English locale.
     */
    private NumberFormat num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(UpdateActivity.this, getResources().getColor(R.color.theme));
        }
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        //百分比类：
        num = NumberFormat.getPercentInstance();
        //设置数值的整数部分允许的最大位数
        num.setMaximumIntegerDigits(3);
        //设置数值的小数部分允许的最大位数
        num.setMaximumFractionDigits(2);
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("关于");
        mTitleSearch.setVisibility(View.GONE);
        // Has to run before initNet so that androidVersion is already set when the response is
        // compared with it.
        getAppVersionName();   //获取当前版本号
        initNet();
    }

    //请求版本更新信息
    private void initNet() {
        OkHttpUtils.post().url(Network.checkVersion)
                .addParams("token", LoginData.getInstance().getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("checkVersion", e.toString());
                        CustomToast.showToast(UpdateActivity.this, "网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response.toString());
                        Gson gson = new Gson();
                        UpdateBean updateBean = gson.fromJson(response, UpdateBean.class);
                        // "suc".equals also copes with a null error code; any other code leaves
                        // the labels unchanged and shows no message.
                        if ("suc".equals(updateBean.getErrorCode())) {
                            //获取返回数据
                            bodyBean = updateBean.getBody();
                            // The version text must be plain decimal digits, e.g. "12" parses to
                            // 12, because Integer.parseInt is applied to it directly.
                            if (bodyBean != null && !bodyBean.getAndroidVersion().equals("")) {
                                version = Integer.parseInt(bodyBean.getAndroidVersion());
                                //判断版本更新
                                checkVersion(androidVersion, version, bodyBean.getAndroidUrl());
                                mEditionText.setText("示例大学资源库平台" + version);
                            }
                        }
                    }

                });
    }

    //判断版本更新
    public void checkVersion(int androidVersion, int version, String androidUrl) {
        // Equal versions count as no update; only a strictly higher server version, e.g. installed
        // 11 against server 12, marks the button for updating.
        if (androidVersion < version) {
            mUpEdition.setText("更新");
        } else {
            mUpEdition.setText("无更新");
        }
    }

    //提示更新的弹窗
    private void upAPPDialog() {
        //判断版本更新
        if (androidVersion < version) {
            // The dialog shows the server's deploy memo. Its first button dismisses the dialog and
            // starts the download, and its second button only closes it.
            final NormalDialog dialog = new NormalDialog(UpdateActivity.this);
            dialog.content("" + bodyBean.getAndroidDeployMemo()).titleTextColor(Color.parseColor("#1fc8ae")).style(NormalDialog.STYLE_TWO).titleTextSize(24)
                    .btnText("更新", "取消").titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f")).btnTextSize(16f, 16f)
                    .showAnim(mBasIn).dismissAnim(mBasOut).show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            getAppAPK(bodyBean.getAndroidUrl());
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.superDismiss();
                        }
                    });
        } else {
            mUpEdition.setText("当前已经是最新的版本！");
        }
    }

    //下载更新
    private void getAppAPK(String androidUrl) {
        // The download folder sits under external storage; mkdir creates only this last folder
        // level, so the storage root must already exist.
        String dirName = Environment.getExternalStorageDirectory() + "/app_cdzy/";
        final File file = new File(dirName);
        if (!file.exists()) {
            file.mkdir();
        }
        final String fileName = "示例大学资源库平台.apk";
        // When the file is absent, an empty file is created at the same path the download then
        // writes to; an existing file is left as it is.
        if (!new File(dirName, fileName).exists()) {
            try {
                new File(dirName, fileName).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e("androidUrl", Network.netWork + androidUrl);
        // The server's relative URL is appended to the Network.netWork base, and FileCallBack
        // saves the body as dirName plus fileName.
        OkHttpUtils.get().url(Network.netWork + androidUrl).build().execute(new FileCallBack(dirName, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                mUpEdition.setTextColor(Color.parseColor("#1fc8ae"));
                // Progress replaces the button text, so the button shows a percentage while the
                // download runs.
                mUpEdition.setText("" + num.format(progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("e_e", e.toString());
                CustomToast.showToast(UpdateActivity.this, "网络错误！");
                // On failure the button returns to the update prompt, so the user can tap to try
                // again.
                mUpEdition.setText("更新");
            }

            @Override
            public void onResponse(File response, int id) {
                Log.e("response===========", response.toString());
                // A package that fails the check is deleted and is never offered for install.
                if (!isSignedLikeThisApp(response)) {
                    Log.e("e_e", "apk signature mismatch: " + response.toString());
                    response.delete();
                    return;
                }
                installApk(response);
            }
        });

    }

    //校验下载的安装包与当前应用包名及签名一致
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager packageManager = getPackageManager();
            // Reads the package name and signing certificates from the downloaded archive without
            // installing it.
            PackageInfo archive = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // The file is rejected when the archive cannot be parsed, carries no signatures, or
            // names a package other than this app.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = packageManager.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures, in the same order, with each pair
            // equal.
            return installed.signatures != null
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (Exception e) {
            // Any exception while reading package data is treated as a mismatch.
            Log.e("VersionInfo", "Exception", e);
            return false;
        }
    }

    //下载完成
    public void installApk(File file) {
        Intent intent = getFileIntent(file);
        startActivity(intent);
    }

    /**
     * Builds a VIEW intent that pairs the file's file: URI with its MIME type; the package-archive
     * type lets the system's installer handle an APK, and NEW_TASK is added to the flags.
     */
    public static Intent getFileIntent(File file) {
        Uri uri = Uri.fromFile(file);
        String type = getMIMEType(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, type);
        return intent;
    }

    /* 判断文件MimeType的method */
    public static String getMIMEType(File f) {
        String type = "";
        String fName = f.getName();
        /* 取得扩展名 */
        String end = fName
                .substring(fName.lastIndexOf(".") + 1, fName.length());

        /* 依扩展名的类型决定MimeType */
        if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*";
        }

        /*如果无法直接打开，就跳出软件清单给使用者选择 */
        if (end.equals("apk")) {
        } else {
            type += "/*";
        }
        return type;
    }

    //获取版本信息
    public void getAppVersionName() {
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            PackageInfo info = null;

            // 获取当前应用的包信息
            info = packageManager.getPackageInfo(getPackageName(),
                    0);

            versionName = info.versionName;
            androidVersion = info.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // The label joins versionCode and versionName with a dot, e.g. code 5 and name "1.2" end
        // in "5.1.2"; after a lookup failure it ends in "0.null".
        mEdition.setText("示例大学资源库平台" + androidVersion + "." + versionName);
    }

    /**
     * Handles both the back arrow and the update button. The update button only opens the dialog,
     * so a download starts only from the dialog's first button.
     */
    @OnClick({R.id.mBack, R.id.mUpEdition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mUpEdition:
                upAPPDialog();
                break;
        }
    }
}
