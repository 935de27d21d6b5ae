/*
 * Shows a course's notices in a RecyclerView inside a TwinklingRefreshLayout, fetched ten at a
 * time. onCreateView reads courseId and serialId, configures the header and layout manager,
 * attaches an adapter and starts a refresh. It also hooks the host activity's app bar, so that
 * scrolling switches between refresh and load-more. initNet posts the shared map and, on success,
 * appends rows, rebuilds the adapter over lists and scrolls. The refresh and load-more listeners
 * set mIndex first. visibleToUser, set by setUserVisibleHint, decides whether toasts appear.
 * onDestroyView removes the app bar listener added in onCreateView.
 */
package com.alsania.zymk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import com.alsania.zymk.adapter.NoticeCourseAdapter;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.NoticeBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NoticeCourseFragment extends Fragment {
    /**
     * Start offset sent to the server. Load-more sets it to the item count before the request and
     * refresh resets it to 0.
     */
    private int mIndex ;
    /**
     * Kept so that initNet can scroll to a position after each load.
     */
    private LinearLayoutManager layoutManager;

    /**
     * One map is created in initView and reused. Each request overwrites the same five keys.
     */
    private HashMap<String, String> map;
    private String courseId;
    private String serialId;
    private ArrayList<NoticeBeen.BodyBean> lists=new ArrayList<>();
    /**
     * Starts false, so a fragment that never receives a visibility hint shows no toasts.
     */
    private boolean visibleToUser;
    private AppBarLayout appBar;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mNoticeRv)
    RecyclerView mNoticeRv;

    public NoticeCourseFragment() {
        mIndex=0;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches store the incoming value unchanged.
        if (isVisibleToUser) {
            visibleToUser=isVisibleToUser;
        } else {
            visibleToUser=isVisibleToUser;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_course, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId");
        serialId = bundle.getString("serialId");
        initView();
        setAdapter();
        refreshLayout.startRefresh();
        setListen();

        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The threshold is 30dp in pixels. An offset of 0 means the app bar is fully
                // expanded, so only pull-to-refresh is allowed. Once it has collapsed by at least
                // the threshold, only load-more is allowed. Offsets in between keep the previous
                // settings; on a density of 2 the threshold is 60, so an offset of -40 changes
                // nothing.
                int i = DensityUtil.dp2px(getActivity(), 30);
                if (verticalOffset == 0) {
                    refreshLayout.setEnableOverScroll(false);
                    refreshLayout.setEnableLoadmore(false);
                    refreshLayout.setEnableRefresh(true);
                }
                if(Math.abs(verticalOffset) >= i){
                    refreshLayout.setEnableLoadmore(true);
                    refreshLayout.setEnableRefresh(false);
                }
            }
        };
        // The host activity must contain R.id.app_bar as an AppBarLayout, otherwise the cast fails
        // or the listener has no target. It is found once that layout is set, also for a fragment
        // the system re-creates.
        appBar = getActivity().findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(offsetListener); //添加监听
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The app bar belongs to the activity and outlives this view. Removing the listener stops
        // callbacks from reaching a destroyed refresh layout.
        appBar.removeOnOffsetChangedListener(offsetListener);
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying right away removes the old rows before the reply arrives.
                lists.clear();
                if (mNoticeRv.getAdapter() != null) {
                    mNoticeRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A load-more starts right after the rows already loaded.
                mIndex = lists.size();
                    initNet();
            }
        });
    }

    private void initNet() {//向服务器获取课程公告列表
        // map is created in initView, so initView must have run before any request. The token
        // comes from the LoginData singleton.
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId", courseId);
        map.put("serialId", serialId);
        map.put("start", "" + mIndex);
        map.put("count", "10");
        OkHttpUtils.post()
                .url(Network.noticeCourse)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("noticeCourse",e.toString());
                        // Both animations are stopped because one callback serves refresh and
                        // load-more.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if(visibleToUser && getActivity() != null) {
                            CustomToast.showToast(getActivity(), "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("noticeCourse",response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // After the fragment is detached there is no activity for toasts or for
                        // the adapter. The animations are still stopped first.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The body is read before the errorCode check. A null errorCode would fail
                        // at equals.
                        NoticeBeen noticeBeen = gson.fromJson(response, NoticeBeen.class);
                        List<NoticeBeen.BodyBean> body = noticeBeen.getBody();
                        if(noticeBeen.getErrorCode().equals("suc")){
                            lists.addAll(body);
                            // An empty page is only treated as the end when the fragment is
                            // visible. When it is hidden, an empty page falls to the else branch:
                            // mIndex and the scroll target both become lists.size().
                            if (body.size() == 0&&visibleToUser) {
                                CustomToast.showToast(getActivity(), "没有更多公告数据了");
                                // A new adapter is built on each success instead of notifying the
                                // current one.
                                setAdapter();
                            } else {
                                setAdapter();
                                // Rows are scrolled to 300dp below the top of the list.
                                int i = DensityUtil.dp2px(getActivity(), 300);
                                // A full page scrolls to mIndex, its first row. A shorter page
                                // sets mIndex to the item count: with 20 held and a page of 3,
                                // mIndex becomes 23, the view scrolls to 20, and the next
                                // load-more asks from 23.
                                if(body.size()==10){
                                    layoutManager.scrollToPositionWithOffset(mIndex,i);
                                }else {
                                    mIndex = lists.size();
                                    int index=lists.size()-body.size();
                                    layoutManager.scrollToPositionWithOffset(index,i);
                                }
                            }
                        }else{
                            // A non-"suc" reply leaves lists unchanged and shows the server's msg
                            // only when the fragment is visible.
                            if(visibleToUser) {
                                CustomToast.showToast(getActivity(), noticeBeen.getMsg());
                            }
                        }

                    }
                });
    }

    private void setAdapter() {
        // Every call replaces the adapter, but each one wraps the same lists instance.
        NoticeCourseAdapter noticeCourseAdapter = new NoticeCourseAdapter(getActivity(),lists);
        mNoticeRv.setAdapter(noticeCourseAdapter);
    }

    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        // The header spinner cycles through the theme and refresh colors.
        header.setColorSchemeResources(R.color.theme,R.color.refresh);
        refreshLayout.setFloatRefresh(true);//设置刷新头部是否悬浮显示在内容上层
        refreshLayout.setOverScrollRefreshShow(false);//越界回弹时不显示刷新
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNoticeRv.setLayoutManager(layoutManager);
    }
}
