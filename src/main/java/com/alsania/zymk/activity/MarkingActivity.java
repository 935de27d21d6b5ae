/*
 * Shows a paged list of students for one exercise set and opens a correcting screen for the
 * student tapped. onCreate reads the set, course and serial ids and the title from a nested
 * bundle, sets up the list and starts a refresh. The refresh listener resets the offset and calls
 * initNet, which posts the set id, token, start and count and appends the returned rows to lists.
 * The title-bar button opens a side popup whose entries questionsList loads. A "che" broadcast
 * switches to another set and reloads, and a "corrtsuc" broadcast reloads the current set; both
 * receivers live from onCreate to onDestroy.
 */
package com.alsania.zymk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CourseMarkAdapter;
import com.alsania.zymk.adapter.MarkPopuAdapter;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.PraxisPopuBean;
import com.alsania.zymk.been.StudentListBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkingActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mMarkRv)
    RecyclerView mMarkRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Set whose students are listed; it comes from the intent, the "che" receiver replaces it, and
     * every list request sends it as exerciseSetId.
     */
    private String correctedSetId;
    /**
     * One parameter map reused by every initNet call; each call overwrites the same keys, so no
     * value from an earlier page stays behind.
     */
    private HashMap<String, String> map;
    /**
     * Offset sent as "start": 0 on refresh and the current row count on load-more.
     */
    private int mIndex = 0;
    /**
     * Rows shown in the list; each adapter built in setAdapter reads this same list, so clearing
     * or appending here changes what it displays.
     */
    private ArrayList<StudentListBeen.BodyBean> lists = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Recreated on every tap of the title button and dismissed by the "che" receiver.
     */
    private PopupWindow mPopupWindow;
    private MarkPopuAdapter praxisPopuAdapter;
    private String courseId;
    private String serialId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(MarkingActivity.this, getResources().getColor(R.color.theme));
        }
        // Each receiver registered here is unregistered in onDestroy, so the registrations must
        // stay paired with those calls.
        IntentFilter filter = new IntentFilter("che");
        registerReceiver(broadcastReceiver, filter);
        IntentFilter filter1 = new IntentFilter("corrtsuc");
        registerReceiver(broadcastReceiver1, filter1);
        // Extras arrive as a Bundle stored under "correctedSetId" that holds the four strings; if
        // that bundle is absent, getString on the next line throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("correctedSetId");
        correctedSetId = bundle.getString("correctedSetId");
        courseId = bundle.getString("courseId");
        serialId = bundle.getString("serialId");
        title = bundle.getString("title");
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.VISIBLE);
        mTitleSearch.setImageResource(R.drawable.toggle_chapter);
        titleContent.setText(title);
        // initView creates the parameter map and the layout manager that initNet uses, so it must
        // run before any load.
        initView();
        // The refresh started here is handled by the listener installed in setListen, which clears
        // the list and calls initNet.
        refreshLayout.startRefresh();
        setListen();

    }

    /**
     * Adopts the "exerciseSetId" extra as the current set, reloads from offset 0 and closes the
     * popup; it calls dismiss on mPopupWindow, so it expects popupwindow() to have run.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String exerciseSetId = intent.getExtras().getString("exerciseSetId");
            correctedSetId = exerciseSetId;
            refreshLayout.startRefresh();
            mPopupWindow.dismiss();
        }
    };
    /**
     * Reloads the current set from offset 0 without changing correctedSetId.
     */
    BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.startRefresh();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(broadcastReceiver1);
    }

    /**
     * Builds a new adapter over lists after every successful response instead of notifying the old
     * one; initNet then scrolls to restore the position.
     */
    private void setAdapter() {
        CourseMarkAdapter courseMarkAdapter = new CourseMarkAdapter(this, lists);
        mMarkRv.setAdapter(courseMarkAdapter);
        courseMarkAdapter.setOnItemClickListener(new CourseMarkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes lists directly, so the adapter must show rows in list order.
                // The student's user id goes out as the string "studentId" and the exercise set as
                // "exercise1", wrapped in a bundle stored under "exercise".
                StudentListBeen.BodyBean.ExerciseSetBean exerciseSet = lists.get(position).getExerciseSet();
                Intent intent = new Intent(MarkingActivity.this, CorrectingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("studentId", "" + lists.get(position).getUserInfo().getUserId());
                bundle.putSerializable("exercise1", exerciseSet);
                intent.putExtra("exercise", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Views and the parameter map only; no data is requested here.
     */
    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);

        layoutManager = new LinearLayoutManager(this);
        mMarkRv.setLayoutManager(layoutManager);
        mMarkRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.line)));
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The adapter holds this same list, so it is notified right after clearing, so
                // that the RecyclerView never works from a row count that no longer exists.
                lists.clear();
                if (mMarkRv.getAdapter() != null) {
                    mMarkRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The next page starts after the rows already shown; for example, with 20 rows
                // loaded the request asks for start 20.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    /**
     * Requests one page of 10 rows starting at mIndex for correctedSetId.
     */
    private void initNet() {
        map.put("exerciseSetId", correctedSetId);
        Log.e("adssss", correctedSetId);
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", mIndex + "");
        map.put("count ", "10");
        OkHttpUtils.post().url(Network.studentsList).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("studentsList", e.toString());
                // Both indicators are stopped before anything else, so a failure never leaves the
                // spinner running.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                CustomToast.showToast(MarkingActivity.this, "网络连接错误");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("studentsList", response.toString());
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                Gson gson = new Gson();
                // The body is read before errorCode is checked; when the code is not "suc", the
                // server's msg is shown and lists stays unchanged.
                StudentListBeen studentListBeen = gson.fromJson(response, StudentListBeen.class);
                List<StudentListBeen.BodyBean> body = studentListBeen.getBody();
                if (studentListBeen.getErrorCode().equals("suc")) {
                    lists.addAll(body);
                    // An empty page shows a "no more data" toast and rebinds without scrolling.
                    if (body.size() == 0) {
                        CustomToast.showToast(MarkingActivity.this, "没有更多数据了");
                        setAdapter();
                    } else {
                        setAdapter();
                        // 300dp converted to pixels for this screen's density, used as the
                        // distance from the top for the row scrolled to.
                        int offset = DensityUtil.dp2px(MarkingActivity.this, 300);
                        // A full page of 10 scrolls to mIndex, where that page begins. A short
                        // page, say 4 rows after 10, sets mIndex to 14 and scrolls to 14 - 4 = 10,
                        // the first new row.
                        if (body.size() == 10) {
                            layoutManager.scrollToPositionWithOffset(mIndex, offset);
                        } else {
                            mIndex = lists.size();
                            int i = lists.size() - body.size();
                            layoutManager.scrollToPositionWithOffset(i, offset);
                        }
                    }
                } else {
                    CustomToast.showToast(MarkingActivity.this, studentListBeen.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.mBack, R.id.mTitleSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mTitleSearch:
                // A new popup and a new catalog request are made on each tap.
                popupwindow();


                break;
        }
    }

    private void popupwindow() {
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_praxis, null);
        WindowManager wm = getWindowManager();
        // Popup width is three fifths of the display; integer division happens first, so 1080 px
        // gives 1080 / 5 * 3 = 648.
        int width = wm.getDefaultDisplay().getWidth();
        RecyclerView mPraxisCatalog = popupView.findViewById(R.id.mPraxisCatalog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPraxisCatalog.setLayoutManager(layoutManager);
        // The catalog request completes asynchronously, so the adapter created on the next lines
        // exists by the time the response calls setBean.
        questionsList();
        praxisPopuAdapter = new MarkPopuAdapter(MarkingActivity.this);
        mPraxisCatalog.setAdapter(praxisPopuAdapter);


        mPopupWindow = new PopupWindow(popupView, width / 5 * 3, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);


        // Giving the popup a non-null background drawable, even one wrapping no bitmap, lets
        // outside touches dismiss it on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationRight);
        mPopupWindow.showAtLocation(mTitleSearch, Gravity.RIGHT, 0, 0);
        // Dims the activity to half opacity while the popup is open; the dismiss listener sets it
        // back to 1.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new popupwindowdismisslistener());
    }

    /**
     * Loads the exercise sets for courseId and serialId into the popup adapter. The token comes
     * from the "Infor" preferences; the catalog is read from its first chapter.
     */
    private void questionsList() {
        // The token here comes from the "Infor" preferences, whereas initNet takes it from
        // LoginData.
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        String token = sp.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("courseId", courseId + "");
        map.put("serialId", serialId + "");
        map.put("start", "0");
        map.put("count ", "3");
        Log.e("map_pach", Network.questionsList);
        OkHttpUtils.post().url(Network.questionsList).params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("questionsList", e.toString());
                CustomToast.showToast(MarkingActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("questionsList", response.toString());

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String errorCode = jsonObject.getString("errorCode");
                    // getString throws when "msg" is missing, so such a response ends in the catch
                    // block and leaves the popup empty.
                    jsonObject.getString("msg");
                    // Only "suc" parses body into PraxisPopuBean items for the adapter; other
                    // codes are ignored without a message.
                    if ("suc".equals(errorCode)) {
                        JSONArray body = jsonObject.getJSONArray("body");
                        Gson gson = new Gson();
                        List<PraxisPopuBean> bean = gson.fromJson(body.toString(), new TypeToken<List<PraxisPopuBean>>() {
                        }.getType());
                        praxisPopuAdapter.setBean(bean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sets the whole window's alpha: 0.5f dims it and 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity whenever the popup closes, whether by an outside touch or by the "che"
     * receiver.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }

    /**
     * Also bound to the back button and, like onClick, finishes the activity.
     */
    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }
}
