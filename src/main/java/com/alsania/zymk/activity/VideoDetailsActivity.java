/*
 * Shows one shared file as a video page: it plays the file, fills a stats panel from a detail
 * request, pages the file's comments into a list, and lets the user collect, comment on, share and
 * download it. onCreate reads the file bean from the intent, then runs detailNet, initView and
 * setAdapter and starts a refresh; the refresh listener drives initNet, which pages comments into
 * lists using mIndex and the shared map. The collect checkbox, netCollect, revertCollect and the
 * "collect" broadcast receiver share collectState, isCollected and collectReverting to keep the
 * box in step with the server. Download runs behind a storage permission request with code 200,
 * whose yes and no handlers open the download dialog or explain the denial.
 */
package com.alsania.zymk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CourseCommentAdapter;
import com.alsania.zymk.been.FileCommentBeen;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.PdfAndWordBeen;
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
import com.alsania.zymk.util.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZVideoPlayer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 视频详情页
 */
public class VideoDetailsActivity extends AppCompatActivity {
    @BindView(R.id.mVideo)
    JZVideoPlayerStandard mVideo;
    @BindView(R.id.mCourseCollect)
    CheckBox mCourseCollect;
    @BindView(R.id.mCourseComment)
    ImageView mCourseComment;
    /**
     * Holds the file's URL twice and is handed to the player in setUp.
     */
    ArrayList list;
    /**
     * Enter and exit animations used by both permission dialogs.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    private String videopathHD;
    private String videopathLD;
    /**
     * The file passed in through the intent; every request and dialog takes its fileId from it.
     */
    private FindFilesBeen.BodyBean been;
    private PdfAndWordBeen pdfAndWordBeen;
    private String summaryVideo;
    @BindView(R.id.mPublishTime)
    TextView mPublishTime;
    @BindView(R.id.mUploadCourse)
    TextView mUploadCourse;
    @BindView(R.id.mBrowse)
    TextView mBrowse;
    @BindView(R.id.mDwonNumber)
    TextView mDwonNumber;
    @BindView(R.id.mPraise)
    TextView mPraise;
    @BindView(R.id.mCourseDwon)
    ImageView mCourseDwon;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mUpload)
    TextView mUpload;
    @BindView(R.id.mDiscussRv)
    RecyclerView mDiscussRv;
    @BindView(R.id.mComment)
    TextView mComment;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mCourseShare)
    ImageView mCourseShare;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    private LinearLayoutManager layoutManager;
    /**
     * Comment request parameters, created in initView. initNet overwrites start, count and fileId
     * on each call, so the map is reused across pages.
     */
    private HashMap<String, String> map;
    /**
     * Offset of the first comment of the next page, sent as "start".
     */
    private int mIndex = 0;
    /**
     * Every comment loaded so far; it is the list each new CourseCommentAdapter is built on, so
     * clearing it empties the view.
     */
    private ArrayList<FileCommentBeen.BodyBean> lists = new ArrayList<>();
    private UpCollectBeen upCollectBeen;
    /**
     * Holds the state that netCollect sends: true asks the server to collect, false asks it to
     * remove.
     */
    private boolean collectState;//收藏的状态
    private boolean isCollected;//该资源是否已被收藏
    /**
     * Set while revertCollect changes the checkbox, so the check listener ignores that change and
     * sends no request.
     */
    private boolean collectReverting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // The status bar is tinted by hand only on KitKat and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        // The caller must put the serializable file bean under "file" inside a bundle extra that
        // is also named "file".
        been = (FindFilesBeen.BodyBean) getIntent().getBundleExtra("file").getSerializable("file");
        //请求Net
        detailNet();
        //初始化
        initView();
        //适配器
        setAdapter();
        //手动刷新
        refreshLayout.startRefresh();
        //监听事件,主要是上下拉
        setListen();
        // Switches the refresh layout between pull-to-refresh and load-more as the app bar
        // collapses. At offset 0 (fully expanded) only refresh is on. Once the bar has collapsed
        // by 140 dp or more, converted to pixels, only load-more is on. Offsets in between leave
        // the last setting unchanged.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int i = DensityUtil.dp2px(VideoDetailsActivity.this, 140);
                // 开始时的状态
                if (verticalOffset == 0) {
                    refreshLayout.setEnableOverScroll(false);
                    refreshLayout.setEnableLoadmore(false);
                    refreshLayout.setEnableRefresh(true);
                }
                if (Math.abs(verticalOffset) >= i) {
                    //向下滑动超过一定距离后的状态
                    refreshLayout.setEnableLoadmore(true);
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadmore(true);
                }
            }
        });
        //下载成功广播,动态注册
        IntentFilter filter = new IntentFilter("collect");
        registerReceiver(broadcastReceiver, filter);
        // Checking the box sends a collect request only when isCollected is false. detailNet sets
        // isCollected before it checks the box, so restoring the server's state sends nothing.
        // Unchecking always clears isCollected and sends a removal.
        mCourseCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (collectReverting) {
                    return;
                }
                if (b) {
                    collectState = true;
                    if (!isCollected) {
                        //收藏，为了省流量在此判断
                        netCollect();
                    }
                } else {
                    collectState = false;
                    isCollected = false;
                    netCollect();
                }
            }
        });

    }

    /**
     * Sends the current collectState to the server. Sending fails on a network error or on any
     * errorCode other than "suc". In both cases revertCollect puts the box back, so the box
     * matches what the server last accepted.
     */
    private void netCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("fileId", "" + been.getFileId());
        map.put("collecte", "" + collectState);
        OkHttpUtils.post()
                .url(Network.collectFile)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("collecte", e.toString());
                        CustomToast.showToast(VideoDetailsActivity.this, "网络错误");
                        revertCollect();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("collecte", response.toString());
                        Gson gson = new Gson();
                        UpCollectBeen upCollectBeen = gson.fromJson(response, UpCollectBeen.class);
                        // On success, a collect shows a confirmation dialog that a background
                        // thread dismisses after 3 seconds, and a removal shows a toast.
                        if (upCollectBeen.getErrorCode().equals("suc")) {
                            if (collectState) {
                                final MyCollectDialog myCollectDialog = new MyCollectDialog(VideoDetailsActivity.this);
                                myCollectDialog.show();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(3000);
                                            myCollectDialog.dismiss();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                                // The box is already checked at this point, so this call does not
                                // change its state and the listener does not fire.
                                mCourseCollect.setChecked(true);
                            } else {
                                CustomToast.showToast(VideoDetailsActivity.this, "取消收藏成功");
                            }
                        } else {
                            CustomToast.showToast(VideoDetailsActivity.this, upCollectBeen.getMsg());
                            revertCollect();
                        }

                    }
                });
    }


    /**
     * Undoes a failed request. The checkbox is flipped under the collectReverting guard so the
     * listener stays silent, then collectState is flipped to match. Example: the user checks the
     * box and the request fails. The box goes back to unchecked, and collectState and isCollected
     * both become false. If the user unchecks the box and that request fails, the box is checked
     * again and both become true, so checking it later sends no request.
     */
    private void revertCollect() {
        collectReverting = true;
        mCourseCollect.setChecked(!collectState);
        collectReverting = false;
        collectState = !collectState;
        isCollected = collectState;
    }

    int downCount = 0;
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts on "collect" must carry a "downsuc" string extra, or this line throws.
            // Only "suc" counts a finished download, on top of the server's count that detailNet seeds.
            if (intent.getExtras().getString("downsuc").equals("suc")) {
                downCount = downCount + 1;
                mDwonNumber.setText("下载 " + downCount);
            } else if (!collectState) {
                mCourseCollect.setChecked(true);
            }

        }
    };

    /**
     * Pairs with the registration in onCreate. It also wipes everything in the "zlbh" preferences
     * that detailNet filled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        SharedPreferences sp = getSharedPreferences("zlbh", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Loads the file's details once, fills the header stats from them and sets the collect box to
     * the server's state. Errors are only logged, so the labels keep their layout text.
     */
    private void detailNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("fileId", "" + been.getFileId());
        OkHttpUtils.post()
                .url(Network.getdetail)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("getdetail", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("getdetail", response.toString());
                        Gson gson = new Gson();
                        pdfAndWordBeen = gson.fromJson(response, PdfAndWordBeen.class);
                        summaryVideo = pdfAndWordBeen.getBody().getSummaryVideo();
                        // With no owner name, only the label is shown.
                        if (pdfAndWordBeen.getBody().getFileBase().getOwnerName() == null) {
                            mUpload.setText("上传人：");
                        } else {
                            mUpload.setText("上传人：" + pdfAndWordBeen.getBody().getFileBase().getOwnerName());
                        }
                        mPublishTime.setText("发表于 " + TimeUtil.getDateToString(Long.valueOf(pdfAndWordBeen.getBody().getFileBase().getUpdateTime())));
                        // With no major, the label reads as type(size); otherwise it reads as
                        // major/type(size).
                        if (pdfAndWordBeen.getBody().getFileBase().getMajore() == null) {
                            mUploadCourse.setText(pdfAndWordBeen.getBody().getFileBase().getType() + "(" + FileUtils.sizeToString(pdfAndWordBeen.getBody().getFileBase().getSize()) + ")");
                        } else {
                            mUploadCourse.setText(pdfAndWordBeen.getBody().getFileBase().getMajore() + "/" + pdfAndWordBeen.getBody().getFileBase().getType() + "(" + FileUtils.sizeToString(pdfAndWordBeen.getBody().getFileBase().getSize()) + ")");
                        }
                        mBrowse.setText("浏览 " + pdfAndWordBeen.getBody().getFileBase().getExplore());
                        mDwonNumber.setText("下载 " + pdfAndWordBeen.getBody().getFileBase().getDownload());
                        // Seeds the counter that the broadcast receiver increments, so finished
                        // downloads add to the server's figure.
                        downCount = pdfAndWordBeen.getBody().getFileBase().getDownload();
                        mPraise.setText("好评 " + pdfAndWordBeen.getBody().getFileBase().getHightRepute());
                        mComment.setText("评论 " + pdfAndWordBeen.getBody().getFileBase().getCommentCount());
                        // Stores the comment count, praise count and score under "zlbh". commit
                        // writes them synchronously, and onDestroy clears them again.
                        SharedPreferences sp = VideoDetailsActivity.this.getSharedPreferences("zlbh", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt("mCommitCount", pdfAndWordBeen.getBody().getFileBase().getCommentCount());
                        edit.putInt("mPraiseCount", pdfAndWordBeen.getBody().getFileBase().getHightRepute());
                        edit.putString("mScore", pdfAndWordBeen.getBody().getFileBase().getScore());
                        edit.commit();

                        // The score must be a numeric string. "0.0" formats it to one decimal
                        // place, so "3" shows as "3.0分" and "4.56" as "4.6分".
                        double v = Double.parseDouble(pdfAndWordBeen.getBody().getFileBase().getScore());
                        DecimalFormat myformat = new DecimalFormat("0.0");
                        String str = myformat.format(v);
                        mScore.setText(str + "分");
                        // Set before setChecked so the listener's checked branch sees true and
                        // sends no collect request.
                        isCollected = pdfAndWordBeen.getBody().getFileBase().isIsCollected();
                        if (isCollected) {
                            mCourseCollect.setChecked(true);
                        } else {
                            mCourseCollect.setChecked(false);
                        }
                    }
                });

    }

    /**
     * Links the refresh layout's pull and load-more gestures to initNet.
     */
    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request, so old comments
                // disappear at once and the reload starts at offset 0.
                lists.clear();
                if (mDiscussRv.getAdapter() != null) {
                    mDiscussRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A load-more starts right after the comments already loaded.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    /**
     * Requests up to 10 comments starting at mIndex and adds them to lists. Both the refresh and
     * load-more indicators are finished on every outcome, because this one method serves both
     * gestures.
     */
    private void initNet() {
        map.put("start", "" + mIndex);
        map.put("count", "10");
        map.put("fileId", "" + been.getFileId());
        OkHttpUtils.post()
                .url(Network.getCommentFile)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("getCommentFile", e.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The error toast appears only when nothing is loaded yet. A failed
                        // load-more just stops its spinner.
                        if (lists.size() == 0) {
                            CustomToast.showToast(VideoDetailsActivity.this, "网络错误");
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
                        if (fileCommentBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty list after a successful load leaves the view as it is, and
                            // no "no more" toast is shown.
                            if (lists.size() == 0) {
                                return;
                            } else {
                                // An empty page after earlier pages means the end was reached, so
                                // the adapter is not rebuilt.
                                if (lists.size() > 0 && body.size() == 0) {
                                    CustomToast.showToast(VideoDetailsActivity.this, "没有更多评论了");
                                } else {
                                    setAdapter();
                                    int i = DensityUtil.dp2px(VideoDetailsActivity.this, 300);
                                    // After the adapter is rebuilt, the view scrolls to the first
                                    // new comment, 300 dp from the top. With a full page of 10,
                                    // that is mIndex: after the second page, mIndex is 10 and
                                    // lists holds 20. With a short page, mIndex moves to the end.
                                    // Example: 10 loaded, and 4 more arrive. lists becomes 14,
                                    // mIndex becomes 14, and the view scrolls to index 10.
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
                            CustomToast.showToast(VideoDetailsActivity.this, fileCommentBeen.getMsg());
                        }

                    }
                });
    }


    /**
     * Builds a new adapter over the shared lists on every call. onCreate calls it with an empty
     * list, and initNet calls it after each non-empty page.
     */
    private void setAdapter() {
        CourseCommentAdapter commentAdapter = new CourseCommentAdapter(this, lists);
        mDiscussRv.setAdapter(commentAdapter);
    }

    /**
     * Must run before any initNet call, because it creates the parameter map that initNet fills.
     */
    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(this);
        mDiscussRv.setLayoutManager(layoutManager);
        videopathHD = "http://mvvideo2.meitudata.com/5785a7e3e6a1b824.mp4";
        videopathLD = "http://baobab.kaiyanapp.com/api/v1/playUrl?vid=25348&editionType=normal&source=qcloud";
        // The same full URL of the file is added twice and passed to setUp together with the file
        // name as the title.
        list = new ArrayList();
        list.add(Network.netWork + been.getPath());
        list.add(Network.netWork + been.getPath());
        Log.e("video", been.getPath());
        mVideo.setUp(Network.netWork + been.getPath(), 0, been.getName(), list);
        // The first cover of the list; falls back to no_data when there is none or it cannot be loaded.
        Picasso.with(this).load(Network.netWork + (been.getCover() == null || been.getCover().isEmpty() ? "" : been.getCover().get(0))).error(R.drawable.no_data).into(mVideo.thumbImageView);
        // The handler is set on the player class itself and ignores every event.
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
        titleContent.setText(been.getName());
    }

    /**
     * Handles the page's back, share, comment and download buttons.
     */
    @OnClick({R.id.mCourseComment, R.id.mCourseDwon, R.id.mCourseShare, R.id.mBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCourseShare:
                View decorView = getWindow().getDecorView();
                MyShareDialog myShareDialog = new MyShareDialog(this, decorView);
                myShareDialog.show();
                break;
            case R.id.mCourseComment:
                // The comment dialog gets the fileId along with the refresh layout and the praise,
                // comment and score views.
                MyFileCommitDialog myCommitDialog = new MyFileCommitDialog(this, been.getFileId(), refreshLayout, mPraise, mComment, mScore);
                myCommitDialog.show();
                break;
            case R.id.mCourseDwon:
                // The result comes back through callback(this) to the methods annotated with code
                // 200. rationaleListener runs when an explanation is due.
                AndPermission.with(this)
                        .requestCode(200)
                        .permission(Permission.STORAGE)
                        .rationale(rationaleListener)
                        .callback(this)
                        .start();
                break;

        }
    }

    /**
     * Receives player events and does nothing with them.
     */
    class MyUserActionStandard implements JZUserActionStandard {
        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
        }
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true, the player has used the press itself, so the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the page leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }


    //权限判断
    @PermissionYes(200)
    private void getPermissionYes(List<String> grantedPermissions) {
        // The download dialog gets the path, the fileId, the current collectState and a file name
        // with spaces replaced by underscores. Example: "Intro Lesson" of type "mp4" becomes
        // "Intro_Lesson.mp4".
        MyDwonDialog myDwonDialog = new MyDwonDialog(this, been.getPath().toString(), been.getFileId(), collectState, been.getName().replace(" ", "_") + "." + been.getType());
        myDwonDialog.show();
    }

    @PermissionNo(200)
    private void getPermissionNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // "去设置" dismisses the dialog and opens the app's settings through settingHandle; "取消"
            // dismisses it and cancels.
            final SettingService settingHandle = AndPermission.defineSettingDialog(this, 200);
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("请到设置中授权")
                    .content("请允许使用SD卡功能")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("去设置", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16, 16)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut).show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.execute();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.cancel();
                        }
                    });
        } else {
            // When the permission was denied just this time, only a toast is shown.
            CustomToast.showToast(this, "没有下载权限无法下载");
        }
    }

    /**
     * Explains why storage access is needed before the system prompt. "确定" resumes the pending
     * request and "取消" cancels it, which ends in the denied handler.
     */
    private RationaleListener rationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            final NormalDialog dialog = new NormalDialog(VideoDetailsActivity.this);
            dialog.title("请同意权限申请")
                    .content("用于下载功能，否则无法下载")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("确定", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16, 16)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.resume();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.cancel();
                        }
                    });
        }
    };
}
