/*
 * Shows the all-category file list on the data tab of the find page, and loads it ten rows at a
 * time. A pull-down refresh clears the shared list and resets the start offset to 0. A pull-up
 * load-more sets the offset to the current row count. Both then call initNet, which posts the
 * offset, page size, category and stored token to the file search endpoint. On a successful reply
 * the new rows are appended to lists, a fresh adapter is bound and the view scrolls to the first
 * new row. Tapping a row opens a video or document screen, or shows a toast when the file is not
 * accessible.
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
import com.alsania.zymk.activity.PdfPttActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.adapter.FindDataVpRecomAdapter;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.RecycleViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 发现页：资料——推荐
 */
public class FindDataRecommendFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mDataVPrV)
    RecyclerView mDataVPrV;
    /**
     * Holds the last value passed to setUserVisibleHint, so toasts appear only while this page is
     * on screen and a hidden page stays silent.
     */
    private boolean visibleToUser;
    /**
     * Start offset sent as the "start" parameter: 0 on refresh, the row count on load-more, and
     * set to the row count again after a page shorter than ten rows.
     */
    private int mIndex=0;//请求网络时的参数
    private LinearLayoutManager layoutManager;
    private FindDataVpRecomAdapter recomAdapter;
    /**
     * Request parameters, created in initView and reused by every request; each call to initNet
     * overwrites all four keys before posting.
     */
    private HashMap<String,String> map;
    /**
     * Every row loaded since the last refresh, in server order; the adapter shows this list and
     * the click handler reads it by position.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.datavp_recommend,null);
        ButterKnife.bind(this,view);
        initView();
        // Starts the refresh on the layout; the request itself is sent by the listener registered
        // in setListen.
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    /**
     * 切换到此页 调用的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser=isVisibleToUser;
        } else {
            this.visibleToUser=isVisibleToUser;
        }
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayouts) {
                // Clears the rows and tells the current adapter before the request, so the old
                // adapter never draws positions that no longer exist while the reply is pending.
                lists.clear();
                if (recomAdapter != null) recomAdapter.notifyDataSetChanged();
                mIndex = 0;
                initNet();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayouts) {
                // A load-more starts right after the rows already loaded.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void initNet() {
        // The token is read from the "Infor" preferences on every request, so a token stored after
        // this fragment was created is still sent.
        String token=getActivity().getSharedPreferences("Infor",Context.MODE_PRIVATE).getString("token","");
        map.put("token",token);
        map.put("start",mIndex+"");
        // Page size is fixed at ten; onResponse compares the reply length with the same 10 to tell
        // a full page from the last one.
        map.put("count","10");
        map.put("category","all");
        PostFormBuilder postFormBuilder=OkHttpUtils.post()
                .url(Network.fileSearch);
        postFormBuilder.params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("all",e.toString());
                        // Both finish calls run on every reply, because one callback serves both
                        // refresh and load-more and only one of them is in progress.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Once the fragment is detached there is no activity to show a toast in,
                        // so the error is only logged.
                        if (getActivity() == null) return;
                        if(visibleToUser)
                            CustomToast.showToast(getActivity(),"网络错误");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("all",response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Stops before touching the rows once the fragment is detached, because
                        // setAdapter and dp2px need the activity as a context.
                        if (getActivity() == null) return;
                        Gson gson=new Gson();
                        FindFilesBeen findFilesBeen= gson.fromJson(response, FindFilesBeen.class);
                        List<FindFilesBeen.BodyBean> body=findFilesBeen.getBody();
                        // Only the "suc" code counts as success; any other code leaves the list
                        // unchanged and shows the server's message while visible.
                        if(findFilesBeen.getErrorCode().equals("suc")){
                            lists.addAll(body);
                            // An empty page shows the no-more toast only while visible. When
                            // hidden, an empty page falls through to the else branch, which
                            // rebinds the adapter over unchanged rows and sets mIndex to the row
                            // count.
                            if( visibleToUser &&body.size()==0){
                                CustomToast.showToast(getActivity(),"没有更多推荐资料了");
                            }else {
                                // A new adapter is built over the whole list on every successful
                                // page, and the click listener is attached to it again.
                                setAdapter();
                                // Each scroll below places the target row 300 dp from the top edge
                                // of the list.
                                int item = DensityUtil.dp2px(getActivity(), 300);
                                // For a full page of ten, the first new row sits at mIndex, which
                                // still holds the offset that was sent. For a shorter page, the
                                // offset moves to the end and the first new row is found by
                                // subtraction. For example, with 20 rows loaded and 4 returned,
                                // lists holds 24, mIndex becomes 24 and the view scrolls to 24 - 4
                                // = 20.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, item);
                                } else {
                                    mIndex = lists.size();
                                    int mScrollPosition = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(mScrollPosition, item);
                                }
                            }

                        }else {
                            if(visibleToUser) {
                                CustomToast.showToast(getActivity(), findFilesBeen.getMsg());
                            }
                        }
                    }
                });
    }

    private void setAdapter() {
         recomAdapter=new FindDataVpRecomAdapter(getActivity(),lists);
        mDataVPrV.setAdapter(recomAdapter);
        recomAdapter.setOnItemClickListener(new FindDataVpRecomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes the shared list directly, so it relies on the adapter
                // showing lists in the same order.
                FindFilesBeen.BodyBean file=lists.get(position);
                // Files that are not accessible never open a screen. Accessible ones are passed on
                // as a Serializable inside a Bundle stored under the "file" extra.
                if(file.getAccessibly()) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("file",file);
                    // A video category and an mp3 type both go to the video details screen; every
                    // other file opens the document viewer.
                    if("video".equals(lists.get(position).getCategory())){
                        Intent intent=new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("file",bundle);
                        startActivity(intent);
                    }else if("mp3".equals(lists.get(position).getType())){
                        Intent intent=new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("file",bundle);
                        startActivity(intent);

                    }else {
                        Intent intent=new Intent(getActivity(), PdfPttActivity.class);
                        intent.putExtra("file",bundle);
                        startActivity(intent);
                    }
                }else {
                    CustomToast.showToast(getActivity(),"无权访问该资料");

                }

            }
        });
    }

    private void initView() {
        // The map must exist before the first initNet call, which writes into it directly.
        map = new HashMap<>();
        //刷新样式
        final ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        //刷新
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // initNet scrolls through this same manager, so it must be the one attached to the list.
        layoutManager = new LinearLayoutManager(getActivity());
        mDataVPrV.setLayoutManager(layoutManager);
        mDataVPrV.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));

    }
}
