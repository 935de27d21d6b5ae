/*
 * Shows realtime courses in a paged list with pull-to-refresh and load-more. onCreateView binds
 * the views, sets up the refresh header and list layout, starts a refresh and registers the
 * refresh listener. Each refresh or load-more sets the row offset mIndex and calls initNet, which
 * POSTs the stored token with start and count to the course search endpoint. On success the rows
 * are appended to lists, a new adapter is set over that list, and the view scrolls to the first
 * row of the new page. A tapped row opens the classroom screen with that row's details, and
 * visibleToUser, set by the pager, decides whether the empty-result and network-error toasts are
 * shown.
 */
package com.alsania.zymk.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.alsania.zymk.activity.RealtimeClassroomActivity;
import com.alsania.zymk.adapter.RealtimeCourseAdapter;
import com.alsania.zymk.been.RealtimeCourseBeen;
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

public class RealtimeCourseFagment extends Fragment{
    @BindView(R.id.mRealtCourseRv)
    RecyclerView mRealtCourseRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Row offset sent as start: reset to 0 on refresh, set to the row count on load-more and after
     * a short page.
     */
    private int mIndex = 0;
    /**
     * Rows loaded so far across pages. Refresh clears it, each successful response appends to it,
     * and the click handler indexes it by the tapped position.
     */
    private ArrayList<RealtimeCourseBeen.BodyBean> lists = new ArrayList<>();
    private HashMap<String,String> map;
    /**
     * True while this page is the one shown in the pager. When false, the empty-result and
     * network-error toasts in initNet's callbacks are skipped.
     */
    private boolean visibleToUser;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            this.visibleToUser=isVisibleToUser;
        }else{
            this.visibleToUser=isVisibleToUser;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.realtime_course,null);
        // Binding must come before init, which configures the bound refresh layout and list.
        ButterKnife.bind(this,view);
        init();
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    /**
     * Builds a new adapter over lists after each successful page and attaches the click handler,
     * replacing the list's previous adapter.
     */
    private void setAdapter() {
        RealtimeCourseAdapter realtimeCourseAdapter = new RealtimeCourseAdapter(getActivity(),lists);
        mRealtCourseRv.setAdapter(realtimeCourseAdapter);
        realtimeCourseAdapter.setOnItemClickListener(new RealtimeCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Copies fields of the tapped row into string extras for the classroom screen,
                // turning the numeric course id into text by string concatenation.
                Bundle bundle = new Bundle();
                bundle.putString("rtCourseId",lists.get(position).getRtCourseId()+"");
                bundle.putString("learningAsk",lists.get(position).getLearningAsk());
                bundle.putString("examRule",lists.get(position).getExamRule());
                bundle.putString("realName",lists.get(position).getTeachers().getRealName());
                bundle.putString("examRule",lists.get(position).getExamRule());
                bundle.putString("cover",lists.get(position).getCourseBase().getCover());
                bundle.putString("name",lists.get(position).getCourseBase().getName());
                Intent intent = new Intent(getActivity(),RealtimeClassroomActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initNet() {
        SharedPreferences share = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE);
        String token = share.getString("token", "");
        map.put("token",token);
        // start is the row offset and count the page size. count must match the full-page size of
        // 10 checked in onResponse.
        map.put("start", mIndex + "");
        map.put("count","10");
        // the token stays out of the log
        Log.e("map", Network.rtCourseSearch + "start=" + map.get("start") + ", count=" + map.get("count"));
        OkHttpUtils.post().url(Network.rtCourseSearch).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both spinners are stopped on any outcome, since the callback does not know
                // whether a refresh or a load-more started the request.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Log.e("rtCourseSearch",e.toString());
                if (visibleToUser && getActivity() != null) {
                    CustomToast.showToast(getActivity(), "网络错误");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Once detached there is no activity for toasts or the adapter, so the response is
                // dropped after the spinners stop.
                if (getActivity() == null) {
                    return;
                }
                Log.e("rtCourseSearch",response.toString());
                Gson gson = new Gson();
                RealtimeCourseBeen exercisesBeen = gson.fromJson(response, RealtimeCourseBeen.class);
                List<RealtimeCourseBeen.BodyBean> body = exercisesBeen.getBody();
                // Rows are appended before the checks, so the size tests below see the combined
                // list.
                if (exercisesBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // Empty results toast only while visible. When the page is hidden they fall
                    // through to the else branch, and an adapter is still set.
                    if (lists.size() == 0 && visibleToUser) {
                        CustomToast.showToast(getActivity(), "没有更多数据了");
                    } else if (lists.size() > 0 && body.size() == 0 && visibleToUser){
                        CustomToast.showToast(getActivity(),"没有更多数据了");
                    } else{
                            setAdapter();
                        // 300 dp in pixels, passed as the target row's distance from the list's
                        // top edge.
                        int dp2px = DensityUtil.dp2px(getActivity(), 300);
                        // A full page of 10 keeps mIndex and scrolls to that page's first row, so
                        // a refresh that returns 10 rows scrolls to row 0.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, dp2px);
                        } else {
                            // For a short page, 10 rows shown and 4 returned gives 14 rows, so
                            // mIndex becomes 14 and p = 14 - 4 = 10, the first new row.
                            mIndex = lists.size();
                            int p= lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(p, dp2px);
                        }
                    }
                } else {
                    // Any other error code shows the server's message, even when the page is
                    // hidden.
                    CustomToast.showToast(getActivity(), exercisesBeen.getMsg());
                }
            }
        });
    }

    private void init() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(getActivity());
        mRealtCourseRv.setLayoutManager(layoutManager);
        mRealtCourseRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }
    private void setListen()  {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh drops all rows and restarts at offset 0 before fetching.
                lists.clear();
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Start at the end of the rows already shown so the request asks for the next 10 rows.
                mIndex = lists.size();
                initNet();
            }
        });
    }
}
