/*
 * Acts as the home screen: it switches five tab fragments inside mHomeFrame as the radio group's
 * selection changes, and on start it asks the server whether a newer build exists. onCreate reads
 * the local version, sends the version request with the stored token, builds icons and fragments
 * in init, shows the first tab, and only then attaches the tab listener. The server reply goes
 * from getVersion to checkVersion, which either downloads at once or asks the user first. downAPP
 * hands the APK to DownloadManager and registers a receiver that installs the file only when its
 * package name and signatures match this app. mPreFragment and fragments are shared by onCreate,
 * the listener and addview, while bodyBean and the version fields link the update steps.
 */
package com.alsania.zymk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.alsania.zymk.been.UpdateBean;
import com.alsania.zymk.fragment.FindCourseFragment;
import com.alsania.zymk.fragment.FindDataFragment;
import com.alsania.zymk.fragment.InforFragment;
import com.alsania.zymk.fragment.MyFragment;
import com.alsania.zymk.fragment.ScheduleFragment;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Hosts five tab fragments in mHomeFrame and checks the server for a newer build on start.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.mHomeFrame)
    FrameLayout mHomeFrame;
    @BindView(R.id.mRbtn1)
    RadioButton mRbtn1;
    @BindView(R.id.mRbtn2)
    RadioButton mRbtn2;
    @BindView(R.id.mRbtn3)
    RadioButton mRbtn3;
    @BindView(R.id.mRbtn5)
    RadioButton mRbtn5;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    //上一个Fragment
    Fragment mPreFragment;
    //装载fragment
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Dialog enter and exit animations are created in init and used by both dialogs here, so init
     * must run before any dialog is shown.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    private NumberFormat num;//数字转换为百分比的类
    /**
     * Set by downAPP. onDestroy unregisters it when it is set.
     */
    private BroadcastReceiver receiver;
    /**
     * Local versionCode. It stays 0 if getAppVersionName fails, and then any positive server
     * version counts as newer.
     */
    private int androidVersion = 0;
    /**
     * Local versionName, which becomes part of the downloaded file's name.
     */
    private String versionName;
    /**
     * The body of the last successful server reply. The optional-update dialog reads its deploy
     * memo, so it must be set before that dialog is built.
     */
    private UpdateBean.BodyBean bodyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // SetStatusbar tints the status bar only on KitKat and older.
        if (Build.VERSION.SDK_INT <=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this,getResources().getColor(R.color.theme));
        }
        ButterKnife.bind(this);
        // The token defaults to an empty string when none is stored, and it is sent anyway.
        SharedPreferences sp = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = sp.getString("token","");
        // With these limits, 0.256 prints as 25.6%, and digits past the second fraction digit are
        // rounded away.
        num = NumberFormat.getPercentInstance();
        num.setMaximumIntegerDigits(3);//百分比最多三位
        num.setMaximumFractionDigits(2);
        //更新
        getAppVersionName();
        // getAppVersionName runs first because the reply handler compares the server version
        // against androidVersion.
        getVersion(token);
        // init fills fragments, and the addview call below indexes that list, so init must come
        // first.
        init();
        //添加布局元素fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tab fragments restored after recreation are removed at once, before their views are
        // built; the instances from init replace them.
        if (savedInstanceState != null && fm.getFragments() != null) {
            for (Fragment restored : fm.getFragments()) {
                if (restored != null) {
                    ft.remove(restored);
                }
            }
        }
        //初始化
        addview(fragments.get(0));
        mPreFragment = fragments.get(0);
        // commitNow runs the removals immediately, while the add that addview queued with commit
        // runs later on the main thread.
        ft.commitNow();
        // The listener is attached last, once the first tab is in place.
        setListener();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // One pixel size serves as both width and height of each icon. setCompoundDrawables draws
        // a drawable within its bounds, so setBounds must be called before it.
        int size = DensityUtil.dp2px(MainActivity.this, 25);
        //对话框显示与隐藏
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();

        Drawable drawable1 = getResources().getDrawable(R.drawable.find_selector);
        drawable1.setBounds(0, 0, size, size);
        mRbtn1.setCompoundDrawables(null, drawable1, null, null);  //设置图标

        Drawable drawable2 = getResources().getDrawable(R.drawable.data_selector);
        drawable2.setBounds(0, 0, size, size);
        mRbtn2.setCompoundDrawables(null, drawable2, null, null);  //设置图标

        Drawable drawable3 = getResources().getDrawable(R.drawable.course_selector);
        drawable3.setBounds(0, 0, size, size);
        mRbtn3.setCompoundDrawables(null, drawable3, null, null);  //设置图标

        Drawable drawable5 = getResources().getDrawable(R.drawable.my_selector);
        drawable5.setBounds(0, 0, size, size);
        mRbtn5.setCompoundDrawables(null, drawable5, null, null);  //设置图标

        //添加页面
        FindCourseFragment findCourseFragment = new FindCourseFragment();
        // List order is the tab index: mRbtn1 to 0, mRbtn2 to 1, mRbtn3 to 2, mRbtn5 to 3, mRbtn4 to 4.
        fragments.add(findCourseFragment);
        FindDataFragment findDataFragment = new FindDataFragment();
        fragments.add(findDataFragment);
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        fragments.add(scheduleFragment);
        MyFragment myFragment = new MyFragment();
        fragments.add(myFragment);
        fragments.add(new InforFragment());
    }

    private void setListener() {
        //点击选择
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The switch uses the checked button id, not i. For example, with tab 0 shown,
                // picking mRbtn3 for the first time adds fragment 2 and hides fragment 0, and
                // picking mRbtn1 again hides fragment 2 and shows fragment 0.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.mRbtn1:
                        addview(fragments.get(0));
                        // mPreFragment is updated only after addview because addview hides the old
                        // value.
                        mPreFragment = fragments.get(0);
                        break;
                    case R.id.mRbtn2:
                        addview(fragments.get(1));
                        mPreFragment = fragments.get(1);
                        break;
                    case R.id.mRbtn3:
                        addview(fragments.get(2));
                        mPreFragment = fragments.get(2);

                        break;
                    case R.id.mRbtn4:
                        addview(fragments.get(4));
                        mPreFragment = fragments.get(4);
                        break;
                    case R.id.mRbtn5:
                        addview(fragments.get(3));
                        mPreFragment = fragments.get(3);
                        break;
                }

            }
        });
    }

    /**
     * Shows fragment and hides mPreFragment in one transaction. A fragment that has not been added
     * yet is added on first use, while one already added is only shown again, so each tab keeps
     * its view and state between switches. The caller updates mPreFragment afterwards.
     */
    private void addview(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!fragment.isAdded()) {
            ft.add(R.id.mHomeFrame, fragment);
            if (mPreFragment != null) {
                ft.hide(mPreFragment);
            }
        } else {
            ft.hide(mPreFragment).show(fragment);
        }
        ft.commit();
    }


    //提示是否退出应用程序
    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed, so the activity closes only through this
        // dialog's right-hand button.
        final NormalDialog dialog = new NormalDialog(MainActivity.this);
        dialog.content("亲,真的要走吗?\n再学习会儿吧~(●—●)")
                .titleTextColor(Color.parseColor("#1fc8ae"))
                .style(1)
                .titleTextSize(28)
                .btnText("继续学习", "残忍退出")
                .titleLineColor(Color.parseColor("#d2d2d2"))
                .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                .btnTextSize(16, 16)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//左边的按钮点击事件监听
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                    }
                },
                new OnBtnClickL() {//右边的按钮点击事件监听
                    @Override
                    public void onBtnClick() {
                        // The dialog closes and the activity finishes, then a home-category intent
                        // brings the launcher forward.
                        dialog.superDismiss();
                        MainActivity.this.finish();
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                    }
                });
    }

    /**
     * 后台检测app更新
     * 比较版本号,
     * 提醒更新
     */
    private void getVersion(String token) {
        // Posts the token to Network.checkVersion. On failure the code only logs and shows a
        // toast, so no update is offered.
        OkHttpUtils
                .post()
                .url(Network.checkVersion)
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("checkVersion",e.toString());
                        CustomToast.showToast(MainActivity.this, "网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response",response.toString());
                        Gson gson = new Gson();
                        // The reply is parsed as UpdateBean, and only the error code "suc" leads
                        // to a version check.
                        UpdateBean updateBean = gson.fromJson(response, UpdateBean.class);
                        if ("suc".equals(updateBean.getErrorCode())) {
                            bodyBean = updateBean.getBody();
                            // An empty androidVersion skips the check. Any other value must be a
                            // decimal integer, because parseInt throws on anything else.
                            if (bodyBean != null && !bodyBean.getAndroidVersion().equals("")) {
                                int Version = Integer.parseInt(bodyBean.getAndroidVersion());
                                // Example: a local versionCode of 5 and a server value of "7" call
                                // checkVersion(5, 7, url, force).
                                checkVersion(androidVersion, Version, bodyBean.getAndroidUrl(), bodyBean.isAppAndroidForce());

                            }

                        }
                    }
                });
    }

    /**
     * 比较版本号
     */
    public void checkVersion(int localVersion, int serverVersion, final String androidUrl, boolean AppAndroidForce) {
        // Nothing happens unless the server version is strictly greater, so equal or older builds
        // are ignored.
        if (localVersion < serverVersion) {
            // Example: server version 7 with local versionName "1.2" gives the fixed prefix
            // followed by "7.1.2", and downAPP adds ".apk".
            final String appName = "知用慕课"+serverVersion+"."+versionName;
            // A forced update skips the dialog and starts the download at once.
            if (AppAndroidForce) {
                //强制更新
                downAPP(androidUrl, appName);
            } else {
                //正常更新,是否更新
                final NormalDialog dialog = new NormalDialog(MainActivity.this);
                // The dialog text is the deploy memo read from the bodyBean field, so a caller
                // other than getVersion must have set that field first.
                dialog.title("亲，该更新版本了")
                        .content("" + bodyBean.getAndroidDeployMemo())
                        .titleTextColor(Color.parseColor("#1fc8ae"))
                        .style(1)
                        .titleTextSize(24)
                        .btnText("更新", "取消")
                        .titleLineColor(Color.parseColor("#d2d2d2"))
                        .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                        .btnTextSize(16, 16)
                        .showAnim(mBasIn)
                        .dismissAnim(mBasOut)
                        .show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {//左边的按钮点击事件监听
                            @Override
                            public void onBtnClick() {
                                // The left button closes the dialog and starts the download. The
                                // right button only closes it.
                                dialog.dismiss();
                                downAPP(androidUrl, appName);
                            }
                        },
                        new OnBtnClickL() {//右边的按钮点击事件监听
                            @Override
                            public void onBtnClick() {
                                dialog.superDismiss();

                            }
                        });

            }
        }
    }

    /**
     * 下载APP
     */
    private void downAPP(String dowloadPath, String name) {
        // Queues the APK with the system DownloadManager, and installs it when that download
        // completes.
        String serviceString = Context.DOWNLOAD_SERVICE;
        final DownloadManager dManager = (DownloadManager) getSystemService(serviceString);
        // 指定下载地址
        Uri uri = Uri.parse(Network.netWork + dowloadPath);
        // 创建请求
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置下载文件存放的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        // 设置一些基本显示信息
        request.setDescription("软件新版本下载");
        // The notification shows while the file downloads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        // 设置为可见和可管理
        request.setVisibleInDownloadsUi(true);
        // enqueue returns this download's id, and the receiver below compares broadcasts against
        // it.
        final long refernece = dManager.enqueue(request);

        // 把当前下载的ID保存起来
        SharedPreferences sPreferences = getSharedPreferences("downloadcomplete", MODE_PRIVATE);
        // commit writes the id synchronously, before the receiver is registered.
        sPreferences.edit().putLong("refernece", refernece).commit();

        // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, so the receiver
        // filters by id.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //检查下载状态
                long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads fall through without action, as does a missing id
                // extra, which defaults to -1.
                if (refernece == myDwonloadID) {
                    //下载完成 安装apk
                    //获取文件路径
                    String apkPath = getDownloadedFilePath(dManager, refernece);
                    // Installation goes ahead only when the path resolves and the APK has this
                    // app's package name and signatures. Otherwise a toast reports the failed
                    // check.
                    if (apkPath == null || !matchesInstalledSignature(apkPath)) {
                        CustomToast.showToast(MainActivity.this, "安装包校验失败！");
                        return;
                    }
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // The install intent uses DownloadManager's content Uri for the same download
                    // id whose file was just checked.
                    Uri downloadFileUri = dManager.getUriForDownloadedFile(refernece);
                    install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(install);
                }
            }
        };
        //注册接收者
        registerReceiver(receiver, filter);


    }

    /**
     * Reads COLUMN_LOCAL_URI from the first row for this id and returns its path. A null cursor,
     * an empty result or a null column each give null, and finally closes the cursor on every
     * path, including the early returns.
     */
    private String getDownloadedFilePath(DownloadManager dManager, long id) {
        Cursor cursor = dManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                return localUri == null ? null : Uri.parse(localUri).getPath();
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns true only when the archive parses, declares this app's package name, carries
     * signatures, and has a signature array equal to the installed one element by element and in
     * the same order. Any exception counts as a mismatch.
     */
    private boolean matchesInstalledSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            return false;
        }
    }

    // 卸载接收者
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is null unless downAPP ran, and unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 读取本地App的版本名和版本号
     */
    public void getAppVersionName() {
        // If the lookup fails, both fields keep their defaults: androidVersion stays 0 and
        // versionName stays null.
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            androidVersion = packInfo.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
    }
}
