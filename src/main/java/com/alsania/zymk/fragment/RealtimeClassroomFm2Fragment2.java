/*
 * Shows a pull-to-refresh list of a course's live-classroom activities for the state it was given;
 * the parent pager passes "started". It runs the same steps as the "all" page: the arguments
 * bundle keeps the course id and state, onCreateView wires the refresh gesture to initNet, and
 * initNet posts token, course id and state, then fills the shared adapter type when the reply code
 * is "suc". It differs in how the view is inflated, in logging every raw reply, and in the text of
 * its network error toast.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.google.gson.Gson;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.RealtimeClassroomFm2Fm1Adapter;
import com.alsania.zymk.been.RTActivitySetModelBean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 *
 * 描述	      进行中的界面
 *
 */

public class RealtimeClassroomFm2Fragment2 extends Fragment {
    private Activity activity;
    private String rtCourseId;
    private String state;
    private List<RTActivitySetModelBean> list;
    private RecyclerView recyclerView;
    private RealtimeClassroomFm2Fm1Adapter adapterB;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Values go both into fields for this instance and into the arguments bundle for a re-created
     * one.
     */
    public RealtimeClassroomFm2Fragment2(Activity activity, String rtCourseId, String state) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        this.state = state;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        args.putString("state", state);
        setArguments(args);
    }

    public RealtimeClassroomFm2Fragment2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        rtCourseId = getArguments().getString("rtCourseId");
        state = getArguments().getString("state");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's inflater with no parent gives a root without layout parameters from a
        // container; the fragment manager still attaches the view that is returned.
        View mView = getActivity().getLayoutInflater().inflate(R.layout.fragment1_realtimeclassroomfm2, null);
        // The fields here carry no binding annotations, so the views are looked up by id just
        // below.
        ButterKnife.bind(this, mView);
        recyclerView = mView.findViewById(R.id.id_recyclerview);
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        // A pull reloads the list; the request has no paging, so there is no load-more.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initNet();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists before the first request so the callback can fill it.
        adapterB = new RealtimeClassroomFm2Fm1Adapter(getActivity(), rtCourseId);
        // The first load runs right away, not only after a pull.
        initNet();
        return mView;
    }

    private void initNet() {
        // A missing token is sent as an empty string.
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        PostFormBuilder post = OkHttpUtils.post();
        post.url(Network.rtactivities)
                .params(Params.courseActivities(token,rtCourseId,""+state))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The refresh indicator stops on failure as well as on success.
                        refreshLayout.finishRefreshing();
                        CustomToast.showToast(getActivity(), "网络错误！");
            }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                // Every raw reply is written to the error log under the tag rea_started.
                Log.e("rea_started",response.toString());
                        Gson gson = new Gson();
                        final RTActivitySetModelBean rtActivitySetModelBean = gson.fromJson(response.toString(), RTActivitySetModelBean.class);
                // Only the code "suc" counts as success; a missing code shows the server message
                // instead.
                if ("suc".equals(rtActivitySetModelBean.getErrorCode())) {
                    final List<RTActivitySetModelBean.BodyBean> list = rtActivitySetModelBean.getBody();
                    adapterB.setBean(list);
                    adapterB.setBean_bean(rtActivitySetModelBean);
                    // Attaching after the data is set means the first bind shows the new rows; on
                    // refresh the same adapter is set again.
                    recyclerView.setAdapter(adapterB);
                }else{
                    CustomToast.showToast(getActivity(),rtActivitySetModelBean.getMsg());
                }
            }
        });
    }
}
