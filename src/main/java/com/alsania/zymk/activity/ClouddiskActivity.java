/*
 * Shows a paged, searchable list of cloud-disk entries fetched by POST from Network.yunPanSearch,
 * ten rows at a time, and opens or downloads whichever entry is tapped. Pull-to-refresh clears the
 * shared lists and calls initNet from offset 0, and load-more calls it from the current row count.
 * Each successful response appends rows, rebuilds the adapter through setAdapter and scrolls to
 * the first new row. A tapped folder opens FolderActivity. A tapped file is matched by cloud path
 * against the stored UpFilePath records, then opened locally or offered in a CouldDownDialog.
 * Storage permission is requested with code 100, and the annotated methods below receive the
 * result.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;
import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.ClouddiskAdapter;
import com.alsania.zymk.been.ClouddiskBean;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CouldDownDialog;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 云盘界面
 */

public class ClouddiskActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mUpload)
    TextView mUpload;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mSearchHint)
    RelativeLayout mSearchHint;
    @BindView(R.id.mCd)
    TextView mCd;
    @BindView(R.id.mCd1)
    TextView mCd1;
    @BindView(R.id.mCd2)
    TextView mCd2;
    @BindView(R.id.mCdScreen)
    ImageView mCdScreen;
    @BindView(R.id.mCloudRv)
    RecyclerView mCloudRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Rows shown by the list. Every adapter built in setAdapter wraps this same list, onRefresh
     * clears it, and each successful response appends to it.
     */
    private ArrayList<ClouddiskBean.BodyBean> lists = new ArrayList<>();
    private ClouddiskAdapter clouddiskAdapter;
    /**
     * Request parameters are reused across requests, so a keyword from the search box keeps
     * filtering every later refresh and load-more until an empty search removes it.
     */
    private HashMap<String, String> map;
    /**
     * Offset sent as "start". A pull refresh resets it to 0 and each load-more sets it to the
     * number of rows loaded, so the second load-more after two full pages asks for start=20.
     */
    private int mIndex = 0;
    /**
     * Set on each item tap: upFilePaths holds every stored record pairing a cloud path (NETPath)
     * with a local path (SDPath).
     */
    private List<UpFilePath> upFilePaths;
    private UpFilePathDao upFilePathDao;
    private ClouddiskBean.BodyBean bodyBean;
    /**
     * Stays true only while a tapped file has no matching record; it then triggers the download
     * dialog with an empty path.
     */
    private boolean add = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clouddisk);
        ButterKnife.bind(this);
        // The status bar is tinted by hand only on KitKat and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        // Assigned before the permission request so the rationale and settings dialogs have their
        // show and dismiss animations.
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        init();
        // callback(this) delivers the result to this activity's methods annotated with the same
        // code 100, and rationaleListener runs when the system asks for an explanation.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.STORAGE)
                .rationale(rationaleListener)
                .callback(this)
                .start();
        setListernSerch();
        map = new HashMap<>();
        initView();
        setAdapter();
        // Shows the refresh header; the listener installed by setListen clears the list and calls
        // initNet for the first page.
        refreshLayout.startRefresh();
        setListen();
    }

    private void initNet() {
        SharedPreferences sp = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        map.put("token", LoginData.getInstance().getToken());
        // This put replaces the singleton token just stored, so the "Infor" preference value is
        // what is sent, or an empty string if none was saved.
        map.put("token", token);
        map.put("start", mIndex + "");
        // The page size must stay in step with the full-page check below.
        map.put("count", "10");
        OkHttpUtils.post().url(Network.yunPanSearch)
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both finish calls run because the same request serves pull-refresh and
                // load-more, and only one of them is active.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Log.e("yunPanSearch", e.toString());
                CustomToast.showToast(ClouddiskActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("yunPanSearch", response.toString());
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Gson gson = new Gson();
                // The whole reply is parsed before the error code is checked; only "suc" lets the
                // body reach the list.
                ClouddiskBean courseSearchBeen = gson.fromJson(response, ClouddiskBean.class);
                List<ClouddiskBean.BodyBean> body = courseSearchBeen.getBody();
                if (courseSearchBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // An empty page means the end of the data; the appended list is unchanged, so
                    // a notify is enough.
                    if (body.size() == 0) {
                        CustomToast.showToast(ClouddiskActivity.this, "没有更多数据了");
                        clouddiskAdapter.notifyDataSetChanged();
                    } else {
                        // Builds a fresh adapter and click listener over the same grown list
                        // rather than notifying the old adapter.
                        setAdapter();
                        // 300dp is converted to pixels and used as the distance of the target row
                        // below the top of the list.
                        int i = DensityUtil.dp2px(ClouddiskActivity.this, 300);
                        // For a full page mIndex is already the first new row: after a load-more
                        // from 10 rows that returns 10, lists holds 20 and row 10 is scrolled into
                        // view.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, i);
                        } else {
                            // For a short page mIndex jumps to the total, and the first new row is
                            // found by subtraction: 23 rows after a 3-row page gives index 20.
                            mIndex = lists.size();
                            int index = lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(index, i);
                        }
                    }
                } else {
                    // Any other error code shows the server's message, and the list keeps its
                    // rows.
                    CustomToast.showToast(ClouddiskActivity.this, courseSearchBeen.getMsg());
                }
            }
        });
    }

    private void setAdapter() {
        clouddiskAdapter = new ClouddiskAdapter(ClouddiskActivity.this, lists);
        mCloudRv.setAdapter(clouddiskAdapter);
        clouddiskAdapter.setOnItemClickListener(new ClouddiskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Records are reloaded from the greenDAO session on every tap, so files downloaded
                // since the last tap are found.
                upFilePathDao = MyApplication.getInstances().getDaoSession().getUpFilePathDao();
                upFilePaths = upFilePathDao.loadAll();
                add = true;
                bodyBean = lists.get(position);
                // Entries with an empty type do nothing when tapped.
                if (!"".equals(bodyBean.getType())) {
                    if ("dir".equals(bodyBean.getType())) {
                        add = false;
                        Bundle bundle = new Bundle();
                        bundle.putString("path", bodyBean.getPath());
                        Log.e("path", bodyBean.getPath());
                        Intent intent = new Intent(ClouddiskActivity.this, FolderActivity.class);
                        // The path travels inside a Bundle stored under the "path" extra, not as a
                        // plain string extra.
                        intent.putExtra("path", bundle);
                        startActivity(intent);
                    } else {
                        Log.e("sssssssqqq", "qqqqqqqq");
                        // The first record whose NETPath equals the entry's path decides the
                        // outcome, and the break stops the scan there.
                        for (int i = 0; i < upFilePaths.size(); i++) {
                            if (bodyBean.getPath().equals(upFilePaths.get(i).getNETPath())) {
                                add=false;
                                Log.e("sssssss", upFilePaths.get(i).getSDPath());
                                // The local copy is opened only if it still exists, and swf files
                                // are refused with a message instead.
                                if (FileUtils.fileIsExists(upFilePaths.get(i).getSDPath())) {
                                    File file = new File(upFilePaths.get(i).getSDPath());
                                    Log.e("sssssss0", upFilePaths.get(i).getSDPath());
                                    if (bodyBean.getType().equals("swf")) {
                                        CustomToast.showToast(ClouddiskActivity.this, "手机不支持该文件格式");
                                    } else {
                                        FileUtils.openFile(file, ClouddiskActivity.this);
                                    }
                                } else {
                                    Log.e("sssssss1", "ssssssssssss");
                                    // The record exists but its local file is gone, so the
                                    // download dialog is given the record's cloud path.
                                    CouldDownDialog couldDownDialog = new CouldDownDialog(ClouddiskActivity.this, bodyBean, upFilePaths.get(i).getNETPath());
                                    couldDownDialog.show();
                                }
                                break;
                            }
                        }
                        // No record matched, so the dialog is shown with an empty path.
                        if (add) {
                            Log.e("sssssss2", "ssssssssssss");
                            CouldDownDialog couldDownDialog = new CouldDownDialog(ClouddiskActivity.this, bodyBean, "");
                            couldDownDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Granting only writes a log line; the list works without the permission.
     */
    @PermissionYes(100)
    private void getPermissionYes(List<String> grantedPermissions) {
        Log.e("QQQQQQ", "sssssss");
    }

    @PermissionNo(100)
    private void getPermissionNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // execute sends the user to the app's settings screen, and cancel ends the request.
            final SettingService settingHandle = AndPermission.defineSettingDialog(this, 100);
            NormalDialog dialog = new NormalDialog(this);
            dialog.title("请到设置中授权")
                    .content("请允许使用SD卡功能")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(NormalDialog.STYLE_TWO)
                    .titleTextSize(20)
                    .btnText("去设置", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16f, 16f)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.execute();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.cancel();
                        }
                    });
        } else {
            // A denial that may still be asked again only shows a toast.
            CustomToast.showToast(this, "无法查看文件");
        }
    }

    // 需要向用户说明权限用途时，弹出对话框让用户选择继续申请或取消。
    private RationaleListener rationaleListener = new RationaleListener() {
        // resume lets the pending system request continue, and cancel ends it.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            final NormalDialog dialog = new NormalDialog(ClouddiskActivity.this);
            dialog.title("请同意权限申请")
                    .content("用于文件预览，否则无法查看文件")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(NormalDialog.STYLE_TWO)
                    .titleTextSize(20)
                    .btnText("确定", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16f, 16f)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.resume();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.cancel();
                        }
                    });
        }
    };
    /**
     * Declared after the listener that uses them; the listener reads them only when a dialog is
     * built, after onCreate has set them.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    private void initView() {
        // This replaces the manager set in init; the layoutManager field now refers to this
        // attached one, which initNet uses for scrolling.
        layoutManager = new LinearLayoutManager(this);
        mCloudRv.setLayoutManager(layoutManager);
        mCloudRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }

    private void setListernSerch() {
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter; returning false lets the key event continue
                // to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String trim = mSearch.getText().toString().trim();
                    View view = getWindow().peekDecorView();// 隐藏软键盘
                    InputMethodManager inputmanger = (InputMethodManager) (ClouddiskActivity.this).getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // An empty search removes the keyword but does not refresh, so the shown rows
                    // stay until the next pull.
                    if (trim.equals("") || trim == null) {
                        map.remove("keyword");
                    } else {
                        map.put("keyword", trim);
                        refreshLayout.startRefresh();
                    }
                }
                return false;
            }
        });
        mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint overlay hides while the box has focus and returns on focus loss only if
                // the box is empty.
                if (hasFocus) {
                    mSearchHint.setVisibility(View.GONE);
                } else {
                    if (mSearch.getText().toString().trim().equals("") || mSearch.getText().toString().trim() == null) {
                        mSearchHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.mBack, R.id.mUpload, R.id.mCdScreen})
    public void onClick(View view) {
        // mCdScreen is routed here too, but it matches no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mUpload:
                startActivity(new Intent(this, ChoiceFileActivity.class));
                break;
        }
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request, so stale rows
                // are not shown while the first page loads.
                lists.clear();
                if (mCloudRv.getAdapter() != null) {
                    mCloudRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The offset becomes the count already shown, so the next page starts right after
                // the last row.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    /**
     * Sets up the refresh header and its colours, then the list layout.
     */
    private void init() {
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(this);
        mCloudRv.setLayoutManager(layoutManager);
    }

    /**
     * Turns a path into a flat name, for example "a/b/c" into "a-b-c"; null or empty input gives
     * "".
     */
    private String getUrlName(String url) {
        if (url == null || url.equals("")) {
            return "";
        }
        return url.replaceAll("/", "-");
    }
}
