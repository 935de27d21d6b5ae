/*
 * Shows a paged list of courses from the searchCourse endpoint, sent with isChecking set to true
 * and ten items per request. Pull-to-refresh clears the list and restarts from offset zero.
 * Load-more requests from the current list size. Both go through initNet, whose callback appends
 * the page, rebuilds the adapter and scrolls to the first new row. The list, the offset and the
 * reused parameter map are shared between the refresh listener and the network callback, and the
 * visibility flag decides whether toasts appear.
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
import com.alsania.zymk.adapter.CoursePendingAdapter;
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

public class CoursesPendingFragment extends Fragment {
    @BindView(R.id.mRealtCourseRv)
    RecyclerView mRealtCourseRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<>();
    /**
     * Created in onCreateView and reused for every request; each call overwrites the same four
     * keys, so no value from an earlier request is sent again.
     */
    private HashMap<String, String> map;
    /**
     * Offset sent as "start". onLoadMore sets it to lists.size() before each request. After a page shorter than
     * 10, onResponse sets it to lists.size().
     */
    private int mIndex = 0;
    /**
     * Mirrors the pager's visibility hint and only decides whether error and end-of-data toasts
     * are shown, so a hidden page fails without a message.
     */
    private boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches store the incoming value, so the field always equals the latest hint.
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.realtime_course, null);

        ButterKnife.bind(this, view);
        // init runs first because it creates layoutManager, which the response callback scrolls;
        // map is also created before the first refresh can reach initNet.
        init();
        map = new HashMap<>();
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    private void setAdapter() {
        // A new adapter is built over the same lists on every successful page, and the click
        // listener indexes into lists, so a clicked position matches the row the adapter shows.
        CoursePendingAdapter adapter = new CoursePendingAdapter(getActivity(), lists);
        mRealtCourseRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CoursePendingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CourseSearchBeen.BodyBean bodyBean = lists.get(position);
                Bundle bundle = new Bundle();
                // Numeric ids become strings by concatenation with an empty string; the detail
                // activity gets all three values nested in one Bundle under the "courseInfor"
                // extra.
                bundle.putString("courseId", "" + bodyBean.getCourseId());
                bundle.putString("serialId", "" + bodyBean.getSerialId());
                bundle.putString("state", bodyBean.getState());
                Intent intent = new Intent(getActivity(), CoursedetailsActivity.class);
                intent.putExtra("courseInfor", bundle);
                startActivity(intent);
            }
        });
    }

    private void initNet() {
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", mIndex + "");
        map.put("count", "10");
        map.put("isChecking", "true");
        Log.e("sttring", Network.searchCourse + ":start=" + mIndex);
        OkHttpUtils.post().url(Network.searchCourse).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are finished because the same request serves refresh and
                // load-more, and the callback cannot tell which one started it.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (visibleToUser && getActivity() != null)
                    CustomToast.showToast(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Stops if the fragment was detached while the request was in flight, since toasts
                // and the dp conversion below need the activity.
                if (getActivity() == null) {
                    return;
                }
                Log.e("newest", response.toString());
                Gson gson = new Gson();
                CourseSearchBeen courseSearchBeen = gson.fromJson(response, CourseSearchBeen.class);
                List<CourseSearchBeen.BodyBean> body = courseSearchBeen.getBody();
                // Rows are added only when errorCode is "suc"; any other code shows the server
                // message (when visible) and leaves the list unchanged.
                if (courseSearchBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // An empty page while visible ends with a toast and no scroll; an empty page
                    // while hidden still falls into the else branch and rebuilds the adapter.
                    if (visibleToUser && body.size() == 0) {
                        CustomToast.showToast(getActivity(), "没有更多数据了");
                    } else {
                        setAdapter();
                        int i = DensityUtil.dp2px(getActivity(), 300);
                        // Both branches scroll to the first row of the new page, 300dp below the
                        // top. Example: with 10 rows held, load-more sets mIndex to 10; a full
                        // page gives 20 rows and scrolls to 10, while a page of 4 gives 14 rows,
                        // sets mIndex to 14 and scrolls to 14 - 4 = 10.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, i);
                        } else {
                            mIndex = lists.size();
                            int index = lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(index, i);
                        }
                    }
                } else {
                    if (visibleToUser)
                        CustomToast.showToast(getActivity(), courseSearchBeen.getMsg());
                }
            }
        });
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps the adapter from showing rows
                // that are about to be replaced; mIndex resets so the first page starts at offset
                // 0.
                lists.clear();
                if (mRealtCourseRv.getAdapter() != null) {
                    mRealtCourseRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The offset equals the rows already held, so each load-more asks for the next
                // ten.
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
        // Kept in a field because the response callback positions rows through it.
        layoutManager = new LinearLayoutManager(getActivity());
        mRealtCourseRv.setLayoutManager(layoutManager);
        mRealtCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }

}
