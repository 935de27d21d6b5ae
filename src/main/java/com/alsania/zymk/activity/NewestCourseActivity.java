/*
 * Shows a paged, pull-to-refresh list of courses for the category passed in the launching intent,
 * either the newest or the recommended list. onCreate binds the views, sets the title from the
 * category, configures the list and starts a refresh. The refresh and load-more callbacks set the
 * start offset and call initNet, which sends a GET with token, start, count and category. Each
 * successful non-empty page is appended to the shared lists field, a fresh adapter is attached,
 * and the view scrolls to the first newly added row. Tapping a row opens course details only when
 * that course is marked accessible.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.NewestCouseFragmentAdapter;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewestCourseActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mNewestCourseRv)
    RecyclerView mNewestCourseRv;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Rows shown in the list. The same instance is handed to every adapter created in setAdapter,
     * and its size becomes the next load-more offset.
     */
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private NewestCouseFragmentAdapter courseAdapter;
    /**
     * Reused request parameters. Each initNet call overwrites all four keys, so no value carries
     * over from one request into the next.
     */
    private HashMap<String, String> map;
    private String category;
    /**
     * Sent as the start parameter. After a full page it is also the row the list scrolls to.
     */
    private int mIndex = 0;//起始位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_course);
        ButterKnife.bind(this);
        // The status bar is tinted with the theme color only on KitKat and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        // The launching intent must carry a bundle extra named CourseCategory holding a string
        // under the same key; without either, this line or the equals call below throws a
        // NullPointerException. The value is sent unchanged as the category parameter.
        category = getIntent().getBundleExtra("CourseCategory").getString("CourseCategory");
        mBack.setVisibility(View.VISIBLE);
        // Any category other than "newest" gets the recommended-courses title.
        if (category.equals("newest")) {
            titleContent.setText("最新课程");
        } else {
            titleContent.setText("推荐课程");
        }
        initView();
        // The parameter map must exist before the first initNet call, which writes into it.
        map = new HashMap<>();

        refreshLayout.startRefresh();
        setListen();

    }

    private void setListen() {
        // Refresh empties the list and restarts at offset 0. Load-more sets the offset to the
        // number of rows already listed before requesting, so "start" names the first row of the
        // page being fetched.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Clearing first and notifying the current adapter keeps stale rows off screen
                // while the first page reloads.
                lists.clear();
                if (mNewestCourseRv.getAdapter() != null) {
                    mNewestCourseRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: with 20 rows already listed, the next request asks for start 20, count
                // 10.
                mIndex = lists.size();
                initNet();

            }
        });
    }

    private void initNet() {
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", mIndex + "");
        map.put("count", "10");
        map.put("category", category);
        Log.e("searchCourse", Network.searchCourse);
        // log the request parameters without the token
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("map", logMap.toString());
        OkHttpUtils.get().url(Network.searchCourse)
                .params(map)
                .build()
                .readTimeOut(50000)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both finish calls run on either outcome, so whichever indicator started
                        // the request stops spinning.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("kecheng", e.toString());
                        // A failing load-more keeps the rows already listed and shows no error;
                        // the network toast appears only when nothing is listed.
                        if (lists.size() == 0) {
                            CustomToast.showToast(NewestCourseActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("newest", response.toString());
                        Gson gson = new Gson();
                        CourseSearchBeen courseSearchBeen = gson.fromJson(response, CourseSearchBeen.class);
                        List<CourseSearchBeen.BodyBean> body = courseSearchBeen.getBody();
                        // Only errorCode "suc" counts as success. Any other code shows the
                        // server's msg and leaves the list unchanged.
                        if (courseSearchBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty page adds nothing and only shows the no-more-data toast,
                            // leaving the adapter and scroll position as they were.
                            if (body.size() == 0) {
                                CustomToast.showToast(NewestCourseActivity.this, "没有更多数据了");
                            } else {
                                // A new adapter is built over the same list for every non-empty
                                // page.
                                setAdapter();
                                int i = DensityUtil.dp2px(NewestCourseActivity.this, 300);
                                // Both branches scroll to the first row of the page just added,
                                // 300 dp from the top. Full page: with mIndex 20 and 10 rows back,
                                // row 20 is shown. Short page: with 23 rows after appending 3,
                                // mIndex becomes 23 and index is 23 - 3 = 20.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }

                            }
                        } else {
                            CustomToast.showToast(NewestCourseActivity.this, courseSearchBeen.getMsg());
                        }
                    }
                });
    }

    private void setAdapter() {
        courseAdapter = new NewestCouseFragmentAdapter(this, lists);
        mNewestCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new NewestCouseFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                CourseSearchBeen.BodyBean bodyBean = lists.get(position);
                if (bodyBean.getAccessibly()) {
                    // Course and serial ids travel as strings in a bundle under the courseInfor
                    // extra of the details screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", bodyBean.getCourseId() + "");
                    bundle.putString("serialId", bodyBean.getSerialId() + "");
                    Log.e("courseId", bodyBean.getCourseId() + "");
                    Log.e("serialId", bodyBean.getSerialId() + "");
                    Intent intent = new Intent(NewestCourseActivity.this, CoursedetailsActivity.class);
                    intent.putExtra("courseInfor", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(NewestCourseActivity.this, "无权访问该课程");
                }

            }
        });
    }

    private void initView() {

        final ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);


        layoutManager = new LinearLayoutManager(this);
        mNewestCourseRv.setLayoutManager(layoutManager);
        // Rows are separated by a divider drawn in the line color.
        mNewestCourseRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));

    }

    /**
     * Back closes this screen; the search icon opens the course search screen on top of it.
     */
    @OnClick({R.id.mBack, R.id.mTitleSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mTitleSearch:
                startActivity(new Intent(this, CourseSearchActivity.class));
                break;
        }
    }
}
