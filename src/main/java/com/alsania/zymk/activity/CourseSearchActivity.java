/*
 * Searches courses and shows the results as a paged pull-to-refresh list, with a row of past
 * search keywords saved through a greenDAO DAO. The Enter key in the search box and the mCancel
 * button put the trimmed text into the shared request map, or remove the keyword when it is blank,
 * and then start a refresh. The refresh listener resets paging and calls initNet, and load-more
 * moves the start offset forward before calling it. initNet posts the map, appends the parsed page
 * to lists and rebuilds the adapter, so map, lists and mIndex are the state shared by the
 * listeners and the network callback. initView must run before any search, because it creates map.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alsania.zymk.adapter.SearchCourseAdapter;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.been.KeywordInfor;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.greendao.KeywordInforDao;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.MyViewGroup;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CourseSearchActivity extends AppCompatActivity {


    @BindView(R.id.activity_course_search)
    LinearLayout activityCourseSearch;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mCancel)
    TextView mCancel;
    @BindView(R.id.mSearchDet)
    ImageView mSearchDet;
    @BindView(R.id.mSearchHistory)
    MyViewGroup mSearchHistory;
    @BindView(R.id.mSerchRl)
    RelativeLayout mSerchRl;
    @BindView(R.id.mSerchLl)
    LinearLayout mSerchLl;
    @BindView(R.id.mSearchCourseRv)
    RecyclerView mSearchCourseRv;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Holds one CheckBox per saved keyword, in the same order as infors; each box's view id is its
     * index.
     */
    private CheckBox[] checkBoxs1;
    /**
     * In-memory copy of the saved keywords, kept in step with the DAO on insert and on deleteAll.
     */
    private List<KeywordInfor> infors;
    private KeywordInforDao keywordInforDao;
    private LinearLayoutManager layoutManager;
    private SearchCourseAdapter searchCourseAdapter;
    /**
     * Results from every page loaded so far; the adapter reads this same list, and a
     * pull-to-refresh empties it.
     */
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<>();
    // request parameters, including the search keyword
    private HashMap<String, String> map;
    /**
     * Start offset sent with the next request: 0 on refresh, the current result count on
     * load-more.
     */
    private int mIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        ButterKnife.bind(this);

        // Status bar tinting is applied only on KitKat and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        keywordInforDao = MyApplication.getInstances().getDaoSession().getKeywordInforDao();
        // Keywords are read from the database once, here; the history row is built from this
        // snapshot.
        infors = keywordInforDao.loadAll();
        Log.e("infors", "" + infors.size());

        // initView creates map and the layout manager, and it reads infors, so it runs after the
        // DAO load and before the listeners.
        initView();
        setAdapter();

        setListen();

        setListernSerch();
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the new request, so old
                // results are not shown with the new page.
                lists.clear();
                searchCourseAdapter.notifyDataSetChanged();
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Each load-more asks for the items after those already shown. For example, after
                // two full pages the request carries start=20.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void initNet() {
        // The token is read again on each request; count fixes the page size at 10, which
        // onResponse compares against.
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", mIndex+"");
        map.put("count", "10");


        // With no keyword the request is still sent, and the toast tells the user that all courses
        // are being searched.
        if(map.get("keyword")==null){
            CustomToast.showToast(this,"搜索条件为空，当前搜索是所有课程");
        }

        OkHttpUtils.post()
                .url(Network.searchCourse)
                .params(map)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both finish calls are made because the callback does not know whether a
                        // refresh or a load-more started it.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The network error toast appears only when nothing is on screen yet, so a
                        // failed load-more keeps the current list silently.
                        if (lists.size() == 0) {
                            CustomToast.showToast(CourseSearchActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("serrch", response.toString());
                        Gson gson = new Gson();
                        final CourseSearchBeen courseSearchBeen = gson.fromJson(response, CourseSearchBeen.class);
                        List<CourseSearchBeen.BodyBean> body = courseSearchBeen.getBody();
                        // The page is appended only when errorCode is "suc"; otherwise the
                        // server's msg is shown as a toast.
                        if (courseSearchBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);

                            // An empty page means the end of the results: a toast reports no more
                            // data and the list is only redrawn.
                            if (body.size() == 0) {
                                CustomToast.showToast(CourseSearchActivity.this, "没有更多数据了");
                                searchCourseAdapter.notifyDataSetChanged();
                            } else {
                                // A new adapter is created over the same lists, which also
                                // registers the item-click listener again; the scroll offset is
                                // 300dp converted to pixels.
                                setAdapter();
                                int i = DensityUtil.dp2px(CourseSearchActivity.this, 300);

                                // A full page of 10 scrolls to mIndex. For example, with 10 items
                                // shown, load-more sets mIndex to 10 and the view goes to position
                                // 10. After a short page, mIndex becomes the total and the view
                                // scrolls to the first new item: 20 shown plus 4 received gives 24
                                // items, index 20 and mIndex 24.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }

                            }
                        } else {
                            CustomToast.showToast(CourseSearchActivity.this, courseSearchBeen.getMsg());
                        }


                    }
                });
    }

    private void setAdapter() {
        searchCourseAdapter = new SearchCourseAdapter(CourseSearchActivity.this, lists);
        mSearchCourseRv.setAdapter(searchCourseAdapter);
        searchCourseAdapter.setOnItemClickListener(new SearchCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The clicked position indexes lists directly, because the adapter was built over
                // this same list.
                CourseSearchBeen.BodyBean bodyBean = lists.get(position);
                // Only courses marked accessible open the detail screen; the ids go as strings in
                // a Bundle stored under the extra "courseInfor".
                if (bodyBean.getAccessibly()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", "" + bodyBean.getCourseId());
                    bundle.putString("serialId", "" + bodyBean.getSerialId());
                    Log.e("courseId", "" + bodyBean.getCourseId());
                    Log.e("serialId", "" + bodyBean.getSerialId());
                    Intent intent = new Intent(CourseSearchActivity.this, CoursedetailsActivity.class);
                    intent.putExtra("courseInfor", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(CourseSearchActivity.this, "无权访问该课程");

                }
            }
        });
    }

    private void initView() {
        map= new HashMap<String, String>();
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);


        layoutManager = new LinearLayoutManager(CourseSearchActivity.this);
        mSearchCourseRv.setLayoutManager(layoutManager);
        mSearchCourseRv.addItemDecoration(new RecycleViewDivider(
                CourseSearchActivity.this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
        // The history section is shown only when at least one keyword is saved.
        if (infors.size() > 0) {
            mSerchRl.setVisibility(View.VISIBLE);
            mSerchLl.setVisibility(View.VISIBLE);


            checkBoxs1 = new CheckBox[infors.size()];
            for (int i = 0; i < infors.size(); i++) {
                final CheckBox checkBox = new CheckBox(CourseSearchActivity.this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                // A transparent button drawable hides the check mark, so each keyword looks like a
                // tag styled by the background and text selectors.
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                checkBox.setBackgroundResource(R.drawable.checkbg_selector);

                checkBoxs1[i] = checkBox;

                String CheckKeyword = infors.get(i).getKeyword();
                checkBoxs1[i].setText(CheckKeyword);
                checkBoxs1[i].setId(i);

                mSearchHistory.addView(checkBoxs1[i]);

                // Checking a keyword copies it into the search box and unchecking clears the box;
                // neither starts a search.
                checkBoxs1[i].setOnCheckedChangeListener(new CheckBox.
                        OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(
                            CompoundButton compoundButton, boolean b) {
                        if (b) {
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

    private void setListernSerch() {

        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 修改回车键功能
                // 先隐藏键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //执行搜索事件
                    String trim = mSearch.getText().toString().trim();

                    // peekDecorView supplies the window token needed to hide the soft keyboard.
                    View view = getWindow().peekDecorView();
                    //  去掉小键盘
                    InputMethodManager inputmanger =
                            (InputMethodManager) CourseSearchActivity.this.
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // A non-empty keyword is saved only if no saved keyword equals it, so repeated
                    // searches do not create duplicate rows.
                    if (trim != null && !trim.equals("")) {
                        KeywordInfor infor = new KeywordInfor(trim);
                        boolean add = true;
                        for (int i = 0; i < infors.size(); i++) {
                            if (trim.equals(infors.get(i).getKeyword())) {
                                add = false;
                            }
                        }
                        if(add){
                            keywordInforDao.insert(infor);
                            // The keyword joins infors, but no checkbox is added here; the
                            // checkboxes are built only in initView.
                            infors.add(infor);
                        }
                        map.put("keyword", trim);
                        // startRefresh runs the refresh listener from setListen, which clears the
                        // results and calls initNet with the updated map.
                        refreshLayout.startRefresh();
                    } else {
                        map.remove("keyword");
                        refreshLayout.startRefresh();
                    }

                }
                // Returning false lets the EditText go on handling the key after the search
                // starts.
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
            case R.id.mCancel:
                // mCancel searches with the same blank-versus-keyword rule as Enter but does not
                // save the keyword to history.
                String trim = mSearch.getText().toString().trim();
                if (trim != null && !trim.equals("")) {
                    map.put("keyword", trim);
                    refreshLayout.startRefresh();
                } else {
                    map.remove("keyword");
                    CustomToast.showToast(CourseSearchActivity.this,"搜索条件为空，当前搜索是全部课程");
                    refreshLayout.startRefresh();
                }
                break;
            case R.id.mSearchDet:
                Log.e("infors", "delet");
                // Clearing the history deletes every stored row, empties the in-memory list and
                // hides the history section.
                keywordInforDao.deleteAll();
                infors.clear();
                mSerchRl.setVisibility(View.GONE);
                mSerchLl.setVisibility(View.GONE);
                break;
        }
    }
}
