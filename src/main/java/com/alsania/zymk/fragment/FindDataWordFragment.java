/*
 * Shows document files (the "doc" category) on the data tab of the find page, loaded ten at a time
 * from the file search endpoint. Refresh clears the row list and starts again at offset 0, and
 * load-more requests from the current row count. Each successful reply is appended to the list, a
 * new adapter is bound over the full list and the view scrolls to the first newly added row.
 * Tapping a row routes it by file type to the video screen or the document viewer, or shows a
 * no-access toast.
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
import com.alsania.zymk.adapter.FindDataWordAdapter;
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
 * 发现页：资料——文档
 */
public class FindDataWordFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mDataVPrV)
    RecyclerView mDataVPrV;
    /**
     * Holds the last value passed to setUserVisibleHint; toasts are shown only while it is true.
     */
    private boolean visibleToUser;
    /**
     * Server start offset. It is 0 on refresh, lists.size() per load-more, and set to lists.size()
     * after a short page.
     */
    private int mIndex=0;//请求网络时的参数
    private LinearLayoutManager layoutManager;
    /**
     * Request parameters, created in initView and rewritten on every request before posting.
     */
    private HashMap<String,String> map;
    /**
     * Every row loaded since the last refresh, in server order; the adapter and the click handler
     * both read it by position.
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
                lists.clear();
                // No adapter field is kept in this class, so the current adapter is fetched from
                // the RecyclerView; it is null until the first successful reply binds one.
                if (mDataVPrV.getAdapter() != null) {
                    mDataVPrV.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayouts) {
                // The next page starts right after the rows already held: with 10 rows loaded, the
                // request sends start=10.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void initNet() {
        // The token is read from the "Infor" preferences on every request rather than cached.
        String token=getActivity().getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("token","");
        map.put("token",token);
        map.put("start",mIndex+"");
        map.put("count","10");
        // Only this category value differs from the recommend page, which sends "all".
        map.put("category","doc");
        PostFormBuilder postFormBuilder=OkHttpUtils.post()
                .url(Network.fileSearch);
        postFormBuilder.params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("doc",e.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The detach check and the visibility check are joined, so a detached
                        // fragment skips the toast; the reply is only logged.
                        if (visibleToUser && getActivity() != null)
                            CustomToast.showToast(getActivity(),"网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("doc",response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Stops once the fragment is detached, because setAdapter and dp2px need
                        // the activity as a context.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        FindFilesBeen findFilesBeen= gson.fromJson(response, FindFilesBeen.class);
                        List<FindFilesBeen.BodyBean> body=findFilesBeen.getBody();
                        // Only "suc" counts as success; any other code leaves the list unchanged
                        // and shows the server's message while visible.
                        if(findFilesBeen.getErrorCode().equals("suc")){
                            lists.addAll(body);
                            // An empty page shows the toast only while visible. A hidden empty
                            // page falls through to the else branch and rebinds over unchanged
                            // rows.
                            if( visibleToUser &&body.size()==0){
                                CustomToast.showToast(getActivity(),"没有更多文档资料了");
                            }else {
                                setAdapter();
                                int item = DensityUtil.dp2px(getActivity(), 300);
                                // For a full page, mIndex still holds the offset that was sent,
                                // which is the first new row. For a short page, the first new row
                                // is found by subtraction: with 10 rows loaded and 3 returned,
                                // lists holds 13, mIndex becomes 13 and the view scrolls to 13 - 3
                                // = 10.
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
      // A fresh adapter is built over the whole list on every successful page; the only reference
      // kept to it is the RecyclerView's.
      FindDataWordAdapter  recomAdapter=new FindDataWordAdapter(getActivity(),lists);
        mDataVPrV.setAdapter(recomAdapter);
        recomAdapter.setOnItemClickListener(new FindDataWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FindFilesBeen.BodyBean file=lists.get(position);
                // Files that are not accessible never open a screen; accessible ones are passed on
                // as a Serializable in a Bundle under the "file" extra.
                if(file.getAccessibly()) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("file",file);
                    // Appending "" turns a null type into the text "null", so the switch below
                    // never receives null (which would throw) and such a file takes the default
                    // branch.
                    String type=lists.get(position).getType()+"";
                    // The types mp4, rmvb and mp3 open the video details screen; any other type,
                    // including unknown ones, opens the document viewer.
                    switch (type){
                        case "mp4":
                        case "rmvb":
                        case "mp3":
                            Intent intent=new Intent(getActivity(), VideoDetailsActivity.class);
                            intent.putExtra("file",bundle);
                            startActivity(intent);
                            break;
                        default:
                            Intent intent1=new Intent(getActivity(), PdfPttActivity.class);
                            intent1.putExtra("file",bundle);
                            startActivity(intent1);
                            break;

                    }
                }else {
                    CustomToast.showToast(getActivity(),"无权访问该资料");

                }

            }
        });
    }

    private void initView() {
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
