/*
 * Shows one course's notes as a paged list, ten per request, behind a pull-to-refresh layout.
 * onCreateView binds the views, styles the refresh header, starts a refresh and registers the
 * refresh listeners. A refresh clears the shared list and resets the offset; a load-more sets the
 * offset to the count already loaded. Both call initNet, whose callback appends the page to the
 * list, hands it to the adapter and scrolls to the first new row. The visibility flag from
 * setUserVisibleHint decides whether the callback may show toasts.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.RealtimeClassroomFragment3Adapter;
import com.alsania.zymk.been.RealtimeClassroomFragment3Bean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeClassroomFragment3 extends Fragment {
    private Activity activity;
    @BindView(R.id.fragment3_listview)
    ListView fragment1Listview;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private String start, count;
    private RealtimeClassroomFragment3Adapter adapter;
    private ArrayList<RealtimeClassroomFragment3Bean> lists = new ArrayList<>();
    private HashMap<String, String> map;
    private LinearLayoutManager layoutManager;
    /**
     * Offset of the first note to request. Refresh sets it to 0 and each load-more to the number of notes
     * loaded, giving 0, 10, 20 while pages are full.
     */
    private int mIndex = 0;
    /**
     * Set by setUserVisibleHint. The network callbacks show their toasts only while it is true.
     */
    private boolean visibleToUser;
    /**
     * Course id sent with every notes request. It is set by the two-argument constructor and read
     * back from the arguments in onCreate.
     */
    private String rtCourseId;

    /**
     * 初始化 activity
     *
     * @param activity
     * @param rtCourseId
     */
    public RealtimeClassroomFragment3(Activity activity, String rtCourseId) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        // The id is also put into the arguments bundle so onCreate can restore it after
        // re-creation.
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        setArguments(args);
    }

    /**
     * Leaves every field unset; onCreate fills activity and rtCourseId.
     */
    public RealtimeClassroomFragment3() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        rtCourseId = getArguments().getString("rtCourseId");
    }

    /**
     * 通过这个方法可以监听界面可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Both branches store the same value, so the flag always mirrors the latest hint.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment3_realtimeclassroom, null);
        ButterKnife.bind(this, view);
        // A new adapter is made for each created view. It receives its data only in onResponse.
        adapter = new RealtimeClassroomFragment3Adapter(getActivity());
        init();
        refreshLayout.startRefresh();//手动进行一次刷新
        setListen();
        return view;
    }

    /**
     * Posts the token, the course id, the offset mIndex and a page size of "10" to the notes
     * endpoint. The token comes from the "Infor" preferences and is an empty string when none is
     * saved.
     */
    private void initNet() {
        SharedPreferences preferences = getActivity().getSharedPreferences("Infor",
                getActivity().MODE_PRIVATE);
        String token = preferences.getString("token", "");
        OkHttpUtils.post()
                .url(Network.rtNotes)
                .params(Params.courseNotes(token, rtCourseId, "" + mIndex, "10"))
                .build()
                .execute(new StringCallback() {
                    // Either a refresh or a load-more may have started this request, so both
                    // indicators are stopped.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (visibleToUser && getActivity() != null) {
                            CustomToast.showToast(getActivity(), "网络错误！");
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The indicators are stopped before this check, so a detached fragment
                        // still leaves the layout idle.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String mesg = jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                JSONArray body = jsonObject.getJSONArray("body");
                                Gson gson = new Gson();
                                List<RealtimeClassroomFragment3Bean> bean = gson.fromJson(body.toString(), new TypeToken<List<RealtimeClassroomFragment3Bean>>() {
                                }.getType());
                                // A refresh cleared the list before requesting, so the first page
                                // replaces the old rows; a load-more appends to them.
                                lists.addAll(bean);
                                // Two cases show a "no more data" toast: nothing loaded at all, or
                                // an empty page after earlier rows. When the fragment is hidden,
                                // both cases fall through to the else branch instead.
                                if (lists.size() == 0 && visibleToUser) {
                                    CustomToast.showToast(getActivity(), "没有更多数据了");
                                } else if (lists.size() > 0 && bean.size() == 0 && visibleToUser) {
                                    CustomToast.showToast(getActivity(), "没有更多数据了");
                                } else {
                                    // The adapter is given the whole accumulated list and attached
                                    // again on every successful response.
                                    adapter.setBean(lists);
                                    fragment1Listview.setAdapter(adapter);
                                    // Rows are placed 300dp below the top of the list, converted
                                    // here to pixels.
                                    int i = DensityUtil.dp2px(getActivity(), 300);
                                    // A full page keeps mIndex, so the row at the request offset
                                    // is placed at that position. For example, the second page has
                                    // offset 10 and rows 10 to 19 arrive, so row 10 is shown.
                                    if (bean.size() == 10) {
                                        fragment1Listview.setSelectionFromTop(mIndex, i);
                                    } else {
                                        // A short page sets mIndex to the total and scrolls to the
                                        // first new row. For example, 10 rows plus 4 new gives
                                        // mIndex 14 and index 10. On a refresh the index is 0, so
                                        // no scroll happens.
                                        mIndex = lists.size();
                                        int index = lists.size() - bean.size();
                                        if (index != 0) {
                                            fragment1Listview.setSelectionFromTop(index, i);
                                        }
                                    }
                                }
                            } else {
                                // Any errorCode other than "suc" shows the server's msg text.
                                CustomToast.showToast(getActivity(), mesg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key is only logged. The indicators were
                            // already stopped above.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Uses a progress header in the theme colours. The header floats over the content and is not
     * shown on overscroll.
     */
    private void init() {
        map = new HashMap<>();
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        headerView.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);//悬浮越过flag
        refreshLayout.setOverScrollRefreshShow(false);//保证悬浮
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared before the request so the response replaces the old rows.
                lists.clear();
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
}
