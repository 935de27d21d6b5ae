/*
 * Shows the detail screen for one file passed in through the "file" intent extra. detailNet
 * fetches the file's details to fill the labels, the score, the collect checkbox and a looping
 * banner of summary images. initNet loads comments into the RecyclerView ten at a time from offset
 * mIndex, driven by the refresh and load-more callbacks set in setListen. The collect checkbox,
 * the "collect" broadcast and the download permission flow share the collectState, isCollected and
 * downCount fields. The "zlbh" SharedPreferences file is written by detailNet and cleared in
 * onDestroy; initView must run before any comment load because it creates map and layoutManager.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PdfPttActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.mPttNum)
    TextView mPttNum;
    @BindView(R.id.mPttNumAll)
    TextView mPttNumAll;
    @BindView(R.id.mUpload)
    TextView mUpload;
    @BindView(R.id.mPublishTime)
    TextView mPublishTime;
    @BindView(R.id.mUploadCourse)
    TextView mUploadCourse;
    @BindView(R.id.mScore)
    TextView mScore;
    @BindView(R.id.mBrowse)
    TextView mBrowse;
    @BindView(R.id.mDwonNumber)
    TextView mDwonNumber;
    @BindView(R.id.mPraise)
    TextView mPraise;
    @BindView(R.id.mComment)
    TextView mComment;
    @BindView(R.id.mCourseCollect)
    CheckBox mCourseCollect;
    @BindView(R.id.mCourseComment)
    ImageView mCourseComment;
    @BindView(R.id.mCourseDwon)
    ImageView mCourseDwon;
    @BindView(R.id.mCourseShare)
    ImageView mCourseShare;
    @BindView(R.id.mDiscussRv)
    RecyclerView mDiscussRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    private ArrayList mImageList = new ArrayList<>();
    /**
     * Start offset of the next comment page. Refresh resets it to 0, and load-more sets it to the
     * number of comments already loaded.
     */
    private int mIndex = 0;
    /**
     * Request parameters reused for every comment page; created in initView, and each initNet call
     * overwrites the same four keys.
     */
    private HashMap<String, String> map;
    /**
     * Kept as a field so initNet can scroll to newly loaded comments after the adapter is
     * replaced.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Every comment loaded so far, in server order; each adapter is built over this list, and a
     * refresh empties it.
     */
    private ArrayList<FileCommentBeen.BodyBean> lists = new ArrayList<>();
    /**
     * File summary from the intent; supplies the fileId for every request plus the name, path and
     * type used by the title and the download dialog.
     */
    private FindFilesBeen.BodyBean been;
    /**
     * Relative image paths from the detail response; the banner holder prefixes each with
     * Network.netWork before loading it.
     */
    private ArrayList<String> summaryImages = new ArrayList<>();
    /**
     * Because this stays true after detailNet checks the box, that programmatic check does not
     * send a second collect request.
     */
    private boolean isCollected;//服务端传来的是否收藏
    private boolean collectState;//收藏与取消收藏
    //权限dialog
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_ptt);
        ButterKnife.bind(this);
        // The status bar is tinted only on KitKat and older; newer versions keep their default.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        // The starter must put a Bundle under "file" that holds the serializable summary under the
        // same key; without that Bundle this line throws a NullPointerException.
        been = (FindFilesBeen.BodyBean) this.getIntent().getBundleExtra("file").getSerializable("file");
        // detailNet builds its own local map, so it does not depend on the field that initView
        // creates afterwards.
        detailNet();
        initView();
        setAdapter();
        // Comment loading goes through the onRefresh handler registered in setListen, and that
        // handler relies on map and layoutManager from initView.
        refreshLayout.startRefresh();
        setListen();

        //外部appBar
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 140 dp in pixels; for example, at a density of 3 this is 420 px.
                int triggerOffset = DensityUtil.dp2px(PdfPttActivity.this, 140);
                // When fully expanded, only pull-to-refresh is allowed; once collapsed by at least
                // the trigger, only load-more is allowed. Between the two, the last setting stays:
                // at density 3 an offset of -200 px is below 420, so nothing changes.
                if (verticalOffset == 0) {
                    refreshLayout.setEnableOverScroll(false);
                    refreshLayout.setEnableLoadmore(false);
                    refreshLayout.setEnableRefresh(true);
                }
                if (Math.abs(verticalOffset) >= triggerOffset) {
                    refreshLayout.setEnableOverScroll(false);
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadmore(true);
                }
            }
        });
        //收藏广播
        IntentFilter filter=new IntentFilter("collect");
        // Registered here and unregistered in onDestroy; the receiver handles both
        // download-success and other "collect" broadcasts.
        registerReceiver(broadcastReceiver,filter);
        // Checking the box sends a request only when the server has not already reported the file
        // as collected. Unchecking always sends one and clears isCollected, so a later check sends
        // a request again.
        mCourseCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    collectState = true;
                    if (!isCollected) {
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
     * Posts token, fileId and collectState as the text "true" or "false" under "collecte". On
     * "suc", a collect shows a dialog and an uncollect shows a toast; any other code shows the
     * server's message.
     */
    private void netCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("fileId", "" + been.getFileId());
        map.put("collecte", "" + collectState);
        OkHttpUtils
                .post()
                .url(Network.collectFile)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("collecte", e.toString());
                        CustomToast.showToast(PdfPttActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("collecte", response.toString());
                        Gson gson = new Gson();
                        UpCollectBeen upCollectBeen = gson.fromJson(response, UpCollectBeen.class);
                        if (upCollectBeen.getErrorCode().equals("suc")) {
                            if (collectState) {
                                final MyCollectDialog myCollectDialog = new MyCollectDialog(PdfPttActivity.this);
                                myCollectDialog.show();
                                // The collect dialog closes itself after 3000 ms.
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
                            } else {
                                CustomToast.showToast(PdfPttActivity.this, "取消收藏成功");
                            }
                        } else {
                            CustomToast.showToast(PdfPttActivity.this, upCollectBeen.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with registerReceiver in onCreate.
        unregisterReceiver(broadcastReceiver);
        // Clearing removes every key in "zlbh", including the counts and score that detailNet
        // stored, so they do not carry over to the next file's screen.
        SharedPreferences sp=getSharedPreferences("zlbh", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.clear();
        edit.commit();
    }
    /**
     * Fetches the file details once, from onCreate, and fills the labels, the score and the
     * banner. It then sets the collect checkbox from isCollected.
     */
    private void detailNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("fileId", "" + been.getFileId());
        OkHttpUtils
                .post()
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
                        PdfAndWordBeen pdfAndWordBeen = gson.fromJson(response, PdfAndWordBeen.class);
                        if (pdfAndWordBeen.getErrorCode().equals("suc")) {
                            // Appends to the list; this is safe only because detailNet runs once
                            // per activity.
                            summaryImages.addAll(pdfAndWordBeen.getBody().getSummaryImages());
                            if (pdfAndWordBeen.getBody().getFileBase().getOwnerName() == null) {
                                mUpload.setText("上传人：");
                            } else {
                                mUpload.setText("上传人：" + pdfAndWordBeen.getBody().getFileBase().getOwnerName());
                            }
                            mPublishTime.setText("发表于 " + TimeUtil.getDateToString(Long.valueOf(pdfAndWordBeen.getBody().getFileBase().getUpdateTime())));
                            // Three label forms: with neither a major nor a type, only the size;
                            // with a type but no major, "type(size)"; otherwise
                            // "major/type(size)". For example, type "PDF" with no major gives
                            // "PDF(" + sizeToString(size) + ")".
                            if (pdfAndWordBeen.getBody().getFileBase().getMajore() == null) {
                                if (pdfAndWordBeen.getBody().getFileBase().getType() == null) {
                                    mUploadCourse.setText(FileUtils.sizeToString(pdfAndWordBeen.getBody().getFileBase().getSize()));
                                } else {
                                    mUploadCourse.setText(pdfAndWordBeen.getBody().getFileBase().getType() + "(" + FileUtils.sizeToString(pdfAndWordBeen.getBody().getFileBase().getSize()) + ")");
                                }
                            } else {
                                mUploadCourse.setText(pdfAndWordBeen.getBody().getFileBase().getMajore() + "/" +
                                        pdfAndWordBeen.getBody().getFileBase().getType() + "(" + FileUtils.sizeToString(pdfAndWordBeen.getBody().getFileBase().getSize()) + ")");
                            }
                            mBrowse.setText("浏览 " + pdfAndWordBeen.getBody().getFileBase().getExplore());
                            mDwonNumber.setText("下载 " + pdfAndWordBeen.getBody().getFileBase().getDownload());
                            // Seeds the counter that the download-success broadcast increments.
                            downCount=pdfAndWordBeen.getBody().getFileBase().getDownload();
                            mPraise.setText("好评 " + pdfAndWordBeen.getBody().getFileBase().getHightRepute());
                            mComment.setText("评论 " + pdfAndWordBeen.getBody().getFileBase().getCommentCount());
                            // Stores the comment count, praise count and raw score under "zlbh"
                            // for the lifetime of this screen.
                            SharedPreferences sp=PdfPttActivity.this.getSharedPreferences("zlbh", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit=sp.edit();
                            edit.putInt("mCommitCount",pdfAndWordBeen.getBody().getFileBase().getCommentCount());
                            edit.putInt("mPraiseCount",pdfAndWordBeen.getBody().getFileBase().getHightRepute());
                            edit.putString("mScore",pdfAndWordBeen.getBody().getFileBase().getScore());
                            edit.commit();

                            // The score arrives as a string and is shown with one decimal place:
                            // "3" shows as 3.0 and "4.567" as 4.6.
                            double score= Double.parseDouble(pdfAndWordBeen.getBody().getFileBase().getScore());
                            DecimalFormat myformat=new DecimalFormat("0.0");
                            String scoreText=myformat.format(score);
                            mScore.setText(scoreText);
                            isCollected = pdfAndWordBeen.getBody().getFileBase().isIsCollected();
                            Log.e("isCollected", "" + isCollected);
                            // The banner is built only after summaryImages has been filled from
                            // this response.
                            initConvenientBanner();
                        } else {
                            CustomToast.showToast(PdfPttActivity.this, pdfAndWordBeen.getMsg());
                        }
                        // This runs for both success and error codes; on an error, isCollected
                        // keeps its earlier value (false at first), so the box ends up unchecked.
                        if (isCollected) {
                            mCourseCollect.setChecked(true);
                        } else {
                            mCourseCollect.setChecked(false);
                        }

                    }
                });
    }

    /**
     * Refresh restarts from offset 0 with an empty list, and load-more continues from the current
     * list size. Both end in initNet.
     */
    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is emptied and rebound before the request, so old comments disappear at
                // once rather than when the response arrives.
                lists.clear();
                setAdapter();
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for the next block of 10 after the comments already loaded.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    /**
     * Requests up to 10 comments starting at mIndex. For example, with 23 comments loaded,
     * load-more sends start=23 and count=10.
     */
    private void initNet() {
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", mIndex + "");
        map.put("count", "10");
        map.put("fileId", "" + been.getFileId());
        OkHttpUtils
                .post()
                .url(Network.getCommentFile)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("getCommentFile", e.toString());
                        // Both are finished because either a refresh or a load-more may be the one
                        // in progress.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The network error toast appears only when no comments are on screen.
                        if (lists.size() == 0) {
                            CustomToast.showToast(PdfPttActivity.this, "网络错误");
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
                            // New items are appended before the checks below, so lists.size()
                            // already includes this page.
                            lists.addAll(body);
                            if (lists.size() != 0) {
                                // A successful empty page means nothing new was added: the user is
                                // told there are no more comments, and the adapter is left as it
                                // was.
                                if (lists.size() > 0 && body.size() == 0) {
                                    CustomToast.showToast(PdfPttActivity.this, "没有更多评论了");
                                } else {
                                    setAdapter();
                                    int scrollOffset = DensityUtil.dp2px(PdfPttActivity.this, 300);
                                    // A full page of 10 scrolls to mIndex, which is the first new
                                    // item (0 after a refresh). A shorter page moves mIndex to the
                                    // end and scrolls to the first new item. For example, with 20
                                    // loaded and 4 returned, lists becomes 24, the scroll goes to
                                    // index 20 and mIndex becomes 24. Each scroll sits 300 dp from
                                    // the top.
                                    if (body.size() == 10) {
                                        layoutManager.scrollToPositionWithOffset(mIndex, scrollOffset);
                                    } else {
                                        mIndex = lists.size();
                                        int index = lists.size() - body.size();
                                        layoutManager.scrollToPositionWithOffset(index, scrollOffset);
                                    }
                                }
                            }

                        } else {
                            CustomToast.showToast(PdfPttActivity.this, fileCommentBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * Each call replaces the adapter with a new one over the shared list, which resets the scroll
     * position; this is why initNet scrolls after calling it.
     */
    private void setAdapter() {
        CourseCommentAdapter commentAdapter = new CourseCommentAdapter(this, lists);
        mDiscussRv.setAdapter(commentAdapter);
    }

    /**
     * Must run before the first comment request, because initNet writes into map and scrolls with
     * layoutManager.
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
        titleContent.setText(been.getName());
    }

    /**
     * Pages are set only when there are summary images; the total label shows the count, or "0"
     * when the list is null or empty.
     */
    private void initConvenientBanner() {
        if (summaryImages == null || summaryImages.size() == 0) {
            mPttNumAll.setText("0");
        } else {
            mPttNumAll.setText(summaryImages.size() + "");
            convenientBanner.setPages(
                    new CBViewHolderCreator<ImageViewHolder>() {
                        @Override
                        public ImageViewHolder createHolder() {
                            return new ImageViewHolder();
                        }
                    }, summaryImages)
                    .setCanLoop(true);
        }
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * Each banner page gets a centre-cropped ImageView; UpdateUI loads the image for its path and
     * updates the current-page label.
     */
    public class ImageViewHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the server base address plus the relative path; if loading fails, the no_data
            // drawable is shown instead.
            Picasso.with(PdfPttActivity.this).load(Network.netWork+data).error(R.drawable.no_data).into(imageView);
            if (summaryImages == null || summaryImages.size() == 0) {
                mPttNum.setText("0");
            } else {
                // The position is zero-based, so the first page shows "1".
                mPttNum.setText(position + 1 + "");
            }
        }
    }

    @OnClick({R.id.mBack, R.id.mCourseComment, R.id.mCourseDwon, R.id.mCourseShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCourseComment:
                MyFileCommitDialog myCommitDialog = new MyFileCommitDialog(PdfPttActivity.this, been.getFileId(), refreshLayout
                ,mPraise,mComment,mScore);
                myCommitDialog.show();
                break;
            case R.id.mCourseDwon:
                // Request code 100 links this request to the @PermissionYes(100) and
                // @PermissionNo(100) methods below, and callback(this) routes the result to them.
                // When a rationale is needed, rationaleListener's dialog is shown first.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Permission.STORAGE)
                        .rationale(rationaleListener)
                        .callback(this)
                        .start();
                break;
            case R.id.mCourseShare:
                // The share dialog receives the window's decor view.
                View decorView = PdfPttActivity.this.getWindow().getDecorView();
                MyShareDialog myShareDialog=new MyShareDialog(this,decorView);
                myShareDialog.show();
                break;
        }
    }

    //开启自动翻页
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3600);
    }

    //停止翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * Download count shown in mDwonNumber; starts at 0 and is replaced by the server value in
     * detailNet.
     */
    int downCount = 0;
    /**
     * A broadcast whose "downsuc" extra is "suc" adds one download: a count of 7 shows as 8. Any
     * other value checks the collect box if it is not already in the collected state, which fires
     * the checkbox listener and its request.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras().getString("downsuc").equals("suc")) {
                downCount = downCount + 1;
                mDwonNumber.setText("下载 " + downCount);
            } else {
                if (!collectState) {
                    mCourseCollect.setChecked(true);
                }
            }
        }
    };

    /**
     * Opens the download dialog with the path, the fileId and the current collect state. The file
     * name has spaces replaced by underscores and the type added as an extension, so "Unit 3
     * notes" of type "pdf" becomes "Unit_3_notes.pdf".
     */
    @PermissionYes(100)
    private void getPermissionYes(List<String> grantedPermissions) {
        MyDwonDialog myDwonDialog = new MyDwonDialog(this, been.getPath().toString(), been.getFileId(), collectState
        ,been.getName().replace(" ","_") + "." + been.getType());
        myDwonDialog.show();
    }

    /**
     * If the permission was denied with "don't ask again", a dialog offers the system settings
     * screen, tied to the same request code 100. A plain denial only shows a toast.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            final SettingService settingHandle = AndPermission.defineSettingDialog(this, 100);
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("请到设置中授权")//
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .content("请允许使用SD卡功能")//
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(NormalDialog.STYLE_TWO)//
                    .titleTextSize(20)//
                    .btnText("去设置", "取消")//
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))//
                    .btnTextSize(16f, 16f)//
                    .showAnim(mBasIn)//
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Opens the app's settings page; the other button cancels the settings
                            // request instead.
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
            CustomToast.showToast(this, "没有下载权限无法下载");
        }
    }

    /**
     * Shown when the system asks for a rationale: confirming resumes the permission request, and
     * cancelling abandons it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            final NormalDialog dialog = new NormalDialog(PdfPttActivity.this);
            dialog.title("请同意权限申请")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .content("用于下载功能，否则无法下载")
                    .style(NormalDialog.STYLE_TWO)//
                    .titleTextSize(20)
                    .btnText("确定", "取消")//
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))//
                    .btnTextSize(16f, 16f)//
                    .showAnim(mBasIn)//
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
