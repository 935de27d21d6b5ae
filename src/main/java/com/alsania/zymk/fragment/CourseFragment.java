/*
 * Lists the courses the user has joined, loading them from the server ten at a time into a
 * pull-to-refresh RecyclerView. A pull-down refresh empties lists and requests from offset 0, and
 * load-more requests from the current list size. Both go through initNet, which posts the shared
 * parameter map and appends the parsed page to lists. Each successful page rebuilds CourseAdapter
 * over lists and scrolls to the new rows. Tapping a row opens CoursedetailsActivity with that
 * course's ids. visibleToUser, fed by setUserVisibleHint, decides whether the error and
 * end-of-data toasts appear.
 */
package com.alsania.zymk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.adapter.CourseAdapter;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.RecycleViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 已加入的课程列表
 */

public class CourseFragment extends Fragment {

    @BindView(R.id.mCourseRv)
    RecyclerView mCourseRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private HashMap<String, String> map;
    private LinearLayoutManager layoutManager;
    /**
     * All loaded courses in server order. The adapter and the item click both index into this list
     * by position.
     */
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<>();
    /**
     * Refresh resets this to 0, and a page shorter than 10 also moves it to lists.size() in
     * onResponse.
     */
    private int mIndex = 0;
    private boolean visibleToUser;


    /**
     * Keeps visibleToUser equal to the latest ViewPager hint, so the network callbacks only show
     * toasts while this page is on screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment, null);
        ButterKnife.bind(this, view);
        // init creates layoutManager, which onResponse later scrolls through, so init must run
        // before any response arrives.
        init();
        // initNet writes into this map on every request, so the map has to exist before the first
        // load.
        map = new HashMap<>();
        // No initNet call is made here. The first page is loaded by the onRefresh callback that
        // setListen registers.
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    /**
     * Each page installs a new adapter over the whole of lists instead of notifying the old one.
     * The caller then scrolls to the rows just added.
     */
    private void setAdapter() {
        CourseAdapter courseAdapter = new CourseAdapter(getActivity(), lists);
        mCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CourseSearchBeen.BodyBean bb = lists.get(position);
                Bundle bundle = new Bundle();
                // The ids are turned into strings with "" +. The bundle travels as the
                // "courseInfor" extra, so the receiving activity reads it as a Bundle.
                bundle.putString("courseId", "" + bb.getCourseId());
                bundle.putString("serialId", "" + bb.getSerialId());
                bundle.putString("state", "" + bb.getState());
                Intent i = new Intent(getActivity(), CoursedetailsActivity.class);
                i.putExtra("courseInfor", bundle);
                startActivity(i);
            }
        });
    }


    private void initNet() {
        // The same map is reused for every request. Each call overwrites all four keys, so no
        // values from the previous request remain.
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", "" + mIndex);
        map.put("count", "10");
        map.put("isJoined", "true");

        Log.e("sttring", Network.searchCourse + ":start=" + mIndex);
        OkHttpUtils
                .post()
                .url(Network.searchCourse)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The same path serves both refresh and load-more, so both animations are
                        // stopped whichever one started the request.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (visibleToUser) {

                            CustomToast.showToast(getActivity(), "网络错误");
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
                        // "suc" marks success. Any other code shows the server's msg, but only
                        // while the page is visible.
                        if (courseSearchBeen.getErrorCode().equals("suc")) {
                            // The page is appended first, so lists already includes it when the
                            // adapter is rebuilt and the scroll target is worked out.
                            lists.addAll(body);
                            // An empty page while visible only shows a toast. While hidden, an
                            // empty page falls through to the else branch, which rebuilds the
                            // adapter and scrolls to lists.size().
                            if (visibleToUser && body.size() == 0) {
                                CustomToast.showToast(getActivity(), "没有更多数据了");
                            } else {
                                setAdapter();
                                int i = DensityUtil.dp2px(getActivity(), 300);
                                // On a full page, mIndex still holds this page's start. For
                                // example, start 10 yields rows 10 to 19 and scrolls to row 10,
                                // 300dp from the top. On a short page, say 10 rows loaded and 4
                                // arriving, lists.size() becomes 14, mIndex becomes 14, and the
                                // scroll target is 14 - 4 = 10.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);

                                } else {
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }
                            }
                        } else {
                            if (visibleToUser) {
                                CustomToast.showToast(getActivity(), courseSearchBeen.getMsg());
                            }
                        }

                    }
                });
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh throws away every loaded row and restarts paging from offset 0.
                lists.clear();
                mIndex = 0;
                initNet();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayou) {
                // mIndex is the "start" offset sent to the server. Each load-more sets it to the
                // number of items already loaded.
                mIndex = lists.size();
                initNet();

            }
        });

    }

    private void init() {
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // Kept in a field because onResponse scrolls through it after each page.
        layoutManager = new LinearLayoutManager(getActivity());
        mCourseRv.setLayoutManager(layoutManager);
        mCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }
}
