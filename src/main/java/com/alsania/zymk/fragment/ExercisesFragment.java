/*
 * Shows the user's exercise sets as a paged list, fetched ten at a time through a pull-to-refresh
 * layout. Refresh clears the list and loads from offset 0; load-more requests from the current
 * list size. Each successful page is appended, a new adapter is set and the list scrolls to the
 * new rows. Tapping a row stores that course's ids in the "Infor" preferences and opens
 * PraxisdetailsActivity for the chosen exercise set.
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
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.adapter.ExercisesAdapter;
import com.alsania.zymk.been.ExercisesBeen;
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

public class ExercisesFragment extends Fragment {


    /**
     * Mirrors the latest setUserVisibleHint value and gates the network-error and empty-page
     * toasts.
     */
    private boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches store the same value, so visibleToUser always equals the latest hint.
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    @BindView(R.id.mExercisesRv)
    RecyclerView mExercisesRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercises_fragment, null);
        ButterKnife.bind(this, view);
        // init creates map and the layout manager, which initNet and its callback need once
        // startRefresh begins loading.
        init();

        refreshLayout.startRefresh();
        setListen();

        return view;
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                lists.clear();
                // The adapter exists only after the first non-empty successful page, hence the
                // null check.
                if (mExercisesRv.getAdapter() != null) {
                    mExercisesRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Starts the next request after the rows already loaded.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    /**
     * Reused for every request; initNet overwrites the same three keys each time.
     */
    private HashMap<String, String> map;
    /**
     * Start offset of the page being requested: 0 on refresh, the list size on load-more, and
     * moved to the list end after a short page.
     */
    private int mIndex = 0;
    /**
     * Shared rows read by every adapter and by the item-click handler.
     */
    private ArrayList<ExercisesBeen.BodyBean> lists = new ArrayList<>();

    /**
     * Posts one page request with start = mIndex and count = 10, sending an empty token when none
     * is stored.
     */
    private void initNet() {
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE)
                .getString("token", "");
        map.put("token", token);
        map.put("start", "" + mIndex);//是	String	当前开始条数
        map.put("count", "10");//是	String	加载的条数
        Log.e("map", "start=" + mIndex);
        OkHttpUtils.post()
                .url(Network.exerciseList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Unlike the success path, the toast here also requires an attached activity.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("exerciseList", e.toString());
                        if (visibleToUser && getActivity() != null) {
                            CustomToast.showToast(getActivity(), "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both indicators stop before the detach check so they finish in every
                        // case.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("exerciseList", response.toString());
                        Gson gson = new Gson();
                        ExercisesBeen exercisesBeen = gson.fromJson(response, ExercisesBeen.class);
                        List<ExercisesBeen.BodyBean> body = exercisesBeen.getBody();
                        // Only errorCode "suc" counts as success; otherwise the server's msg is
                        // toasted whatever the visibility.
                        if (exercisesBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty list while visible only toasts; no adapter is set, so the
                            // empty list stays as it was.
                            if (lists.size() == 0 && visibleToUser) {
                                CustomToast.showToast(getActivity(), "没有更多数据了");
                            } else if (lists.size() > 0 && body.size() == 0 && visibleToUser) {
                                CustomToast.showToast(getActivity(), "没有更多数据了");
                            } else {
                                // Reached for any non-empty page, and for empty pages while
                                // hidden.
                                setAdapter();
                                int i = DensityUtil.dp2px(getActivity(), 300);
                                // A full page scrolls to its first row, mIndex; a short page sets
                                // mIndex to the list end and scrolls to lists.size() -
                                // body.size(): 10 rows plus 3 returned gives index 10 and mIndex
                                // 13.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }
                            }

                        } else {
                            CustomToast.showToast(getActivity(), exercisesBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * Replaces the adapter with a new one over lists and attaches the row-click handler.
     */
    private void setAdapter() {
        ExercisesAdapter exercisesAdapter = new ExercisesAdapter(getActivity(), lists);
        mExercisesRv.setAdapter(exercisesAdapter);
        exercisesAdapter.setOnItemClickListener(new ExercisesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // String concatenation stores the id in the bundle as a String.
                bundle.putString("exerciseSetId", "" + lists.get(position).getExerciseSetId());
                bundle.putString("name", lists.get(position).getCourse().getName());
                SharedPreferences sp = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("courseId", "" + lists.get(position).getCourse().getCourseId());
                edit.putString("serialId", "" + lists.get(position).getCourse().getSerialId());
                // commit writes synchronously, so the ids are stored before PraxisdetailsActivity
                // starts.
                edit.commit();
                Intent intent = new Intent(getActivity(), PraxisdetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the request map, the refresh header, the layout manager used for scrolling and a
     * vertical row divider in R.color.line.
     */
    private void init() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);

        layoutManager = new LinearLayoutManager(getActivity());
        mExercisesRv.setLayoutManager(layoutManager);
        mExercisesRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }
}
