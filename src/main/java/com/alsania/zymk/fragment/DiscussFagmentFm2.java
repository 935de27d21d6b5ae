/*
 * Shows a paged list of questions for one course section, loaded from the server ten at a time
 * into a pull-to-refresh list. The course id, serial id and course details travel in the fragment
 * arguments, so they survive re-creation; the chapter, section and user ids are read from stored
 * preferences each time the view is built. Pull-to-refresh and load-more both call initNet, which
 * appends the returned page to the shared lists, rebuilds the adapter and scrolls to the new rows.
 * The hosting activity's app bar picks the active gesture: refresh when fully expanded, load-more
 * once collapsed past a fixed threshold.
 */
package com.alsania.zymk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.DiscussFagmentAdapter;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.been.QuestionsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.SharePreferce;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.MyCommitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class DiscussFagmentFm2 extends Fragment {

    private Activity activity;
    /**
     * Looked up from the hosting activity in onCreateView and used again in onDestroyView to
     * detach offsetListener.
     */
    AppBarLayout appBar;
    /**
     * Kept as a field so onDestroyView removes the same listener instance that onCreateView added.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Mirrors the latest setUserVisibleHint value; every toast in initNet's success path and in
     * onError is shown only while this is true.
     */
    private boolean visibleToUser;
    @BindView(R.id.mDiscussRv)
    RecyclerView mDiscussRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * One map is reused for every request; initNet overwrites the same five keys each time. It is
     * created in initView, so initNet must not run before that.
     */
    private HashMap<String, String> map;
    private String courseId, serialId;
    private String chapterId;
    private String sectionId;
    /**
     * Replaced by a new instance on every setAdapters call, always backed by the same lists.
     */
    private DiscussFagmentAdapter adapter;
    /**
     * Kept so onResponse can scroll to the first row of a newly loaded page.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Stores the values directly and also copies them into the arguments bundle, which onCreate
     * reads back after re-creation.
     */
    public DiscussFagmentFm2(Activity activity, String courseId, String serialId, CourseDetailBeen courseDetailBeen) {
        this.activity = activity;
        this.courseId = courseId;
        this.serialId = serialId;
        this.courseDetailBeen = courseDetailBeen;
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("serialId", serialId);
        args.putSerializable("courseDetailBeen", courseDetailBeen);
        setArguments(args);
    }

    /**
     * Needed for re-creation; such an instance gets its values only from the arguments saved by
     * the other constructor.
     */
    public DiscussFagmentFm2() {
    }

    /**
     * Both branches store the same value, so visibleToUser always equals the latest hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    /**
     * Start offset of the last page requested. A refresh sets it to 0, and each load-more sets it to the list size.
     */
    private int mIndex = 0;
    /**
     * Shared list of loaded questions. A refresh clears it, each successful page is appended, and
     * every adapter built by setAdapters reads from it.
     */
    private ArrayList<QuestionsBeen.BodyBean> lists = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        // getArguments() must be non-null here, so an instance built with the no-argument
        // constructor and given no arguments fails at this line.
        courseId = getArguments().getString("courseId");
        serialId = getArguments().getString("serialId");
        courseDetailBeen = (CourseDetailBeen) getArguments().getSerializable("courseDetailBeen");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discuss_fagmentfm2, null);
        ButterKnife.bind(this, view);
        // Read on every view creation and passed on to the adapter and the comment dialog.
        chapterId = SharePreferce.getInstance(getActivity()).getString("chapterId");
        sectionId = SharePreferce.getInstance(getActivity()).getString("sectionId");
        // initView creates map and the layout manager; both must exist before startRefresh leads
        // to initNet.
        initView();
        setAdapters();
        refreshLayout.startRefresh();
        setListen();

        // Offset 0 means the app bar is fully expanded. Offsets between 0 and the threshold i
        // match neither branch, so the last mode stays. For example, with i at 60px, an offset of
        // -45 changes nothing and -60 switches to load-more.
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Threshold taken from DensityUtil.dp2px for 30.
                int i = DensityUtil.dp2px(getActivity(), 30);
                if (verticalOffset == 0) {
                    refreshLayout.setEnableOverScroll(false);
                    refreshLayout.setEnableLoadmore(false);
                    refreshLayout.setEnableRefresh(true);
                    mComment1.setVisibility(View.VISIBLE);
                }
                if (Math.abs(verticalOffset) >= i) {
                    refreshLayout.setEnableLoadmore(true);
                    refreshLayout.setEnableRefresh(false);
                    mComment1.setVisibility(View.GONE);
                }
            }
        };
        // The app bar comes from the hosting activity's layout, so that layout must contain
        // R.id.app_bar. It is found here, once that layout is set, even for a re-created fragment.
        appBar = getActivity().findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(offsetListener);

        // Compared as a string with each teacher's id below.
        String userId = SharePreferce.getInstance(activity).getString("userId");

        // If the stored userId matches a teacher, mComment is hidden and the loop stops. Each
        // non-matching teacher before that sets mComment by the apply status, visible only for
        // "passed". So a teacher ends with it hidden, and with no teachers the layout's own
        // visibility stays.
        for (int i = 0; i < courseDetailBeen.getBody().getTeachers().size(); i++) {

            if (userId.equals("" + courseDetailBeen.getBody().getTeachers().get(i).getUserId())) {
                mComment.setVisibility(View.GONE);
                break;
            } else {

                if (courseDetailBeen.getBody().getCourseBase().getApply().equals("passed")) {
                    // 通过
                    mComment.setVisibility(View.VISIBLE);
                } else {
                    //不通过
                    mComment.setVisibility(View.GONE);
                }
            }
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the activity's app bar from calling into this fragment's destroyed views.
        appBar.removeOnOffsetChangedListener(offsetListener);
    }

    private void setListen() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the rows and tells the current adapter before the reload, so the old page
                // is not shown while the request is pending.
                lists.clear();
                adapter.notifyDataSetChanged();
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

    /**
     * Posts one page request using start = mIndex and count = 10, then handles the reply on the
     * callback.
     */
    private void initNet() {
        // An empty token is sent when none is stored in the "Infor" preferences.
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE)
                .getString("token", "");
        map.put("token", token);
        map.put("courseId", courseId);//是	String	提问所属id
        map.put("serialId", serialId);//是	String	提问所属的章节排序
        map.put("start", "" + mIndex);//是	String	开始
        map.put("count", "10");//是	String	条数
        OkHttpUtils.post()
                .url(Network.getQACourse)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("getQACourse", e.toString());
                        // Both indicators are stopped because this method serves both refresh and
                        // load-more.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (visibleToUser) {
                            CustomToast.showToast(getActivity(), "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicators stop before the detach check, so they finish even when
                        // the fragment has left its activity; after detaching, nothing else runs.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        QuestionsBeen questionsBeen = gson.fromJson(response, QuestionsBeen.class);
                        List<QuestionsBeen.BodyBean> body = questionsBeen.getBody();
                        // Only errorCode "suc" counts as success; any other code leaves the list
                        // unchanged and shows the server's msg while visible.
                        if (questionsBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty page while visible only toasts and redraws. An empty page
                            // while hidden falls to the else branch, where index equals the list
                            // size.
                            if (body.size() == 0 && visibleToUser) {
                                CustomToast.showToast(getActivity(), "没有评论数据了");
                                adapter.notifyDataSetChanged();
                            } else {
                                // Builds a fresh adapter over lists each time rather than only
                                // notifying the old one.
                                setAdapters();
                                adapter.notifyDataSetChanged();
                                int i = DensityUtil.dp2px(getActivity(), 300);
                                // A full page of 10 scrolls to mIndex, the first row of that page:
                                // a load-more from 20 rows has mIndex 20, and the new rows sit at
                                // 20 to 29.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    // A short page moves mIndex to the list end and scrolls to the
                                    // page's first row: 20 rows plus 4 returned gives lists 24,
                                    // index 20, mIndex 24.
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }
                            }
                        } else {
                            if (visibleToUser) {
                                CustomToast.showToast(getActivity(), questionsBeen.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Passes the ids, course details and refreshLayout to each new adapter along with the shared
     * lists.
     */
    private void setAdapters() {
        adapter = new DiscussFagmentAdapter(getActivity(), lists);
        adapter.setBean(courseId, serialId, courseDetailBeen, refreshLayout, chapterId, sectionId);
        mDiscussRv.setAdapter(adapter);
    }

    /**
     * Set by the constructor or restored in onCreate; must be non-null before onCreateView, which
     * reads its teachers and apply status.
     */
    private CourseDetailBeen courseDetailBeen;


    /**
     * Sets up the request map, the refresh header and the layout manager that onResponse scrolls
     * with.
     */
    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);

        layoutManager = new LinearLayoutManager(getActivity());
        mDiscussRv.setLayoutManager(layoutManager);
        Log.e("Apply", courseDetailBeen.getBody().getCourseBase().getApply());
    }

    /**
     * Opens the question dialog for this course section with the same ids and refreshLayout the
     * adapter receives.
     */
    @OnClick(R.id.mComment)
    public void onViewClicked() {
        MyCommitDialog myCommitDialog = new MyCommitDialog(getActivity(), courseId, serialId, refreshLayout, courseDetailBeen, "提问", chapterId, sectionId);
        myCommitDialog.show();
    }

    /**
     * Hidden for teachers of the course and otherwise shown only for a passed application.
     */
    @BindView(R.id.mComment)
    TextView mComment;
    /**
     * Shown while the app bar is expanded and hidden once it collapses past the threshold.
     */
    @BindView(R.id.mComment1)
    TextView mComment1;
    @BindView(R.id.mSummaryTeacher1)
    TextView mSummaryTeacher1;
}
