/*
 * Shows a pull-to-refresh list of one course's live-classroom activities, filtered by the state
 * string it was created with. The course id and state go into the arguments bundle and are read
 * back in onCreate, so a re-created instance keeps them. onCreateView builds the list and refresh
 * layout, then calls initNet once; each pull calls it again. initNet posts the stored token,
 * course id and state to the activities endpoint, parses the reply with Gson, and on the code
 * "suc" gives the body list and the whole bean to the adapter before attaching it. Any other code
 * shows the server's message as a toast.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.RealtimeClassroomFm2Fm1Adapter;
import com.alsania.zymk.been.RTActivitySetModelBean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 *
 * 描述	      全部活动的界面
 *
 */

public class RealtimeClassroomFm2Fragment1 extends Fragment {
    private Activity activity;
    private String rtCourseId;
    /**
     * The filter sent to the server; the parent pager passes "all" for this page.
     */
    private String state;
    /**
     * Created once per view and reused by every refresh, so each successful reply replaces the
     * rows of the same adapter.
     */
    private RealtimeClassroomFm2Fm1Adapter adapterB;
    private HashMap<String, String> map;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RTActivitySetModelBean rtActivitySetModelBean;
    private int mIndex = 0;
    private TwinklingRefreshLayout refreshLayout;

    /***
     *
     * @param activity
     * @param rtCourseId
     * @param state  all:全部 started:进行中 ended:已结束
     */
    public RealtimeClassroomFm2Fragment1(Activity activity, String rtCourseId,String state) {
        // Fields serve this first instance, and the bundle serves any instance the system
        // re-creates later, so both must receive the same values.
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        this.state = state;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        args.putString("state", state);
        setArguments(args);
    }

    public RealtimeClassroomFm2Fragment1() {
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
        // Passing the container with false takes layout parameters from it without attaching; the
        // fragment manager adds the returned view itself.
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
        // Built before the first request, so the callback always finds an adapter to fill.
        adapterB = new RealtimeClassroomFm2Fm1Adapter(getActivity(), rtCourseId);
        // Loads the list as soon as the view exists, without waiting for a pull.
        initNet();
        return mView;
    }


    private void initNet() {
        // The token saved in the "Infor" preferences; if none is stored, an empty string is sent
        // as the token.
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        PostFormBuilder post = OkHttpUtils.post();
        // A null state becomes the text "null" through the string concatenation.
        post.url(Network.rtactivities)
                .params(Params.courseActivities(token,rtCourseId,""+state))
                .build()
                .execute(new StringCallback() {
                    // Failures leave the list empty and show a message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stopping the refresh indicator first in both callbacks ends the pull
                        // animation whatever the outcome.
                        refreshLayout.finishRefreshing();
                        // The reply can arrive after the fragment has left its activity, when
                        // getActivity returns null.
                        if (getActivity() != null) {
                            CustomToast.showToast(getActivity(), "网络请求失败，请稍后重试");
                        }
                }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        Gson gson = new Gson();
                        final RTActivitySetModelBean rtActivitySetModelBean = gson.fromJson(response.toString(), RTActivitySetModelBean.class);
                        // Comparing from the literal side means a missing error code falls to the
                        // else branch instead of throwing.
                        if ("suc".equals(rtActivitySetModelBean.getErrorCode())) {
                            final List<RTActivitySetModelBean.BodyBean> list = rtActivitySetModelBean.getBody();
                            // The adapter gets the row list and also the full bean, which carries
                            // the other reply fields.
                            adapterB.setBean(list);
                            adapterB.setBean_bean(rtActivitySetModelBean);
                            // The adapter is attached only after its data is set, so the first
                            // bind already sees the new list; setting it again on a refresh makes
                            // the rows rebuild.
                            recyclerView.setAdapter(adapterB);

                        }else{
                            // The server's own message explains why the list was not loaded.
                            CustomToast.showToast(getActivity(),rtActivitySetModelBean.getMsg());
                        }
                    }
                });
    }

}
