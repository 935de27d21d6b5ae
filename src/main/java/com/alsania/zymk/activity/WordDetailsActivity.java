/*
 * Shows the details of one file passed in the launching intent, together with a paged list of that
 * file's comments that supports pull-to-refresh and load-more. onCreate binds the views, reads the
 * file record, fills the header text in initView and sends a detail request whose reply is only
 * logged. It then starts a refresh, which fetches the first comment page. initNet fetches each
 * page using the shared offset mIndex and appends it to lists, and setAdapter wraps lists in a new
 * adapter after each non-empty page. The bottom bar opens comment, download and share dialogs or
 * posts a collect request.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CourseCommentAdapter;
import com.alsania.zymk.been.FileCommentBeen;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.UpCollectBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.MyCollectDialog;
import com.alsania.zymk.util.MyDwonDialog;
import com.alsania.zymk.util.MyFileCommitDialog;
import com.alsania.zymk.util.MyShareDialog;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WordDetailsActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mUpload)
    TextView mUpload;
    @BindView(R.id.mUploadCourse)
    TextView mUploadCourse;
    @BindView(R.id.mPublishTime)
    TextView mPublishTime;
    @BindView(R.id.mPraise)
    TextView mPraise;
    @BindView(R.id.mDwonNumber)
    TextView mDwonNumber;
    @BindView(R.id.mBrowse)
    TextView mBrowse;
    @BindView(R.id.mComment)
    TextView mComment;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mDiscussRv)
    RecyclerView mDiscussRv;
    @BindView(R.id.mCourseComment)
    ImageView mCourseComment;
    @BindView(R.id.mCourseDwon)
    ImageView mCourseDwon;
    @BindView(R.id.mCourseCollect)
    ImageView mCourseCollect;
    @BindView(R.id.mCourseShare)
    ImageView mCourseShare;
    @BindView(R.id.mNewsTxt)
    TextView mNewsTxt;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;


    /**
     * File whose details are shown, read once in onCreate; every request sends its file id.
     */
    private FindFilesBeen.BodyBean been;
    private LinearLayoutManager layoutManager;
    /**
     * Request parameters shared by all initNet calls and created in initView; each call overwrites
     * the same four keys.
     */
    private HashMap<String, String> map;
    /**
     * Offset sent as "start": 0 on refresh, and the number of rows already loaded on load-more.
     */
    private int mIndex = 0;
    /**
     * All comments loaded so far across pages; each new adapter is given this same list.
     */
    private ArrayList<FileCommentBeen.BodyBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_details);
        ButterKnife.bind(this);
        // Only for Android 4.4 (API 19) and older is the status bar tinted with the theme color.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {//这里设置4.4版本的状态栏颜色
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        titleContent.setText("电子商务常见模式");
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        // The intent must carry a bundle extra named "file" holding the serialized record under
        // the key "file"; a launch without the extra fails here.
        been = (FindFilesBeen.BodyBean) getIntent().getBundleExtra("file").getSerializable("file");
        // initView must run before any comment request because it creates map and layoutManager,
        // which initNet uses. startRefresh is what loads the first comment page, through the
        // listener installed by setListen.
        initView();
        detailNet();
        refreshLayout.startRefresh();
        setListen();
    }


    /**
     * 请求文件详情
     */
    private void detailNet() {
        // Uses its own local map, separate from the shared map field that initNet fills.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("fileId", "" + been.getFileId());
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(Network.getdetail).
                params(map).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("getdetail", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The detail reply is only logged; nothing on screen is updated from it.
                        Log.e("getdetail", response.toString());
                    }
                });

    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {//下拉刷新
                // Clears the rows and tells the current adapter before reloading from offset 0, so
                // the old comments leave the screen at once.
                lists.clear();
                if (mDiscussRv.getAdapter() != null) {
                    mDiscussRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {//上拉加载
                // A load-more starts right after the rows already loaded.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void initNet() {
        // The token here is read from the "Infor" preferences, with an empty default if absent,
        // while the other requests take it from LoginData.
        SharedPreferences preferences = getSharedPreferences("Infor",
                Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        map.put("token", token);
        map.put("start", "" + mIndex);
        // Page size 10; the full-page check below depends on this value.
        map.put("count", "" + 10);
        map.put("fileId", "" + been.getFileId());
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(Network.getCommentFile).
                params(map).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("getCommentFile", e.toString());
                        // Both spinners are stopped whichever gesture started the request.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The network-error toast appears only when no comments are shown yet, so
                        // a failed load-more leaves the loaded rows without a message.
                        if (lists.size() == 0) {
                            CustomToast.showToast(WordDetailsActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("getCommentFile", response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Gson gson = new Gson();
                        FileCommentBeen fileCommentBeen = gson.fromJson(response, FileCommentBeen.class);
                        List<FileCommentBeen.BodyBean> body = fileCommentBeen.getBody();
                        // The reply counts as a success only when its error code is "suc";
                        // otherwise the server's message is shown below.
                        if (fileCommentBeen.getErrorCode()
                                .equals("suc")) {
                            lists.addAll(body);
                            // An empty list after appending means the file has no comments at all.
                            if (lists.size() == 0) {
                                CustomToast.showToast(WordDetailsActivity.this,
                                        "没有更多数据了");
                            } else {
                                // Rows exist but this page came back empty, so the end was
                                // reached; the adapter is not rebuilt and the view does not
                                // scroll.
                                if (lists.size() > 0 && body.size() == 0) {
                                    CustomToast.showToast(WordDetailsActivity.this, "没有更多数据了");
                                } else {
                                    // A new adapter is set for every non-empty page, and the view
                                    // then scrolls to the first new row with a 300 dp offset
                                    // converted to pixels.
                                    setAdapter();
                                    int i = DensityUtil.dp2px(WordDetailsActivity.this, 300);
                                    // A full page of 10 scrolls to its first new row at mIndex. A
                                    // shorter page is the last one, so mIndex is set to the list
                                    // size. Example: 23 comments, third page returns 3, so lists
                                    // holds 23, the scroll targets 20, and a later load-more asks
                                    // for start=23.
                                    if (body.size() == 10) {
                                        layoutManager.scrollToPositionWithOffset(mIndex, i);
                                    } else {
                                        mIndex = lists.size();
                                        int index = lists.size() - body.size();
                                        layoutManager.scrollToPositionWithOffset(index, i);
                                    }
                                }
                            }
                        } else {
                            // Shows the server's message when the error code is not "suc".
                            CustomToast.showToast(WordDetailsActivity.this, fileCommentBeen.getMsg());
                        }
                    }
                });
    }

    private void setAdapter() {
        // Rebuilds the adapter around the shared lists, so it shows every page loaded so far.
        CourseCommentAdapter commentAdapter = new CourseCommentAdapter(this, lists);
        mDiscussRv.setAdapter(commentAdapter);
    }

    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        // Shows the refresh header floating over the content.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(this);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mDiscussRv.setLayoutManager(layoutManager);
        // Disables nested scrolling on the comment list; together with the auto-measuring layout
        // manager set above, the list is laid out at its full height.
        mDiscussRv.setHasFixedSize(true);
        mDiscussRv.setNestedScrollingEnabled(false);
        mUpload.setText("上传人：" + been.getOwnerName());
        // Publish time and praise count are literal text; the other header values come from been.
        mPublishTime.setText("发表于 " + "2017.11.23");
        // Shows major/type followed by the file size in parentheses, as formatted by
        // FileUtils.sizeToString.
        mUploadCourse.setText(been.getMajore() + "/" + been.getType() + "(" + FileUtils.sizeToString(been.getSize()) + ")");
        mBrowse.setText("浏览 " + been.getExplore());
        mDwonNumber.setText("下载 " + been.getDownload());
        mPraise.setText("好评 " + "3");
        mComment.setText("评论 " + been.getCommentCount());
        mScore.setText(been.getScore());
        mNewsTxt.setText(been.getSummary());
    }

    /**
     * One handler serves all five bound views and picks the action by view id.
     */
    @OnClick({R.id.mBack, R.id.mCourseComment, R.id.mCourseDwon, R.id.mCourseCollect, R.id.mCourseShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCourseComment:
                // Gives the comment dialog the file id, the refresh layout and the praise, comment
                // and score views.
                MyFileCommitDialog myCommitDialog = new MyFileCommitDialog(this, been.getFileId(), refreshLayout, mPraise, mComment, mScore);
                myCommitDialog.show();
                break;
            case R.id.mCourseDwon:
                MyDwonDialog myDwonDialog = new MyDwonDialog(this);
                myDwonDialog.show();
                break;
            case R.id.mCourseCollect:
                netCollect();
                break;
            case R.id.mCourseShare:
                // The share dialog is given the window's root decor view.
                View view1 = getWindow().getDecorView();
                MyShareDialog myShareDialog = new MyShareDialog(this, view1);
                myShareDialog.show();
                break;
        }
    }


    /**
     * 收藏
     */
    private void netCollect() {
        HashMap<String, String> map = new HashMap<>();
        // Uses a local parameter map, like detailNet, so the paging map is left untouched.
        map.put("token", LoginData.getInstance().getToken());
        map.put("fileId", "" + been.getFileId());
        // Always sends "true"; this screen has no request that removes a file from the collection.
        map.put("collecte", "true");
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(Network.collectFile).
                params(map).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("collecte", e.toString());
                        CustomToast.showToast(WordDetailsActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("collecte", response.toString());
                        Gson gson = new Gson();
                        UpCollectBeen upCollectBeen = gson.fromJson(response, UpCollectBeen.class);
                        if (upCollectBeen.getErrorCode().equals("suc")) {
                            // On success, a confirmation dialog is shown and a background thread
                            // closes it after a pause.
                            final MyCollectDialog myCollectDialog = new MyCollectDialog(WordDetailsActivity.this);
                            myCollectDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 3 * 1000 ms, a three-second wait before the dialog is
                                        // dismissed.
                                        Thread.sleep(3 * 1000);
                                        myCollectDialog.dismiss();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else {
                            CustomToast.showToast(WordDetailsActivity.this, upCollectBeen.getMsg());
                        }
                    }
                });
    }
}
