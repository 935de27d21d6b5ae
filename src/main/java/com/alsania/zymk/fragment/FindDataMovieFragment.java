/*
 * Shows the video category of file search results in a pull-to-refresh list that requests ten rows
 * at a time. Pulling down empties lists and restarts from offset 0. Pulling up continues from the
 * number of rows already held. Both post token, start, count and category to the file search URL
 * through initNet. A successful reply appends its rows, sets a new adapter over the shared list
 * and scrolls to where the new page begins. Tapping a row opens the video details screen if the
 * row is accessible; otherwise a toast refuses it. The visibility flag from the pager gates
 * toasts.
 */
package com.alsania.zymk.fragment;

import android.content.Context;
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
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.adapter.FindDataVideoAdapter;
import com.alsania.zymk.been.FindFilesBeen;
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
 * 视频资料
 */

public class FindDataMovieFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mDataVPrV)
    RecyclerView mDataVPrV;
    private LinearLayoutManager layoutManager;
    /**
     * Updated by setUserVisibleHint and checked before every toast, so a tab the user cannot see
     * does not show messages.
     */
    private boolean visibleToUser;
    /**
     * One map serves every request; the four keys are overwritten on each call.
     */
    private HashMap<String, String> map;
    /**
     * Offset passed as start in the next request.
     */
    private int mIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.datavp_recommend, null);
        ButterKnife.bind(this, view);
        initView();
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    /**
     * Accumulates rows from every page; the adapter and the click listener read it by position.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断fragment是否处于活动状态
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The current adapter is notified right after clearing, so old rows disappear
                // before the first page comes back.
                lists.clear();
                if (mDataVPrV.getAdapter() != null) {
                    mDataVPrV.getAdapter().notifyDataSetChanged();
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

    private void initNet() {
        // Reads the token through the activity's preferences, so the fragment must still be
        // attached when a request starts.
        String token = getActivity().getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("token", "");
        map.put("token", token);
        map.put("start", "" + mIndex);
        map.put("count", "10");
        map.put("category", "video");
        OkHttpUtils
                .post()
                .url(Network.fileSearch)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("video", e.toString());
                        // Ends both the refresh and the load-more animation, whichever one
                        // triggered this request.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (visibleToUser) {
                            CustomToast.showToast(getActivity(), "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("video", response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // A reply can arrive after the fragment is detached; with no activity
                        // there is no context for toasts or the adapter.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        final FindFilesBeen findFilesBeen = gson.fromJson(response, FindFilesBeen.class);
                        List<FindFilesBeen.BodyBean> body = findFilesBeen.getBody();
                        if (findFilesBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // The empty-page toast is shown only on a visible tab. A hidden tab
                            // with an empty page goes to the else branch and resets the adapter
                            // anyway.
                            if (visibleToUser && body.size() == 0) {
                                CustomToast.showToast(getActivity(), "没有更多视频资料了");
                            } else {
                                // Each page sets a new adapter over the shared list; the scroll
                                // that follows puts the page's first row 300dp below the top.
                                setAdapter();
                                int i = DensityUtil.dp2px(getActivity(), 300);
                                // When exactly 10 rows arrive, mIndex still holds the start of
                                // this page. Example: 20 rows loaded, 10 more come back, lists
                                // holds 30, and the view scrolls to position 20.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    // Fewer than 10 rows moves mIndex to the end. Example: 20 rows
                                    // loaded, 3 come back, lists holds 23, mIndex becomes 23, and
                                    // the scroll target is 23 - 3 = 20.
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);

                                }
                            }

                        } else {
                            if (visibleToUser) {
                                CustomToast.showToast(getActivity(), findFilesBeen.getMsg());
                            }
                        }
                    }
                });

    }

    private void setAdapter() {
        FindDataVideoAdapter videoAdapter = new FindDataVideoAdapter(getActivity(), lists);
        mDataVPrV.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new FindDataVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                FindFilesBeen.BodyBean bodyBean = lists.get(pos);
                // Rows the server marks inaccessible only get a toast. Others are packed as a
                // Serializable in a Bundle, both stored under "file", for the video details
                // screen.
                boolean accessibly = bodyBean.getAccessibly();
                if (accessibly) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file", bodyBean);
                    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                    intent.putExtra("file", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(getActivity(), "无权访问该资料");
                }
            }
        });
    }

    /**
     * Has to run before any request, because it builds the parameter map and the layout manager
     * used by initNet and its callback. It also prepares the refresh header and the divider.
     */
    private void initView() {
        map = new HashMap<>();
        //设置刷新头
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(getActivity());
        mDataVPrV.setLayoutManager(layoutManager);
        //添加分割线
        int id = R.color.line;
        mDataVPrV.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(id)));
    }
}
