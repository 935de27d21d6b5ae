/*
 * Loads a course's chapter questions page by page from the server and shows them in a RecyclerView
 * with pull-to-refresh and load-more. courseId and serialId come from the fragment arguments.
 * questionsList posts the token, both ids, a start offset and a count. On success it parses the
 * JSON body with Gson, appends the rows to lists and hands the whole list to the adapter. mIndex
 * holds the offset for the next load-more. Refresh clears the list and asks from 0.
 */
package com.alsania.zymk.fragment;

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
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.NewtestListzhangAdapter;
import com.alsania.zymk.been.PraxisPopuBean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewtestFagment extends Fragment {
    /**
     * Advanced to lists.size() only after a page that leaves the list non-empty and adds rows. An
     * empty page leaves it unchanged.
     */
    private int mIndex = 0;
    private LinearLayoutManager layoutManager;
    private RefreshLayout refreshLayout;
    private NewtestListzhangAdapter adapter;
    private String serialId, courseId;
    /**
     * Accumulates rows across pages. Only a refresh clears it.
     */
    private ArrayList<PraxisPopuBean> lists = new ArrayList<>();
    @BindView(R.id.mCatalogRv)
    RecyclerView mCatalogRv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newtest_fagment, null);
        ButterKnife.bind(this, view);
        // The arguments Bundle must be present. A missing key gives null, and the "" +
        // concatenation below then sends the text "null" to the server.
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId");
        serialId = bundle.getString("serialId");
        mCatalogRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives both ids as well as the rows.
        adapter = new NewtestListzhangAdapter(getActivity(),courseId,serialId);
        mCatalogRv.setAdapter(adapter);
        questionsList(mIndex);//获取章节题
        refreshLayout = ((RefreshLayout) view.findViewById(R.id.refreshLayout));
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));//上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before the request, so the next success starts from an empty
                // list. mIndex is not reset here; it is overwritten once the first page arrives
                // with rows.
                lists.clear();
                questionsList(0);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                questionsList(mIndex);
            }
        });
        return view;
    }

    private void questionsList(final int index) {
        // The token is read from the "Infor" preferences on every call. It falls back to an empty
        // string when absent.
        String token =getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("courseId", "" + courseId);
        map.put("serialId", "" + serialId);
        map.put("start", "" + index);
        map.put("count ","3");
        // the token is left out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("map_pach",Network.questionsList+logMap.toString());
        OkHttpUtils.post()
                .url(Network.questionsList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both animations are stopped because the same callback serves refresh,
                        // load-more and the initial load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        CustomToast.showToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing errorCode or msg throws JSONException, which is caught
                            // below and leaves the list untouched.
                            String errorCode = jsonObject.getString("errorCode");
                            jsonObject.getString("msg");
                            // Only "suc" changes the list. Any other code is ignored without a
                            // message.
                            if ("suc".equals(errorCode)){
                                JSONArray body = jsonObject.getJSONArray("body");
                                Gson gson = new Gson();
                                List<PraxisPopuBean> bean = gson.fromJson(body.toString(), new TypeToken<List<PraxisPopuBean>>() {
                                }.getType());
                                lists.addAll(bean);
                                // Three cases after appending. If the list is still empty, a "no
                                // data" toast shows. If the list has rows but this page was empty,
                                // a "no more" toast shows. Otherwise mIndex becomes the new size.
                                // For example, 3 held plus a page of 3 gives mIndex 6; a following
                                // empty page keeps it at 6.
                                if (lists.size() == 0) {
                                    CustomToast.showToast(getActivity(), "暂无数据！");
                                } else if (lists.size() > 0 && bean.size() == 0) {
                                    CustomToast.showToast(getActivity(), "没有更多数据了");
                                } else {
                                    CustomToast.showToast(getActivity(), "获取成功");
                                    mIndex = lists.size();
                                }
                                // The whole accumulated list is passed each time, not just the new
                                // page.
                                adapter.setBean(lists);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
