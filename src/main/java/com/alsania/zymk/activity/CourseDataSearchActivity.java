/*
 * Shows a searchable, paged list of course files. The search box, saved keyword chips and a
 * right-side filter popup all write into the shared `map` of request parameters. Each search then
 * calls refreshLayout.startRefresh(), whose refresh listener empties `lists`, resets mIndex and
 * calls initNet. initNet posts `map` with token, start and count, appends each returned page to
 * `lists` and re-attaches the adapter, whose item clicks open a video or a document screen.
 * Keywords entered with Enter are saved through the DAO once each, and initView must run before
 * any request because it creates `map`.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.alsania.zymk.adapter.DataSearchAdapter;
import com.alsania.zymk.adapter.FilterAdapter;
import com.alsania.zymk.been.DataKeyword;
import com.alsania.zymk.been.FilterBeen;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.greendao.DataKeywordDao;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.MyViewGroup;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资料搜索界面
 * <p>
 * 1.抽屉的隐藏，2.抽屉的显示，3.搜索框的监听，4.动态添加快捷搜索词
 */

public class CourseDataSearchActivity extends AppCompatActivity {


    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mCancel)
    TextView mCancel;
    @BindView(R.id.mDataSearchRV)
    RecyclerView mDataSearchRV;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mSearchHistory)
    MyViewGroup mSearchHistory;
    @BindView(R.id.mSerchLl)
    LinearLayout mSerchLl;
    @BindView(R.id.mSearchDet)
    ImageView mSearchDet;
    @BindView(R.id.mSerchRl)
    RelativeLayout mSerchRl;
    /**
     * Rebuilt on every successful filter reply and kept so the confirm button can dismiss it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filter groups from the latest filter reply, handed to FilterAdapter when the popup is built.
     */
    private List<FilterBeen.BodyBean> body;
    /**
     * Row offset sent as "start": set to 0 on refresh and to lists.size() on load-more.
     */
    private int mIndex = 0;
    private DataSearchAdapter dataSearchAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Every row loaded so far; the adapter shows this same list, refresh empties it and each page
     * is appended.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists = new ArrayList<>();
    /**
     * JSON text of the last confirmed filter selection.
     */
    private String conditions;
    /**
     * Request parameters reused across requests: "keyword" and "conditions" stay until removed,
     * while token, start and count are overwritten on each call.
     */
    private HashMap<String, String> map;
    private DataKeywordDao dataKeywordDao;
    /**
     * In-memory copy of the saved keywords, used for the history chips and for duplicate checks.
     */
    private List<DataKeyword> dataKeywords;
    /**
     * One chip per saved keyword present at creation; each chip's id is its index.
     */
    private CheckBox[] checkBoxs1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_data_search);
        ButterKnife.bind(this);
        // The status bar is tinted only on KitKat and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(CourseDataSearchActivity.this, getResources().getColor(R.color.theme));
        }
        mCancel.setText("搜索");
        // History must be loaded before initView, which builds the chips from it.
        dataKeywordDao = MyApplication.getInstances().getDaoSession().getDataKeywordDao();
        dataKeywords = dataKeywordDao.loadAll();
        initView();//初始化布局
        setAdapter();//设置加载器
        setListen();//提供数据
        setListernSerch();
        // The filter options are fetched again on every tap, and the popup opens only when the
        // reply arrives.
        findViewById(R.id.mScreen).setOnClickListener(v -> initConditions());
    }


    /**
     * popupwindow上的条件
     */
    private void initConditions() {
        // Posts with no parameters; a failure only shows a toast and opens no popup.
        OkHttpUtils.post()
                .url(Network.filterFile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("filterFile", e.toString());
                        CustomToast.showToast(CourseDataSearchActivity.this, "网络错误，暂时没有筛选数据");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("filterFile", response.toString());
                        Gson gson = new Gson();
                        FilterBeen filterBeen = gson.fromJson(response, FilterBeen.class);
                        body = filterBeen.getBody();
                        // A screen left before the reply has no window to show the popup on.
                        if (!isFinishing()) {
                            popupwindow();
                        }
                    }
                });
    }

    /**
     * 刷新加载
     */
    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override

            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Rows are cleared and the view notified before the request, so old results vanish
                // at once and the new page is fetched from start=0.
                lists.clear();
                if (mDataSearchRV.getAdapter() != null) {
                    mDataSearchRV.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A load-more starts right after the rows already loaded.
                mIndex = lists.size();
                initNet();
            }

        });

    }

    /**
     * 网络请求
     */
    private void initNet() {
        // Reads the token from the "Infor" preferences; it is sent as an empty string when none is
        // stored.
        SharedPreferences preferences = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        map.put("token", token);
        map.put("start", "" + mIndex);
        // Page size; onResponse compares the page length with 10 to tell a full page from the last
        // one.
        map.put("count", "10");
        // Only a warning: the request is still sent with no keyword or conditions.
        if (map.get("keyword") == null && map.get("conditions") == null) {
            CustomToast.showToast(this, "搜索条件为空，当前搜索是所有课程");
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(Network.fileSearch)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("file", e.toString());
                        // Both finish calls are made, because the same callback serves refresh and
                        // load-more.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The network error toast appears only when no rows are shown at all.
                        if (lists.size() == 0) {
                            CustomToast.showToast(CourseDataSearchActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("file", response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Gson gson = new Gson();
                        FindFilesBeen findFilesBeen = gson.fromJson(response, FindFilesBeen.class);
                        List<FindFilesBeen.BodyBean> body = findFilesBeen.getBody();
                        // Only errorCode "suc" adds rows; otherwise the server's msg is shown and
                        // `lists` is left as it was.
                        if (findFilesBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty page adds nothing; the notify still matters after a
                            // refresh, where it shows the now-empty list.
                            if (body.size() == 0) {
                                CustomToast.showToast(CourseDataSearchActivity.this, "没有更多数据了");
                                dataSearchAdapter.notifyDataSetChanged();
                            } else {
                                // A new adapter is attached over the same `lists` for each
                                // non-empty page, then the list scrolls to the first new row,
                                // 300dp down from the top.
                                setAdapter();
                                int i = DensityUtil.dp2px(CourseDataSearchActivity.this, 300);
                                // Full page: with mIndex 10 and lists grown to 20, the list
                                // scrolls to row 10. Short page: if lists had 20 rows and 4
                                // arrive, mIndex becomes 24 and index = 24 - 4 = 20.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }
                            }
                        } else {
                            CustomToast.showToast(CourseDataSearchActivity.this, findFilesBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Created here so that every later initNet and click handler has a map to write into.
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(this);
        mDataSearchRV.setLayoutManager(layoutManager);
        mDataSearchRV.addItemDecoration(new RecycleViewDivider(
                CourseDataSearchActivity.this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
        // The history area is shown only when keywords are saved.
        if (dataKeywords.size() > 0) {
            mSerchRl.setVisibility(View.VISIBLE);
            mSerchLl.setVisibility(View.VISIBLE);
            checkBoxs1 = new CheckBox[dataKeywords.size()];
            for (int i = 0; i < dataKeywords.size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                // A transparent drawable removes the check mark, so the chip's look comes only
                // from the text and background selectors.
                checkBox.setButtonDrawable(new ColorDrawable(0));
                checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                checkBoxs1[i] = checkBox;
                final String CheckKeyword = dataKeywords.get(i).getKeyWord();
                checkBoxs1[i].setText(CheckKeyword);
                checkBoxs1[i].setId(i);
                mSearchHistory.addView(checkBoxs1[i]);
                // Checking a chip copies its keyword into the search box and unchecking empties
                // it; no search starts. With several chips checked, the most recent change decides
                // the text.
                checkBoxs1[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            mSearch.setText(CheckKeyword);
                        } else {
                            mSearch.setText("");
                        }
                    }
                });
            }
        } else {
            mSerchRl.setVisibility(View.GONE);
            mSerchLl.setVisibility(View.GONE);
        }
    }

    /**
     * 动态加载
     */
    private void setAdapter() {
        // Replaced on every call; the click listener reads `lists` by position, so positions
        // follow the shared list.
        dataSearchAdapter = new DataSearchAdapter(this, lists);
        mDataSearchRV.setAdapter(dataSearchAdapter);
        dataSearchAdapter.setOnItemClickListener(new DataSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FindFilesBeen.BodyBean bodyBean = lists.get(position);
                // Rows without access only show a toast.
                if (bodyBean.getAccessibly()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file", bodyBean);
                    // The video category or an mp3 type opens VideoDetailsActivity, and anything
                    // else opens PdfPttActivity. The row travels as a Serializable under "file"
                    // inside a bundle that is also put under "file".
                    if (lists.get(position).getCategory().equals("video")) {
                        Intent intent = new Intent(CourseDataSearchActivity.this, VideoDetailsActivity.class);
                        intent.putExtra("file", bundle);
                        startActivity(intent);
                    } else {
                        if (lists.get(position).getType().equals("mp3")) {
                            Intent intent = new Intent(CourseDataSearchActivity.this, VideoDetailsActivity.class);
                            intent.putExtra("file", bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CourseDataSearchActivity.this, PdfPttActivity.class);
                            intent.putExtra("file", bundle);
                            startActivity(intent);
                        }
                    }
                } else {
                    CustomToast.showToast(CourseDataSearchActivity.this, "无权访问该资料");
                }
            }
        });
    }


    /**
     * 搜索栏按回车键搜索
     */
    private void setListernSerch() {
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-down; returning false lets the key event continue to
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String trim = mSearch.getText().toString().trim();
                    View view = getWindow().peekDecorView();
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(CourseDataSearchActivity.this.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the search starts.
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (trim != null && !trim.equals("")) {
                        // A keyword is saved only if it is not already in dataKeywords, the list
                        // loaded in onCreate and kept current by each insert and delete.
                        boolean add = true;
                        DataKeyword dataKeyword = new DataKeyword(trim);
                        // Scans the whole list; any match turns add off.
                        for (int i = 0; i < dataKeywords.size(); i++) {
                            if (!trim.equals(dataKeywords.get(i).getKeyWord())) {
                            } else {
                                add = false;
                            }
                        }
                        if (add) {
                            dataKeywordDao.insert(dataKeyword);
                            // The new keyword is tracked in memory, but no chip is added until the
                            // screen is created again.
                            dataKeywords.add(dataKeyword);
                        }
                        map.put("keyword", trim);
                        refreshLayout.startRefresh();

                    } else {
                        // Blank text drops the keyword, so the search uses only conditions, if
                        // any.
                        map.remove("keyword");
                        refreshLayout.startRefresh();

                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.mBack, R.id.mCancel, R.id.mSearchDet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            // Same search as Enter, but nothing is saved to history and the keyboard is left open.
            case R.id.mCancel:
                String trim = mSearch.getText().toString().trim();
                if (trim != null && !trim.equals("")) {
                    map.put("keyword", trim);
                    refreshLayout.startRefresh();
                } else {
                    map.remove("keyword");
                    CustomToast.showToast(this, "搜索条件为空，当前搜索是全部资料");
                    refreshLayout.startRefresh();
                }
                break;
            case R.id.mSearchDet:
                // Clears the stored keywords and the in-memory list, then hides the history area;
                // the chips stay inside it, only hidden.
                dataKeywordDao.deleteAll();
                dataKeywords.clear();
                mSerchRl.setVisibility(View.GONE);
                mSerchLl.setVisibility(View.GONE);
                break;
        }
    }


    /***
     * 抽屉形状
     */
    private void popupwindow() {
        // Fresh objects for each popup: FilterAdapter fills them with the chosen conditions, and
        // the confirm button reads jsonObject, so earlier selections do not carry into the next
        // popup.
        final JSONObject jsonObject = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        View popupView = getLayoutInflater().inflate(R.layout.screen_listview, null);
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // Three quarters of the screen width, e.g. 1080 / 4 * 3 = 810 px, at full height.
        mPopupWindow = new PopupWindow(popupView, width / 4 * 3, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //点击外部消失
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        //设置背景，popupwindow需要有背景才能让点击外部消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationRight);
        // Anchored to the right edge of the activity window.
        mPopupWindow.showAtLocation(mCancel, Gravity.RIGHT, 0, 0);
        // The activity is dimmed to half opacity while the popup is open; the dismiss listener
        // restores it.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new popupwindowdismisslistener());
        RecyclerView mScreenRv = popupView.findViewById(R.id.mScreenRv);
        //修改recyclerView的宽度是屏幕的四分之三
        ViewGroup.LayoutParams layoutParams = mScreenRv.getLayoutParams();
        layoutParams.width = width / 4 * 3;
        mScreenRv.setLayoutParams(layoutParams);
        final TextView mSure = popupView.findViewById(R.id.mSure);
        // The reset view is handed to FilterAdapter; no click listener is set on it here.
        final TextView mReset = popupView.findViewById(R.id.mReset);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mScreenRv.setLayoutManager(linearLayoutManager);
        FilterAdapter filterAdapter = new FilterAdapter(this, body, mReset, jsonArray, jsonObject);
        mScreenRv.setAdapter(filterAdapter);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditions = jsonObject.toString();
                Log.e("jsonArray", jsonObject.toString());
                // An empty object "{}" means nothing is selected, so "conditions" is dropped from
                // the request.
                if (jsonObject.toString().equals("{}") || jsonObject == null) {
                    map.remove("conditions");
                } else {
                    map.put("conditions", conditions);
                }

                // The current search text is applied as well, so keyword and filter go out
                // together.
                String trim = mSearch.getText().toString().trim();
                if (trim != null && !trim.equals("")) {
                    map.put("keyword", trim);
                } else {
                    map.remove("keyword");
                }
                // Starts the search before closing the popup; the dismiss listener then restores
                // full opacity.
                refreshLayout.startRefresh();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置外面颜色渐变
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity however the popup closes: outside tap, back key or confirm.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // popupWindow隐藏时恢复屏幕正常透明度
            backgroundAlpha(1.0f);
        }
    }

}
