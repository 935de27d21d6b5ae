/*
 * Lists the user's collected files in a pull-to-refresh list fed by the file search endpoint, ten
 * per page, and opens a tapped file in a video or document screen. initView creates the request
 * map and sets up the refresh header and list, then onCreateView starts a refresh. setListen sends
 * pull-down to a reset to offset 0 and pull-up to an offset equal to the rows already held, and
 * both call initNet. initNet posts the token, offset, page size and collected flag, appends each
 * successful page to lists, rebuilds the adapter and scrolls to the first new row. Toasts from the
 * network callbacks appear only while visibleToUser is set.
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
import com.alsania.zymk.activity.PdfPttActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.adapter.FollowDataWordAdapter;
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

public class FollowDataFragment extends Fragment {
    /**
     * Request parameters, created in initView and refilled by every initNet call.
     */
    private HashMap<String, String> map;

    @BindView(R.id.mDataVPrV)
    RecyclerView mDataVPrV;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Start offset of the next request: 0 after a pull-down, lists.size() before a pull-up.
     */
    private int mIndex = 0;
    /**
     * Rows from all pages since the last refresh; the adapter and the click handler share it, so
     * adapter positions index it directly.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    /**
     * Mirrors setUserVisibleHint and gates the toasts in initNet's callbacks.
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
        View view = inflater.inflate(R.layout.datavp_recommend, null);
        ButterKnife.bind(this, view);
        // initView must run first, because it creates the map that initNet fills and the layout
        // manager that initNet scrolls.
        initView();
        refreshLayout.startRefresh();
        setListen();
        return view;
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying the current adapter first keeps the shown list in step
                // with the emptied lists while the reload is pending.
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

        // The token is read from the Infor shared preferences, and each call overwrites the same
        // keys in the reused map.
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        map.put("token", token);
        map.put("start", mIndex + "");
        map.put("count", "10");
        // The isCollected flag is sent as true, and the count of 10 is also the size the response
        // handler treats as a full page.
        map.put("isCollected", "true");
        Log.e("url", Network.fileSearch);
        OkHttpUtils.post().url(Network.fileSearch)
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("isCollected",e.toString());
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (visibleToUser && getActivity() != null) {
                    CustomToast.showToast(getActivity(), "网络错误");

                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("isCollected",response.toString());
                // A response that arrives once the fragment has no activity is dropped here,
                // before the refresh indicators are touched.
                if (getActivity() == null) {
                    return;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();

                Gson gson = new Gson();
                FindFilesBeen findFilesBeen = gson.fromJson(response, FindFilesBeen.class);
                List<FindFilesBeen.BodyBean> body = findFilesBeen.getBody();
                // Any other error code leaves lists unchanged and, when visible, shows the
                // server's message.
                if (findFilesBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // Every page except an empty one seen while visible rebuilds the adapter and
                    // scrolls; an empty page while hidden still takes this branch, while an empty
                    // page seen while visible only shows the no-more toast.
                    if (!visibleToUser || body.size() != 0) {
                        setAdapter();
                        // scroll so that the newly loaded page stays in view
                        int i = DensityUtil.dp2px(getActivity(), 300f);
                        // Full page: with 10 rows held and 10 more returned, mIndex is 10, and row
                        // 10, the first new one, is scrolled to 300 dp from the top.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, i);
                        } else {
                            // Short page: 10 rows plus 3 returned gives 13, so mIndex becomes 13
                            // and the scroll target is 13 - 3 = 10.
                            mIndex = lists.size();
                            int i1 = lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(i1, i);
                        }

                    } else {
                        if (visibleToUser) {
                            CustomToast.showToast(getActivity(), "没有更多关注资料了");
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

        // A fresh adapter is built over the shared list after each page.
        FollowDataWordAdapter wordAdapter = new FollowDataWordAdapter(getActivity(), lists);
        mDataVPrV.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener(new FollowDataWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FindFilesBeen.BodyBean bodyBean = lists.get(position);
                // Only rows flagged accessibly open a screen; the others show a toast.
                if (bodyBean.getAccessibly()) {
                    Bundle bundle = new Bundle();
                    // The whole row goes into the bundle as a Serializable under file, and the
                    // bundle is passed under the file extra to whichever activity is chosen.
                    bundle.putSerializable("file", bodyBean);
                    // Category video or type mp3 opens VideoDetailsActivity; every other row opens
                    // PdfPttActivity.
                    if ("video".equals(lists.get(position).getCategory())){
                        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("file", bundle);
                        startActivity(intent);
                    }else if ("mp3".equals(lists.get(position).getType())){
                        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("file", bundle);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), PdfPttActivity.class);
                        intent.putExtra("file", bundle);
                        startActivity(intent);
                    }
                }else{
                    CustomToast.showToast(getActivity(),"无权访问该资料");

                }
            }
        });
    }

    private void initView() {
        map = new HashMap<>();
        // The header is a progress spinner in the theme and refresh colours, with floating refresh
        // on and overscroll refresh hidden.
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // Kept in a field so initNet can scroll to the newly loaded rows.
        layoutManager = new LinearLayoutManager(getActivity());

        mDataVPrV.setLayoutManager(layoutManager);
        mDataVPrV.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                16, getResources().getColor(R.color.line)));
    }
}
