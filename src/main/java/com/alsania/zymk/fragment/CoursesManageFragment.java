/*
 * Lists exercise sets awaiting correction, paged ten at a time from Network.correctList into a
 * pull-to-refresh RecyclerView, and opens MarkingActivity for the tapped item. The refresh
 * layout's listener drives loading: refresh clears lists and requests from offset 0, and load-more
 * requests from the current list size. Both go through initNet, using the shared parameter map
 * built in init. A successful response appends its page to lists, rebuilds CourseManageAdapter and
 * scrolls to the first new row. Both callbacks stop the refresh animations first and check that
 * the fragment is still attached before they use the activity.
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
import com.alsania.zymk.activity.MarkingActivity;
import com.alsania.zymk.adapter.CourseManageAdapter;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.TeacherExerciseBeen;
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
 * 作业管理
 */

public class CoursesManageFragment extends Fragment {

    @BindView(R.id.mCourseRv)
    RecyclerView mCourseRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Request parameters, created in init and rewritten on each initNet call.
     */
    private HashMap<String, String> map;
    /**
     * The offset sent as "start". It is 0 after a refresh and lists.size() before a load-more, and
     * it moves to lists.size() after a page shorter than 10.
     */
    private int mIndex = 0;
    private boolean visibleToUser;
    /**
     * Every loaded exercise set in server order. Item clicks read from it by adapter position.
     */
    private ArrayList<TeacherExerciseBeen.BodyBean> lists = new ArrayList<>();

    /**
     * Mirrors the latest ViewPager hint. initNet's callbacks use it to decide whether toasts are
     * shown.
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
        // init must come first because it creates the parameter map and the layout manager that
        // the load path relies on.
        init();
        // The first page is loaded by onRefresh in setListen, not by a direct initNet call here.
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                lists.clear();
                // After lists is cleared, the current adapter is asked to redraw. getAdapter() is
                // null until the first successful page sets one, hence the check.
                if (mCourseRv.getAdapter() != null) {
                    mCourseRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayou) {
                mIndex = lists.size();
                initNet();

            }
        });

    }

    private void initNet() {
        map.put("token", LoginData.getInstance().getToken());
        // Only token and start change between calls. The page size stays at 10, which matches the
        // body.size() == 10 test in onResponse.
        map.put("start", "" + mIndex);
        map.put("count ", "10");

        OkHttpUtils.post()
                .url(Network.correctList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("exerciseListerr", e.toString());
                        // Both animations are ended whichever action started the request. The
                        // toast is skipped if the page is hidden or the fragment is detached.
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        if (visibleToUser && getActivity() != null) {
                            CustomToast.showToast(getActivity(), "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("exerciseList", response.toString());
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefreshing();
                        // A detached fragment ignores the response. getActivity() is needed for
                        // the toasts, the dp conversion and the new adapter.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        TeacherExerciseBeen teacherExerciseBeen = gson.fromJson(response, TeacherExerciseBeen.class);
                        List<TeacherExerciseBeen.BodyBean> body = teacherExerciseBeen.getBody();
                        // "suc" means success. Any other code shows the server's msg, but only
                        // while visible.
                        if (teacherExerciseBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty page while visible only shows a toast. While hidden, it
                            // falls through and rebuilds the adapter, scrolling to lists.size().
                            if (visibleToUser && body.size() == 0) {
                                CustomToast.showToast(getActivity(), "没有更多数据了");
                            } else {
                                setAdapter();
                                int i = DensityUtil.dp2px(getActivity(), 400);
                                // A refresh that returns 10 rows leaves mIndex at 0 and scrolls to
                                // row 0, 400dp from the top. A load-more from 10 that returns 3
                                // rows makes lists 13, sets mIndex to 13, and scrolls to 13 - 3 =
                                // 10, the first new row.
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
                                CustomToast.showToast(getActivity(), teacherExerciseBeen.getMsg());
                            }
                        }
                    }
                });

    }

    private void setAdapter() {
        // A new adapter over lists replaces the old one on every page. The click listener reads
        // lists by position, so rows and list entries line up.
        final CourseManageAdapter courseAdapter = new CourseManageAdapter(getActivity(), lists);
        mCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new CourseManageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped item's ids and course name go into one bundle, passed under the extra
                // "correctedSetId". getCourse() must not be null for the tapped item.
                int correctedSetId = lists.get(position).getCorrectedSetId();
                Log.e("cccccccccc", "" + correctedSetId);
                Bundle bundle = new Bundle();
                bundle.putString("correctedSetId", correctedSetId + "");
                bundle.putString("courseId", lists.get(position).getCourse().getCourseId() + "");
                bundle.putString("serialId", lists.get(position).getCourse().getSerialId() + "");
                bundle.putString("title", lists.get(position).getCourse().getName());
                Log.e("title", lists.get(position).getCourse().getName());
                Intent intent = new Intent(getActivity(), MarkingActivity.class);
                intent.putExtra("correctedSetId", bundle);
                startActivity(intent);
            }
        });
    }

    private void init() {
        // Created here because init runs in onCreateView before setListen registers the listener,
        // so every initNet call finds the map ready.
        map = new HashMap<>();

        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // Stored in a field so that onResponse can scroll to the first new row of each page.
        layoutManager = new LinearLayoutManager(getActivity());
        mCourseRv.setLayoutManager(layoutManager);
        mCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));

    }
}
