/*
 * Lists one cloud-disk folder, named by the "path" bundle extra, ten rows at a time from a search
 * endpoint, and lets the user open its subfolders and files. Pull-to-refresh clears the list and
 * resets the offset, and load-more moves the offset to the rows already shown. Both then call
 * initNet, which posts the shared map of token, offset, count, path and optional keyword. Tapping
 * a folder starts another instance of this activity for that path. Tapping a file checks the
 * stored download records and either opens the local copy or offers a download.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.ClouddiskAdapter;
import com.alsania.zymk.been.ClouddiskBean;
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

public class FolderActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mSearchImg)
    ImageView mSearchImg;
    @BindView(R.id.mSearchHint)
    RelativeLayout mSearchHint;
    @BindView(R.id.mCloudRv)
    RecyclerView mCloudRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private Handler handler;
    private LinearLayoutManager layoutManager;
    private ArrayList<ClouddiskBean.BodyBean> lists = new ArrayList<>();
    /**
     * Offset sent as "start"; 0 on refresh, set to the loaded row count on each load-more.
     */
    private int mIndex = 0;
    /**
     * Request parameters shared by every call. A keyword put here stays until Enter is pressed on
     * an empty field, so later pages and refreshes keep filtering by it.
     */
    private HashMap<String, String> map;
    private ClouddiskAdapter clouddiskAdapter;
    private ClouddiskBean.BodyBean bodyBean;
    private UpFilePathDao upFilePathDao;
    private List<UpFilePath> upFilePaths;
    /**
     * Stays true until a download record matching the tapped file's server path is found, and
     * decides whether the download dialog opens with no path.
     */
    private boolean add=true;
    /**
     * Server folder path this screen lists, sent with every request.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        ButterKnife.bind(this);
        // The theme colour is applied to the status bar only on API 19 and below.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        // Download records are read again on every click, so files fetched since show as local.
        upFilePathDao = MyApplication.getInstances().getDaoSession().getUpFilePathDao();
        upFilePaths = upFilePathDao.loadAll();
        // Callers must put a Bundle under the extra "path" holding the key "path", as the folder
        // click below does.
        path = getIntent().getBundleExtra("path").getString("path");
        
        init();
        //设置输入监听
        setListernSerch();
        map=new HashMap<>();
        // init() has already set layoutManager, so initView returns at once and the list keeps a
        // single divider.
        initView();
        setAdapter();
        refreshLayout.startRefresh();
        setListen();


    }



    private void initNet() {
        //获得登录保存的数据
        SharedPreferences sharedPreferences = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        map.put("token", token);
        // The offset comes from mIndex and the page size is fixed at 10, so a full page has
        // exactly ten rows.
        map.put("start", mIndex + "");
        map.put("count", "10");
        map.put("path",path);

        OkHttpUtils.post()
                .url(Network.yunPanSearch)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are stopped on failure too, whichever gesture started
                        // the call.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("yunPanSearch", e.toString());
                        CustomToast.showToast(FolderActivity.this,
                                "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("yunPanSearch", response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Gson gson = new Gson();
                        ClouddiskBean courseSearchBeen = gson.fromJson(response, ClouddiskBean.class);

                        List<ClouddiskBean.BodyBean> body = courseSearchBeen.getBody();

                        if (courseSearchBeen.getErrorCode().equals("suc")) {
                            // Rows are always appended, so a refresh depends on onRefresh having
                            // cleared the list first.
                            lists.addAll(body);
                            // An empty page means the end was reached, and the list only needs
                            // redrawing.
                            if (body.size() == 0) {
                                CustomToast.showToast(FolderActivity.this,
                                        "没有更多数据了");

                                clouddiskAdapter.notifyDataSetChanged();
                            } else {
                                // A new adapter is built over the same list and the click listener
                                // is attached again, instead of notifying the current adapter.
                                setAdapter();
                                // A 300dp offset from the top, converted to pixels for the scroll
                                // calls below.
                                int i = DensityUtil.dp2px(FolderActivity.this, 300);
                                if (body.size() == 10) {
                                    // After a full page, mIndex still holds the offset it was
                                    // requested with, which is the first new row, so that row is
                                    // scrolled into view.
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    // After a short page, mIndex becomes the total and the view
                                    // scrolls to the first new row. For example, with 10 rows
                                    // shown and 4 returned, lists has 14 rows and index is 10.
                                    mIndex = lists.size();
                                    int index=lists.size()-body.size();

                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }

                            }
                        } else {
                            // Any error code other than "suc" shows the server message and leaves
                            // the list as it was.
                            CustomToast.showToast(FolderActivity.this, courseSearchBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * Each item click branches on type: an empty type does nothing, "dir" opens the folder, and
     * any other type is handled as a file.
     */
    private void setAdapter() {
        clouddiskAdapter = new ClouddiskAdapter(this, lists);
        mCloudRv.setAdapter(clouddiskAdapter);
        clouddiskAdapter.setOnItemClickListener(new ClouddiskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                upFilePaths = upFilePathDao.loadAll();
                // Reset on every click, because an earlier tap may have cleared it.
                add=true;
                bodyBean = lists.get(position);
                if (!"".equals(bodyBean.getType())) {
                    if (!"dir".equals(bodyBean.getType()) ) {
                        for (int i = 0; i <upFilePaths.size() ; i++) {
                                // Records are matched on the server path, and the break below
                                // means only the first match is used.
                                if (bodyBean.getPath().equals(upFilePaths.get(i).getNETPath())) {
                                    add=false;
                                    //判断文件是否存在
                                    if (FileUtils.fileIsExists(upFilePaths.get(i).getSDPath())) {
                                        //获得文件
                                        File file = new File(upFilePaths.get(i).getSDPath());
                                        Log.e("sssssss0",upFilePaths.get(i).getSDPath());
                                        // swf files that exist locally only show a toast and are
                                        // not opened.
                                        if (bodyBean.getType().equals("swf")){
                                            CustomToast.showToast(FolderActivity.this, "手机不支持该文件格式");
                                            return;
                                        }
                                        //打开文件
                                        FileUtils.openFile(file, FolderActivity.this);
                                    } else {
                                        Log.e("sssssss1","ssssssssssss");
                                        // A record exists but the local file is gone, so the
                                        // dialog gets the recorded server path.
                                        CouldDownDialog couldDownDialog = new CouldDownDialog(FolderActivity.this, bodyBean, upFilePaths.get(i).getNETPath());
                                        couldDownDialog.show();
                                    }
                                    break;
                                }
                        }
                        // No record matched, so the dialog is given an empty path.
                        if (add==true){
                            Log.e("sssssss2","ssssssssssss");
                            CouldDownDialog couldDownDialog = new CouldDownDialog(FolderActivity.this, bodyBean, "");
                            couldDownDialog.show();
                        }
                    } else {


                        // The child screen reads its path the same way onCreate does: a Bundle
                        // under the extra "path" with the key "path".
                        Bundle bundle = new Bundle();
                        bundle.putString("path", bodyBean.getPath());
                        Log.e("path", bodyBean.getPath());
                        Intent intent = new Intent(FolderActivity.this, FolderActivity.class);
                        intent.putExtra("path", bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 设置初始化内容
     */
    private void initView() {
        // init() runs earlier in onCreate and sets layoutManager, so this guard returns and
        // prevents a second divider.
        if (layoutManager != null) {
            return;
        }
        layoutManager  = new LinearLayoutManager(this);
        mCloudRv.setLayoutManager(layoutManager);
        mCloudRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }

    /**
     * 对搜索输入框设置监听
     */
    private void setListernSerch() {

        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to Enter key-down, so the matching key-up does not start a second
                // search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String trim = mSearch.getText().toString().trim();
                    View view = getWindow().peekDecorView();
                    FolderActivity folderActivity = FolderActivity.this;
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the decor view's window token.
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (!trim.equals("") && trim != null) {
                        // A non-empty keyword is stored, and the refresh reloads from offset 0
                        // with it.
                        map.put("keyword", trim);
                        refreshLayout.startRefresh();
                    } else {
                        // An empty field drops the keyword without reloading. The change applies
                        // on the next refresh or load-more.
                        map.remove("keyword");
                    }
                }
                // Returning false lets the EditText go on handling the key itself.
                return false;
            }
        });
        mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint overlay is hidden while the field has focus. When focus leaves, it is
                // shown again only if the text is blank.
                if (hasFocus) {
                    mSearchHint.setVisibility(View.GONE);
                } else {
                    if (mSearch.getText().toString().trim().equals("") ||
                            mSearch.getText().toString().trim() == null) {
                        mSearchHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The rows and the offset are cleared before the request, so the response is
                // appended to an empty list fetched from start 0.
                lists.clear();
                clouddiskAdapter.notifyDataSetChanged();
                mIndex = 0;
                initNet();


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Continues from the rows already loaded, so a short or failed page is asked for again.
                mIndex = lists.size();
                initNet();

            }
        });
    }

    private void init() {
        final ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // The layout manager and divider are set up here, and the guard in initView depends on
        // this having run first.
        layoutManager = new LinearLayoutManager(this);
        mCloudRv.setLayoutManager(layoutManager);
        mCloudRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));

    }

    @OnClick({R.id.mBack})
    public void onClick() {
        // Closes this folder level and returns to whichever screen started it.
        finish();

    }
}
