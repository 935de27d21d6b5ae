/*
 * Shows a paged list of comments for one course, fetched ten at a time from getCommentCourse with
 * the token stored in the "Infor" shared preferences. Course ids and details come in through the
 * constructor, are kept in the arguments and are read back in onCreate. Pull-to-refresh restarts
 * from offset zero and load-more continues from the list size. The app bar's offset listener
 * switches between those two gestures. Each successful response appends rows, broadcasts the
 * course's comment count and hands the whole list to the adapter.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.alsania.zymk.adapter.DiscussAdapter;
import com.alsania.zymk.been.CommentBeen;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.MyCommitDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * "Discuss"课程详情的评论
 */

public class DiscussFagmentFm1 extends Fragment {
    public final static String action = "commitcont";
    @BindView(R.id.mDiscussRv)
    RecyclerView mDiscussRv;
    @BindView(R.id.mComment)
    TextView mComment;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mComment1)
    TextView mComment1;
    @BindView(R.id.mSummaryTeacher1)
    TextView mSummaryTeacher1;
    private LinearLayoutManager layoutManager;
    /**
     * Holds every row loaded since the last refresh; its size is the offset for the next
     * load-more.
     */
    private ArrayList<CommentBeen.BodyBean> lists = new ArrayList<>();
    private DiscussAdapter discussAdapter;
    private HashMap<String, String> map;
    /**
     * Request offset: onRefresh sets it to 0, onLoadMore to lists.size(), and a page shorter than
     * ten moves it to lists.size().
     */
    private int mIndex = 0;
    /**
     * Set from setUserVisibleHint; it decides whether errors are toasted and whether an empty page
     * shows the end-of-data toast.
     */
    private boolean visibleToUser;

    private Activity activity;
    private String courseId;
    private String serialId;
    private CourseDetailBeen courseDetailBeen;

    /**
     * Course data reaches this fragment through this constructor, which also keeps it in the
     * arguments.
     */
    public DiscussFagmentFm1(Activity activity, String courseId, String serialId, CourseDetailBeen courseDetailBeen) {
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

    public DiscussFagmentFm1() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = isVisibleToUser;
        } else {
            this.visibleToUser = isVisibleToUser;
        }
    }

    private AppBarLayout appBar;
    /**
     * Kept so onDestroyView can remove the exact listener that onCreateView added.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        courseId = getArguments().getString("courseId");
        serialId = getArguments().getString("serialId");
        courseDetailBeen = (CourseDetailBeen) getArguments().getSerializable("courseDetailBeen");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discuss_fagmentfm1, null);
        ButterKnife.bind(this, view);

        // initView creates map and layoutManager, which initNet and its callback use, so it runs
        // before the refresh that sends the first request.
        initView();
        setAdapter();
        refreshLayout.startRefresh();
        setListen();
        // Requires R.id.app_bar in the host activity, looked up once its layout is set (a fragment
        // the system re-creates gets onCreate before that). No null check.
        appBar = getActivity().findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 30dp in pixels is the collapse threshold. Offsets between 0 and this threshold
                // match neither branch and keep the previous settings; for example, at a density
                // of 2 the threshold is 60px, so an offset of -15 changes nothing.
                int i = DensityUtil.dp2px(getActivity(), 30);
                if (verticalOffset == 0) {//完全展开
                    //禁止上拉加载更多
                    refreshLayout.setEnableOverScroll(false);
                    refreshLayout.setEnableLoadmore(false);
                    refreshLayout.setEnableRefresh(true);
                    mComment1.setVisibility(View.VISIBLE);
                }
                if (Math.abs(verticalOffset) >= i) {//完全折叠
                    //允许上拉加载更多
                    refreshLayout.setEnableLoadmore(true);
                    refreshLayout.setEnableRefresh(false);
                    mComment1.setVisibility(View.GONE);
                }

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The app bar belongs to the activity and can outlive this view, so the listener is
        // removed to stop it from touching the refresh layout and mComment1 after the view is
        // gone.
        appBar.removeOnOffsetChangedListener(offsetListener);
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                lists.clear();
                if (mDiscussRv.getAdapter() != null) {
                    mDiscussRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void initNet() {
        String token = getActivity().getSharedPreferences("Infor", getActivity().MODE_PRIVATE).getString("token", "");
        // The map is reused, and every key is rewritten on each call, so the current courseId,
        // serialId and offset are what get sent.
        map.put("token", token);
        map.put("courseId", courseId);
        map.put("serialId", serialId);
        map.put("start", mIndex + "");
        map.put("count", "10");
        Log.e("CommentCourse", "courseId=" + courseId + ", serialId=" + serialId + ", start=" + mIndex);
        OkHttpUtils.post().url(Network.getCommentCourse).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("getCommentCourse", e.toString());
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (visibleToUser)
                    CustomToast.showToast(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("getCommentCourse", response.toString());
                // Both indicators are finished because the callback cannot tell whether refresh or
                // load-more started the request.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (getActivity() == null)
                    return;
                Gson gson = new Gson();
                CommentBeen commentBeen = gson.fromJson(response, CommentBeen.class);
                List<CommentBeen.BodyBean> body = commentBeen.getBody();
                // Rows are added only when errorCode is "suc"; any other code shows the server
                // message when visible and leaves the list as it was.
                if (commentBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // The broadcast goes out on every successful page, empty or not, and carries
                    // the comment count from the course details passed in, not a value from this
                    // response.
                    Intent intent = new Intent(action);
                    intent.putExtra("commitcount", courseDetailBeen.getBody().getCourseBase().getCommentCount());
                    getActivity().sendBroadcast(intent);
                    // An empty page while visible shows the end-of-data toast instead of
                    // scrolling; while hidden, it falls into the scroll branch, where index equals
                    // lists.size().
                    if (body.size() != 0 || !visibleToUser) {
                        int i = DensityUtil.dp2px(getActivity(), 300);
                        // Both branches scroll to the first new row, 300dp below the top. Example:
                        // with 10 rows held, load-more sends start 10; a page of 3 gives 13 rows,
                        // sets mIndex to 13 and scrolls to 13 - 3 = 10.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, i);
                        } else {
                            mIndex = lists.size();
                            int index = lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(index, i);
                        }
                    } else {
                        CustomToast.showToast(getActivity(), "没有评论数据了");
                        discussAdapter.notifyDataSetChanged();
                    }
                    // Runs after every successful response, so the adapter always receives the
                    // full accumulated list rather than just the new page.
                    discussAdapter.setBean(lists);
                } else {
                    if (visibleToUser)
                        CustomToast.showToast(getActivity(), commentBeen.getMsg());
                }
            }
        });
    }

    private void setAdapter() {
        // Created once per view; later pages reach it through setBean, not through a new adapter.
        discussAdapter = new DiscussAdapter(getActivity());
        mDiscussRv.setAdapter(discussAdapter);
    }

    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(getActivity());
        mDiscussRv.setLayoutManager(layoutManager);
        // The post-comment button appears only when the course's apply state is "passed";
        // courseDetailBeen must be non-null with a body and a course base.
        if (courseDetailBeen.getBody().getCourseBase().getApply().equals("passed")) {
            mComment.setVisibility(View.VISIBLE);
        } else {
            mComment.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.mComment})
    public void onViewClicked() {
        Log.e("aaa", "已点击");
        // Opens the comment dialog with the same course ids, the refresh layout and the course
        // details.
        MyCommitDialog myCommitDialog = new MyCommitDialog(getActivity(), courseId, serialId, refreshLayout, courseDetailBeen, "评论");
        myCommitDialog.show();
    }
}
