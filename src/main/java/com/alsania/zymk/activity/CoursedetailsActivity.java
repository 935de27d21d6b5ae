/*
 * Shows one course's detail screen. onCreate reads courseId and serialId from the "courseInfor"
 * bundle and posts them to the course-detail endpoint. When the Gson-parsed reply has the error
 * code "suc", the callback registers three broadcast receivers, builds the tab fragments and the
 * first playable lesson, and attaches the pager to the tab strip. The "video" and "fillvideo"
 * broadcasts switch the player to another lesson, and "commitcont" updates the comment badge. For
 * courses whose apply state is "passed", two worker threads sample the player every three seconds,
 * then broadcast the position under videoUpPro and post it to the record endpoint; the flags
 * upVideo and proVideo and the counter upVideoGen, shared with those threads, stop loops that are
 * no longer current.
 */
package com.alsania.zymk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.alsania.zymk.R;
import com.alsania.zymk.been.ApplyBeen;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.fragment.CatalogFagment;
import com.alsania.zymk.fragment.DiscussFagment;
import com.alsania.zymk.fragment.NewtestFagment;
import com.alsania.zymk.fragment.NoticeCourseFragment;
import com.alsania.zymk.fragment.SummaryFragment;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.AppBarStateChangeListener;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.MyShareDialog;
import com.alsania.zymk.view.MyVideoPlayer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Lesson fields such as pathmd, title, chapterId, duration and recordTime are written on the main
 * thread by setView or the video receivers, and are read concurrently by the progress threads and
 * by initUpVideo.
 */
public class CoursedetailsActivity extends AppCompatActivity {


    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mCourseJoin)
    TextView mCourseJoin;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    @BindView(R.id.mb)
    CoordinatorLayout mb;
    @BindView(R.id.activity_coursedetails)
    LinearLayout activityCoursedetails;
    @BindView(R.id.mVideo)
    MyVideoPlayer myJCVideoPlayer;
    /**
     * Bundle from the "courseInfor" extra; initNet reads courseId and serialId from it again, so
     * it must be assigned before initNet runs.
     */
    private Bundle bundle;
    private String courseId;
    private String serialId;
    private String title;
    private String cover;
    private String name;
    private String studentsCount;

    /**
     * Tab labels, indexed in step with fragments; MyAdapter.getPageTitle reads this array, so both
     * must have the same length: five entries for the "applied" and "passed" states, four
     * otherwise.
     */
    private String[] titles;
    /**
     * Appended to by setView, which runs once per successful detail response; MyAdapter serves
     * pages straight from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Parsed detail response; it stays null until initNet's callback runs, and onDestroy checks it
     * to decide whether the receivers were registered.
     */
    private CourseDetailBeen courseDetailBeen;
    /**
     * Apply state copied in initNet before setView; setCommintCount calls equals on it, so it must
     * be set before any badge update.
     */
    private String state;
    /**
     * Player position in milliseconds, written by the sampling thread and read by the reporting
     * thread, which divides it by 1000 to get seconds.
     */
    private int currentPositionWhenPlaying = 0;
    /**
     * mid of the current lesson; it is "" until getListsVideoPath finds a lesson with a mid, and
     * the reporting thread sends nothing while it is null.
     */
    private String midId = "";
    /**
     * Descriptor of the current lesson. duration is a string holding seconds and is run through
     * Double.parseDouble at every use, so a null or non-numeric value throws wherever it is read.
     */
    private String pathhd, pathmd, videoId, chapterId, sectionId, videoSetId, duration;
    /**
     * Previously stored position of the current lesson, in seconds; the seek and reporting
     * conditions compare it with the truncated duration.
     */
    private int recordTime;

    /**
     * Broadcast action for progress updates, carrying "WhenPlaying" in seconds and the lesson's
     * "mid".
     */
    public static final String videoUpPro = "videoUpPro";
    /**
     * Broadcast action sent after each successful apply request.
     */
    public static final String collect = "collect";
    private ArrayList<Map> list = new ArrayList<>();  //传递路径集合
    /**
     * Extras handed to the player on every setUp. The same map instance is reused, and its keys
     * "hd", "md" and "CourseDetailBeen" are overwritten for each lesson.
     */
    private Map map = new HashMap();
    private String school;
    private String semester;

    /**
     * Cleared before a lesson switch and in onDestroy; both progress loops test it before each
     * three-second sleep, so they exit on the next check.
     */
    private boolean upVideo = false;    //标志当前视频播放状态
    /**
     * Each upVideoAndUpProgress call increments this counter, and a loop keeps going only while
     * its captured value still matches. Example: setView starts the generation 1 threads; a
     * "video" broadcast starts generation 2, and the generation 1 threads exit after their current
     * sleep.
     */
    private volatile int upVideoGen = 0;    //当前进度更新线程的批次

    //接收选择视频的广播
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            upVideo = false;
            proVideo = true;
            Log.e("xxxxxxxx", "选择视频的广播");
            // Only the md path comes from the intent; pathhd is not read here, so the "hd" entry
            // keeps whatever value setView stored.
            pathmd = intent.getExtras().getString("path");      //当前播放的视频的链接
            title = intent.getExtras().getString("title");
            chapterId = intent.getExtras().getString("chapterId");
            sectionId = intent.getExtras().getString("sectionId");
            videoSetId = intent.getExtras().getString("videoSetId");
            videoId = intent.getExtras().getString("videoId");
            duration = intent.getExtras().getString("duration");
            recordTime = intent.getExtras().getInt("recordTime");
            midId = intent.getExtras().getString("mid");
            list.clear();
            map.put("hd", pathhd);      //高清视频链接
            map.put("md", pathmd);      //标清视频链接
            map.put("CourseDetailBeen", courseDetailBeen);
            myJCVideoPlayer.setUp(pathmd, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title, map);
            titleContent.setText(title);
            // Resumes at the stored time only when it lies inside the video; otherwise it starts
            // one second in. Example: duration "600.5" truncates to 600, so recordTime 120 gives
            // seekToInAdvance 120000 ms, while recordTime 600 gives 1000 ms.
            if ((int) Double.parseDouble(duration) > recordTime) {
                myJCVideoPlayer.seekToInAdvance = recordTime * 1000;
            } else {
                myJCVideoPlayer.seekToInAdvance = 1000;
            }
            myJCVideoPlayer.startVideo();
            // upVideo is set again only after startVideo; the call below starts a new thread pair
            // with a fresh generation.
            upVideo = true;
            upVideoAndUpProgress();

        }
    };

    //用于接收更新评论的广播
    BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int count = intent.getExtras().getInt("commitcount");
            if (count > 0) {
                setCommintCount(count);
            }
        }
    };

    //接收"fillvideo"广播，切换播放的视频
    BroadcastReceiver broadcastReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            upVideo = false;
            proVideo = true;
            Log.e("xxxxxxxx", "选择视频的广播");
            pathmd = intent.getExtras().getString("path");      //当前播放的视频的链接
            title = intent.getExtras().getString("title");
            chapterId = intent.getExtras().getString("chapterId");
            sectionId = intent.getExtras().getString("sectionId");
            videoSetId = intent.getExtras().getString("videoSetId");
            videoId = intent.getExtras().getString("videoId");
            duration = intent.getExtras().getString("duration");
            recordTime = intent.getExtras().getInt("recordTime");
            midId = intent.getExtras().getString("mid");
            list.clear();
            map.put("hd", pathhd);      //高清视频链接
            map.put("md", pathmd);      //标清视频链接
            map.put("CourseDetailBeen", courseDetailBeen);
            myJCVideoPlayer.setUp(pathmd, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title, map);
            titleContent.setText(title);
            if ((int) Double.parseDouble(duration) > recordTime) {
                myJCVideoPlayer.seekToInAdvance = recordTime * 1000;
            } else {
                myJCVideoPlayer.seekToInAdvance = 1000;
            }
            myJCVideoPlayer.startVideo();
            upVideo = true;
            upVideoAndUpProgress();

        }
    };

    /**
     * Set false by the sampling thread once the position is within five seconds of the end, which
     * ends that thread's loop; both receivers reset it to true for each new lesson.
     */
    private boolean proVideo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the translucent status-bar flag before the layout is set, so the content can extend
        // behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_coursedetails);
        ButterKnife.bind(this);
        // Gives the player a reference to this activity.
        myJCVideoPlayer.setActivity(this);
        bundle = getIntent().getBundleExtra("courseInfor");
        courseId = bundle.getString("courseId");
        serialId = bundle.getString("serialId");

        initNet();
        initView();

        setLisnter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers are registered only when the detail has loaded.
        if (courseDetailBeen != null && "suc".equals(courseDetailBeen.getErrorCode())) {
            unregisterReceiver(broadcastReceiver);
            unregisterReceiver(broadcastReceiver1);
            unregisterReceiver(broadcastReceiver2);
        }
        // Clearing upVideo ends both progress loops after their current sleep.
        upVideo = false;
    }

    /**
     * Builds the tabs and the initial player state from courseDetailBeen. It calls
     * getListsVideoPath first because that fills title, duration, recordTime and midId, which are
     * used below. Every fragment receives the same bundle: courseId, serialId, apply, mid and the
     * whole detail object.
     */
    private void setView() {
        getListsVideoPath();
        // The "applied" state gets five tabs and a disabled pending-review button. The apply value
        // must be non-null, since equals is called on it.
        if (courseDetailBeen.getBody().getCourseBase().getApply().equals("applied")) {    //表示申请成功,正在审核中
            titles = new String[]{"简介", "目录", "公告", "测试", "评论"};
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            bundle.putString("serialId", serialId);
            bundle.putString("apply", courseDetailBeen.getBody().getCourseBase().getApply());
            // At this point midId holds the first lesson's mid from getListsVideoPath, or "" if no
            // lesson has one.
            bundle.putString("mid", midId);
            bundle.putSerializable("courseInfor", courseDetailBeen);

            SummaryFragment summaryFragment = new SummaryFragment();
            fragments.add(summaryFragment);
            summaryFragment.setArguments(bundle);

            CatalogFagment catalogFagment = new CatalogFagment();
            catalogFagment.setArguments(bundle);
            fragments.add(catalogFagment);

            NoticeCourseFragment noticeCourseFragment = new NoticeCourseFragment();
            noticeCourseFragment.setArguments(bundle);
            fragments.add(noticeCourseFragment);

            NewtestFagment newtestFagment = new NewtestFagment();
            newtestFagment.setArguments(bundle);
            fragments.add(newtestFagment);

            DiscussFagment discussFagment = new DiscussFagment();
            discussFagment.setArguments(bundle);
            fragments.add(discussFagment);
            mCourseJoin.setText("审核中");
            mCourseJoin.setEnabled(false);
            mCourseJoin.setVisibility(View.VISIBLE);
            mCourseJoin.setTextColor(Color.parseColor("#f0f0f0"));
            mCourseJoin.setBackgroundResource(R.color.theme);


        } else if (courseDetailBeen.getBody().getCourseBase().getApply().equals("passed")) {
            titles = new String[]{"简介", "目录", "公告", "测试", "评论"};
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            bundle.putString("serialId", serialId);
            bundle.putString("apply", courseDetailBeen.getBody().getCourseBase().getApply());
            bundle.putString("mid", midId);
            bundle.putSerializable("courseInfor", courseDetailBeen);

            SummaryFragment summaryFragment = new SummaryFragment();
            fragments.add(summaryFragment);
            summaryFragment.setArguments(bundle);

            CatalogFagment catalogFagment = new CatalogFagment();
            catalogFagment.setArguments(bundle);
            fragments.add(catalogFagment);

            NoticeCourseFragment noticeCourseFragment = new NoticeCourseFragment();
            noticeCourseFragment.setArguments(bundle);
            fragments.add(noticeCourseFragment);

            NewtestFagment newtestFagment = new NewtestFagment();
            newtestFagment.setArguments(bundle);
            fragments.add(newtestFagment);

            DiscussFagment discussFagment = new DiscussFagment();
            discussFagment.setArguments(bundle);
            fragments.add(discussFagment);
            mCourseJoin.setVisibility(View.GONE);

        } else {
            titles = new String[]{"简介", "目录", "公告", "评论"};
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            bundle.putString("serialId", serialId);
            bundle.putString("apply", courseDetailBeen.getBody().getCourseBase().getApply());
            bundle.putString("mid", midId);
            bundle.putSerializable("courseInfor", courseDetailBeen);

            SummaryFragment summaryFragment = new SummaryFragment();
            fragments.add(summaryFragment);
            summaryFragment.setArguments(bundle);

            CatalogFagment catalogFagment = new CatalogFagment();
            catalogFagment.setArguments(bundle);
            fragments.add(catalogFagment);

            NoticeCourseFragment noticeCourseFragment = new NoticeCourseFragment();
            noticeCourseFragment.setArguments(bundle);
            fragments.add(noticeCourseFragment);

            DiscussFagment discussFagment = new DiscussFagment();
            discussFagment.setArguments(bundle);
            fragments.add(discussFagment);
            mCourseJoin.setVisibility(View.VISIBLE);
            mCourseJoin.setText("参加");
            mCourseJoin.setEnabled(true);
            mCourseJoin.setTextColor(Color.parseColor("#ffffff"));
            mCourseJoin.setBackgroundResource(R.color.theme);
        }
        // Appending "" means a null course name is shown as the text "null".
        titleContent.setText(courseDetailBeen.getBody().getCourseBase().getName() + "");

        // Both hd and md use the first collected file path prefixed with Network.netWork; with no
        // transcoded files, both are empty strings.
        if (videosPath.size() > 0) {
            pathmd = Network.netWork + videosPath.get(0).toString();
            pathhd = Network.netWork + videosPath.get(0).toString();
            map.put("hd", pathhd);      //高清视频链接
            map.put("md", pathmd);      //标清视频链接
            map.put("CourseDetailBeen", courseDetailBeen);
        } else {
            pathmd = "";
            pathhd = "";
            map.put("hd", pathhd);      //高清视频链接
            map.put("md", pathmd);      //标清视频链接
            map.put("CourseDetailBeen", courseDetailBeen);
        }
        // An empty midLists means no lesson has a mid, so the player gets an empty URL and
        // duration stays unset. Otherwise the player seeks to the first lesson's stored time, as
        // the receivers do.
        if (midLists.size() == 0) {
            myJCVideoPlayer.setUp("", JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title, map);
        } else {
            myJCVideoPlayer.setUp(pathmd, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title, map);
            pathmd = Network.netWork + videosPath.get(0).toString();
            if ((int) Double.parseDouble(duration) > recordTime) {
                myJCVideoPlayer.seekToInAdvance = recordTime * 1000;
            } else {
                myJCVideoPlayer.seekToInAdvance = 1000;
            }
            titleContent.setText(title);
        }

        // The threads are started even when there is no lesson; their loops run only for the
        // "passed" state.
        upVideo = true;
        upVideoAndUpProgress();
    }

    /**
     * 创建一个线程实时更新视频进度
     */
    private void upVideoAndUpProgress() {
        // The increment runs on the calling thread before either worker starts, so both workers
        // capture the same generation.
        final int gen = ++upVideoGen;

        //开启进度更新线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    while (upVideo && gen == upVideoGen && courseDetailBeen.getBody().getCourseBase().getApply().equals("passed") && proVideo) {//当前视频正在播放//当前课时默授权可以播放
                        Thread.sleep(3000);
                        // Samples only while the player reports a positive position, at least one
                        // lesson exists and the stored time is below the duration, so a lesson
                        // stored as finished is not sampled.
                        if (myJCVideoPlayer.getCurrentPositionWhenPlaying() > 0 && midLists.size() > 0 && (int) Double.parseDouble(duration) > recordTime) {
                            Log.e("currentPosition", "" + currentPositionWhenPlaying);
                            currentPositionWhenPlaying = myJCVideoPlayer.getCurrentPositionWhenPlaying();

                            //判断当前播放进度是否已经接近总时长，多差五秒
                            if (currentPositionWhenPlaying / 1000 >= (int) Double.parseDouble(duration) - 5) {
                                currentPositionWhenPlaying = (int) Double.parseDouble(duration) * 1000;
                                proVideo = false;   //表示当前视频播放完毕，不在更新进度
                            }

                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Looper.myLooper().quit();
                Looper.loop();


            }
        }).start();

        //开启另外线程进行3秒一次的进度更新,，与发广播动作也放线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This loop does not test proVideo, so after a lesson ends it keeps reporting
                    // the last sampled value every three seconds while the other conditions hold.
                    while (upVideo && gen == upVideoGen && courseDetailBeen.getBody().getCourseBase().getApply().equals("passed")) {
                        Thread.sleep(3000);
                        Intent intent = new Intent(videoUpPro);
                        // The default value is the sampled position converted to whole seconds.
                        intent.putExtra("WhenPlaying", currentPositionWhenPlaying / 1000);
                        if (midId != null) {
                            intent.putExtra("mid", midId);      //传mid，在我的课程界面进行比对操作
                            // Nothing is sent until a position has been sampled and the stored
                            // time is below the duration; the broadcast and the server call are
                            // skipped together.
                            if (currentPositionWhenPlaying > 0 && (int) Double.parseDouble(duration) > recordTime) {
                                // Example: duration 300 and recordTime 296 pass the check above
                                // because 300 > 296, and 296 >= 295, so the full 300 seconds is
                                // reported.
                                if (recordTime >= (int) Double.parseDouble(duration) - 5) {
                                    //当前视频已经播放完毕
                                    intent.putExtra("WhenPlaying", (int) Double.parseDouble(duration));     //可解决误差
                                }
                                sendBroadcast(intent);  //发送广播
                                // The server call is issued from this worker thread, right after
                                // the broadcast.
                                initUpVideo();  //调用接口
                            }
                        }
                    }
                } catch (
                        InterruptedException e)

                {
                    e.printStackTrace();
                }
            }
        }).

                start();
    }

    /**
     * 接口调用实时更新进度
     */
    private void initUpVideo() {
        Log.e("upprogress", currentPositionWhenPlaying / 1000 + "/" + (int) Double.parseDouble(duration) + "/" + videoId + "/" + midId + "/" + videoSetId + "/" + sectionId + "/" + chapterId);
        OkHttpUtils
                .post()
                .url(Network.record)
                .params(Params.record(LoginData.getInstance().getToken(), courseId + "", serialId + "", currentPositionWhenPlaying / 1000 + "", videoId + "", midId + "", videoSetId + "", sectionId + "", (int) Double.parseDouble(duration) + "", chapterId + ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("recordException", e.toString());        //更新进度提示
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("recordresponse", response.toString());        //更新进度提示
                    }

                });
    }


    /**
     * Requests the course detail with the token, courseId and serialId. The success path runs
     * setView, then setAdapter, then viewPagerWithTabLayout: the adapter needs the fragments and
     * titles from setView, and the tab strip needs the adapter already on the pager. Any other
     * error code shows a login-expired toast and leaves the tabs empty.
     */
    private void initNet() {


        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId ", bundle.getString("courseId"));
        map.put("serialId", bundle.getString("serialId"));


        OkHttpUtils
                .post()
                .url(Network.courseDetail)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("courseDetail", e.toString());
                        CustomToast.showToast(CoursedetailsActivity.this, "获取课程详情失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("courseDetail", response.toString());
                        Gson gson = new Gson();
                        courseDetailBeen = gson.fromJson(response, CourseDetailBeen.class);
                        // Receivers are registered only on this path, which matches the check in
                        // onDestroy.
                        if ("suc".equals(courseDetailBeen.getErrorCode())) {
                            //注册广播接收
                            IntentFilter intentFilter = new IntentFilter("video");
                            registerReceiver(broadcastReceiver, intentFilter);

                            IntentFilter intentFilter1 = new IntentFilter("commitcont");
                            registerReceiver(broadcastReceiver1, intentFilter1);

                            IntentFilter intentFilter2 = new IntentFilter("fillvideo");
                            registerReceiver(broadcastReceiver2, intentFilter2);

                            // state is assigned before the setCommintCount call below, which reads
                            // it.
                            state = courseDetailBeen.getBody().getCourseBase().getApply();
                            setView();
                            setAdapter();
                            viewPagerWithTabLayout();
                            if (courseDetailBeen.getBody().getCourseBase().getCommentCount() > 0) {
                                int count = courseDetailBeen.getBody().getCourseBase().getCommentCount();
                                setCommintCount(count);
                            }
                        } else {
                            CustomToast.showToast(CoursedetailsActivity.this, "登录已过期，请重新登录!");
                        }

                    }
                });

    }

    /**
     * Relative paths of every video file that has content, in chapter, section, lesson order; this
     * class reads only index 0.
     */
    private ArrayList<String> videosPath = new ArrayList<>();   //视频路径集合
    /**
     * mid of each lesson with a non-empty mid, in order; mProgress below is parallel to it and
     * holds each lesson's stored recordTime.
     */
    private ArrayList<String> midLists = new ArrayList<>();

    private ArrayList<Integer> mProgress = new ArrayList<>();

    /**
     * Makes two passes over chapters, sections and lessons, appending to the lists without
     * clearing them. The first pass collects the path of each video file that is non-null and
     * non-zero in size, and shows a transcoding toast for each other one. The second pass collects
     * mids and record times, and copies the first lesson that has a mid into the current-lesson
     * fields.
     */
    private void getListsVideoPath() {
        for (int i = 0; i < courseDetailBeen.getBody().getChapters().size(); i++) {    //章
            for (int j = 0; j < courseDetailBeen.getBody().getChapters().get(i).getSections().size(); j++) {   //节
                for (int k = 0; k < courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().size(); k++) {      //课
                    for (CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX.VideosBean videosBean : courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getVideos()) {
                        if (videosBean.getFile() == null || videosBean.getFile().getSize() == 0) {
                            CustomToast.showToast(this, "视频正在转码中，请稍后再试...");
                        } else {
                            videosPath.add(videosBean.getFile().getPath());
                        }
                    }


                }
            }
        }

        // Marks whether the first lesson with a mid has already been copied into the
        // current-lesson fields.
        boolean temp = false;

        for (int i = 0; i < courseDetailBeen.getBody().getChapters().size(); i++) {    //章
            for (int j = 0; j < courseDetailBeen.getBody().getChapters().get(i).getSections().size(); j++) {   //节
                for (int k = 0; k < courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().size(); k++) {      //课
                    String mid = courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getMid();
                    if (mid != null && !mid.equals("")) {
                        midLists.add(mid);
                        mProgress.add(courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getRecordTime());
                        if (temp == false) {
                            title = courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getTitle();        //设置第一个课ID 、标题、课程ID 、节ID 、章ID 视频总时长为当前进度
                            // videoId comes from the lesson's first video entry, or "" when that
                            // entry has no file; the lesson must have at least one video entry, or
                            // get(0) throws.
                            videoId = courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getVideos().get(0).getFile() == null ? "" : courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getVideos().get(0).getFile().getFileId() + "";
                            videoSetId = courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getVideoSetId() + "";
                            sectionId = courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getSectionId() + "";
                            chapterId = courseDetailBeen.getBody().getChapters().get(i).getChapterId() + "";

                            // This branch runs only on the first addition, so index 0 of midLists
                            // and mProgress holds this same lesson's values.
                            midId = midLists.get(0);
                            duration = courseDetailBeen.getBody().getChapters().get(i).getSections().get(j).getVideos().get(k).getVideos().get(0).getDuration() + "";
                            recordTime = mProgress.get(0);
                            temp = true;
                        }
                    }

                }
            }
        }


    }

    /**
     * Puts count on a tab badge and styles it: 15 dp high, text size 10, white background with
     * theme-colored stroke and text. The tab index is picked from state, which must be non-null.
     */
    private void setCommintCount(int count) {
        MsgView msgView;
        if (state.equals("passed") && state.equals("applied")) {
            mTabLayout.showMsg(3, count);
            msgView = mTabLayout.getMsgView(3);
        } else {
            mTabLayout.showMsg(4, count);
            msgView = mTabLayout.getMsgView(4);
        }
        // Recovers the chosen index by comparing the chosen badge with tab 3's badge, then offsets
        // it by 27 horizontally and -20 vertically.
        mTabLayout.setMsgMargin(msgView == mTabLayout.getMsgView(3) ? 3 : 4, 27f, -20);
        ViewGroup.LayoutParams layoutParams = msgView.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(this, 15f);
        msgView.setLayoutParams(layoutParams);
        msgView.setTextSize(10f);
        msgView.setBackgroundColor(getResources().getColor(R.color.white));
        msgView.setStrokeColor(getResources().getColor(R.color.theme));
        msgView.setTextColor(getResources().getColor(R.color.theme));
    }


    /**
     * Attaches an AppBarStateChangeListener that reports the expanded, collapsed and intermediate
     * states of the app bar.
     */
    private void setLisnter() {

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    //展开状态

                } else if (state == State.COLLAPSED) {
                    //折叠状态

                } else {
                    //中间状态
                }
            }
        });


    }

    /**
     * The tab strip reads its page titles from the pager's adapter, so setAdapter must run first.
     */
    private void viewPagerWithTabLayout() {
        mTabLayout.setViewPager(mViewPagerTab);
    }

    /**
     * Serves pages from fragments and labels from titles at the same position.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private void setAdapter() {
        MyAdapter pagerAdapter = new MyAdapter(getSupportFragmentManager());
        mViewPagerTab.setAdapter(pagerAdapter);
    }

    /**
     * Sets the title-bar menu icon, shows the back button and adds the menu entries in the order
     * share, download, cache management; onOperItemClick dispatches on these positions.
     */
    private void initView() {
        mTitleSearch.setImageResource(R.drawable.menu_more);
        mBack.setVisibility(View.VISIBLE);
        mMenuItems.add(new DialogMenuItem("分享", R.drawable.share));
        mMenuItems.add(new DialogMenuItem("下载", R.drawable.menu_down));
        mMenuItems.add(new DialogMenuItem("缓存管理", R.drawable.menu_cache));

    }


    private ArrayList<DialogMenuItem> mMenuItems = new ArrayList<DialogMenuItem>();

    /**
     * Back finishes the activity; the more button opens a list dialog titled with the course name,
     * or a fallback when the name is empty; join calls applyJoin. The more button needs
     * courseDetailBeen to be loaded.
     */
    @OnClick({R.id.mBack, R.id.mTitleSearch, R.id.mCourseJoin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mTitleSearch://更多操作
                final NormalListDialog dialog = new NormalListDialog(this, mMenuItems);

                String dialogTitle;
                if (courseDetailBeen.getBody().getCourseBase().getName() != null && !courseDetailBeen.getBody().getCourseBase().getName().equals("")) {
                    dialogTitle = courseDetailBeen.getBody().getCourseBase().getName();
                } else {
                    dialogTitle = "更多操作";
                }

                dialog.title(dialogTitle)
                        .titleTextSize_SP(16f)
                        .titleBgColor(Color.parseColor("#1fc8ae"))
                        .itemPressColor(Color.parseColor("#f0f0f0"))
                        .itemTextColor(Color.parseColor("#333333"))
                        .itemTextSize(14f)
                        .cornerRadius(5)
                        .widthScale(0.7f)
                        .show(R.style.myDialogAnim);

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 opens the share dialog over the window's decor view, and
                        // positions 1 and 2 only show a toast; the dialog is dismissed in every
                        // case.
                        if (position == 0) {
                            View view1 = getWindow().getDecorView();
                            MyShareDialog myShareDialog = new MyShareDialog(CoursedetailsActivity.this, view1);
                            myShareDialog.show();
                        } else if (position == 1) {
                            CustomToast.showToast(CoursedetailsActivity.this, "亲，功能还在开发中，敬请期待");
                        } else {
                            CustomToast.showToast(CoursedetailsActivity.this, "亲，功能还在开发中，敬请期待");
                        }
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.mCourseJoin:
                applyJoin();
                break;
        }
    }

    /**
     * Starts a download through setFile only for a non-null, non-empty path.
     */
    private void dwonVideo(String path) {
        if (path != null && !path.equals("")) {
            setFile(path);
        } else {
            CustomToast.showToast(this, "当前视频没有下载路径");
        }


    }

    /**
     * 点击参加操作
     */
    private void applyJoin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId", courseId + "");
        map.put("serialId", serialId + "");


        OkHttpUtils
                .post()
                .url(Network.courseApply)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("courseApply", e.toString());
                        CustomToast.showToast(CoursedetailsActivity.this, "课程申请失败，网络出错");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("courseApply", response);
                        Gson gson = new Gson();
                        ApplyBeen applyBeen = gson.fromJson(response, ApplyBeen.class);
                        if (applyBeen.getErrorCode().equals("suc")) {
                            if (applyBeen.getBody().getApply().equals("passed")) {//直接通过则重新打开页面
                                Bundle bundle = new Bundle();
                                bundle.putString("courseId", courseId);
                                bundle.putString("serialId", serialId);
                                Intent intent = new Intent(CoursedetailsActivity.this, CoursedetailsActivity.class);
                                intent.putExtra("courseInfor", bundle);
                                startActivity(intent);
                                finish();
                            }
                            // This also runs in the "passed" case, because finish() only schedules
                            // the close and the callback carries on.
                            courseDetailBeen.getBody().getCourseBase().setApply(applyBeen.getBody().getApply());
                            Intent intent = new Intent(collect);
                            sendBroadcast(intent);
                        } else {
                            CustomToast.showToast(CoursedetailsActivity.this, applyBeen.getMsg());
                        }


                    }
                });
    }


    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Downloads path into ZYMK_files on external storage, using the current lesson title as the
     * file name. Progress is only logged, and only onResponse shows the user anything.
     */
    private void setFile(String path) {

        String dirName = Environment.getExternalStorageDirectory()+"/ZYMK_files/";
        String fileName = title;
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new FileCallBack(dirName, fileName)
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        CustomToast.showToast(CoursedetailsActivity.this,"下载完成,请在我的离线下载中查看");
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        Log.e("progress", progress + "");
                    }
                });

    }

    /**
     * Replaces every "/" with "-" so a path becomes a single file name; null or empty input
     * returns "". Example: "a/b.mp4" becomes "a-b.mp4".
     */
    private String getUrlName(String vedioPath) {
        if (vedioPath != null && !vedioPath.equals("")) {
            vedioPath = vedioPath.replaceAll("/", "-");
        } else {
            vedioPath = "";
        }
        return vedioPath;
    }
}
