/*
 * Shows a pull-to-refresh list of a course's live-classroom activities for the state it was given;
 * the parent pager passes "ended". The course id and state are kept in the arguments bundle and
 * restored in onCreate. onCreateView sets up the list and the refresh layout and calls initNet,
 * which a pull also triggers. initNet posts token, course id and state, parses the reply with
 * Gson, and on "suc" gives the row list and the whole bean to the adapter before attaching it;
 * other codes show the server message, and network errors show a toast only while an activity is
 * present.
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
 * 描述	      已结束的界面
 *
 */

public class RealtimeClassroomFm2Fragment3 extends Fragment {
    private Activity activity;
    private String rtCourseId;
    private String state;
    private List<RTActivitySetModelBean> list;
    private RecyclerView recyclerView;
    private RealtimeClassroomFm2Fm1Adapter adapterB;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Stores the values in fields and in the arguments bundle, which is what a re-created instance
     * reads.
     */
    public RealtimeClassroomFm2Fragment3(Activity activity, String rtCourseId, String state) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        Log.e("state",state);
        this.state = state;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        args.putString("state", state);
        setArguments(args);
    }

    public RealtimeClassroomFm2Fragment3() {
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
        // The container is used only for layout parameters; the fragment manager attaches the
        // view.
        View mView = inflater.inflate(R.layout.fragment1_realtimeclassroomfm2, container, false);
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
        // Created before initNet so its callback always has an adapter to fill.
        adapterB = new RealtimeClassroomFm2Fm1Adapter(getActivity(), rtCourseId);
        initNet();
        return mView;
    }

    private void initNet() {
        // The token comes from the "Infor" preferences, defaulting to an empty string.
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        PostFormBuilder post = OkHttpUtils.post();
        post.url(Network.rtactivities)
                .params(Params.courseActivities(token,rtCourseId,""+state))
                .build()
                .execute(new StringCallback() {
                    // Failures leave the ended list empty and show a message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Ends the pull animation whether or not the request succeeded.
                        refreshLayout.finishRefreshing();
                        // getActivity is null once the fragment is detached, which can happen
                        // before a slow reply.
                        if (getActivity() != null) {
                            CustomToast.showToast(getActivity(), "网络请求失败，请稍后重试");
                        }
            }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        Gson gson = new Gson();
                        final RTActivitySetModelBean rtActivitySetModelBean = gson.fromJson(response.toString(), RTActivitySetModelBean.class);
                // Success is only the literal code "suc"; anything else, including no code, takes
                // the toast branch.
                if ("suc".equals(rtActivitySetModelBean.getErrorCode())) {
                    final List<RTActivitySetModelBean.BodyBean> list = rtActivitySetModelBean.getBody();
                    adapterB.setBean(list);
                    adapterB.setBean_bean(rtActivitySetModelBean);
                    // Setting the adapter after its data means the rows bind to the new list, on
                    // the first load and on each refresh.
                    recyclerView.setAdapter(adapterB);
                }else{
                    CustomToast.showToast(getActivity(),rtActivitySetModelBean.getMsg());
                }
            }
        });
    }
}
