/*
 * Shows the user's collected courses in a pull-to-refresh list that loads them from the course
 * search endpoint ten at a time. onCreateView binds the views, sets up the refresh header and list
 * in init, creates the request map and starts a refresh. setListen sends pull-down to a
 * reset-and-reload and pull-up to a next-page load, and both go through initNet. initNet posts the
 * token, offset and page size, appends each successful page to lists, rebuilds the adapter over
 * that list and scrolls to the start of the new rows. The visibleToUser flag, kept by
 * setUserVisibleHint, gates the toasts raised by the network callbacks.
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
import com.alsania.zymk.adapter.FollowCouseFragmentAdapter;
import com.alsania.zymk.been.CourseSearchBeen;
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

public class FollowCouseFragment extends Fragment {
    @BindView(R.id.mCourseRv)
    RecyclerView mCourseRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Rows of every page loaded since the last pull-down refresh; the adapter and the click
     * handler both index into this same list, so their positions match.
     */
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<>();
    /**
     * Offset sent as the start parameter; it is reset to 0 on refresh and set to lists.size()
     * before a load-more.
     */
    private int mIndex = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Set from setUserVisibleHint; the response and error callbacks show toasts only while this is
     * true.
     */
    private boolean visibleToUser;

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
        init();
        // initNet writes into this map, so it must exist before any request is made.
        map = new HashMap<>();
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    private void setAdapter() {
        FollowCouseFragmentAdapter courseAdapter = new FollowCouseFragmentAdapter(getActivity(), lists);
        mCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new FollowCouseFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes lists directly, which holds because the adapter was built
                // over this same list.
                CourseSearchBeen.BodyBean bodyBean = lists.get(position);
                if (bodyBean.getAccessibly()){
                    Bundle bundle = new Bundle();
                    // Ids and state are turned into strings by concatenation and passed in a
                    // nested bundle under the courseInfor extra.
                    bundle.putString("courseId", bodyBean.getCourseId() + "");
                    bundle.putString("serialId", bodyBean.getSerialId() + "");
                    bundle.putString("state", bodyBean.getState() + "");
                    Intent intent = new Intent(getActivity(), CoursedetailsActivity.class);
                    intent.putExtra("courseInfor", bundle);
                    startActivity(intent);
                }else{
                    // Rows without the accessibly flag open nothing and show a toast instead.
                    CustomToast.showToast(getActivity(),"无权访问该课程");
                }

            }
        });

    }

    private HashMap<String, String> map;

    private void initNet() {
        // The token comes from the Infor shared preferences; the same map is reused, so each call
        // overwrites the previous values of these keys.
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        map.put("token", token);
        map.put("start", mIndex + "");
        // Page size; the response handler compares the returned size against 10 to tell a full
        // page from a final, shorter one.
        map.put("count", "10");
        map.put("isCollected", "true");
        OkHttpUtils.post().url(Network.searchCourse)
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are stopped because the same method serves pull-down and
                // pull-up, and either may have started this request.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (visibleToUser && getActivity() != null) {
                    CustomToast.showToast(getActivity(), "网络错误");

                }
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // A response that arrives after the fragment has lost its activity is dropped once
                // the indicators are stopped.
                if (getActivity() == null) {
                    return;
                }
                Log.e("newest", response.toString());
                Gson gson = new Gson();
                CourseSearchBeen courseSearchBeen = gson.fromJson(response, CourseSearchBeen.class);
                List<CourseSearchBeen.BodyBean> body = courseSearchBeen.getBody();
                // Any error code other than suc leaves lists unchanged and, when visible, shows
                // the server's message.
                if (courseSearchBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // An empty page while visible only toasts and rebuilds the adapter; an empty
                    // page while hidden falls through to the scroll branch.
                    if (body.size() == 0 && visibleToUser) {
                        CustomToast.showToast(getActivity(), "没有更多关注课程了");
                        setAdapter();
                    } else {
                        setAdapter();
                        // scroll so that the newly loaded page stays in view
                        int i = DensityUtil.dp2px(getActivity(), 300f);
                        // Full page: with 20 rows loaded and 10 returned, mIndex is 20 and lists
                        // holds 30, so row 20, the first new one, is scrolled into place.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, i);
                        } else {
                            // Short page: after 20 rows, 4 more give a list of 24, so mIndex
                            // becomes 24 and the scroll targets row 24 - 4 = 20.
                            mIndex = lists.size();
                            int i1 = lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(i1, i);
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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps the shown list in step with the
                // now empty lists while the reload is pending.
                lists.clear();
                if (mCourseRv.getAdapter() != null) {
                    mCourseRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The next page starts right after the rows already loaded.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void init() {
        // The refresh header is a progress spinner tinted with the theme and refresh colours; the
        // layout uses floating refresh and shows no overscroll refresh.
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);

        // Kept in a field because initNet scrolls through it after each page.
        layoutManager = new LinearLayoutManager(getActivity());
        mCourseRv.setLayoutManager(layoutManager);
        mCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                16, getResources().getColor(R.color.line)));
    }
}
