/*
 * Lists the courses of one major in a pull-to-refresh list. Pages of ten are fetched from the
 * course search endpoint, and a filter popup narrows the list. The starting filter comes from the
 * "major" bundle as a JSON object that maps the major id to an array holding the course id.
 * Refresh empties the list and requests from offset 0; load-more requests from the current list
 * size. Both go through initNet, which appends the page and rebuilds the adapter. The filter
 * button fetches the options and shows them in a side popup; confirming rewrites conditions and
 * starts a refresh.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CouseActivityAdapter;
import com.alsania.zymk.adapter.FilterAdapter;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.been.FilterBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MajorActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mSearchCourseRv)
    RecyclerView mSearchCourseRv;
    @BindView(R.id.mScreen)
    TextView mScreen;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Holds every page loaded so far; its size is the next load-more offset, and the item click
     * reads from it by position.
     */
    private ArrayList<CourseSearchBeen.BodyBean> lists = new ArrayList<>();
    /**
     * Offset sent as "start"; refresh sets it back to 0.
     */
    private int mIndex = 0;
    /**
     * Request parameters, created in initView; each initNet call overwrites the same four keys.
     */
    private HashMap<String, String> map;
    /**
     * Filter options from the last filterCourse reply, handed to FilterAdapter when the popup
     * opens.
     */
    private List<FilterBeen.BodyBean> body;
    private PopupWindow mPopupWindow;
    private String majorName;
    private int majorID;
    private int courseID;
    /**
     * JSON text sent as the search "conditions", changed by the filter popup.
     */
    private String conditions;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        // On KitKat and older the status bar is tinted with the theme color through SetStatusbar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        // getBundleExtra returns null when there is no "major" extra, so callers must supply it
        // for the reads below.
        Bundle bundle = getIntent().getBundleExtra("major");
        majorName = bundle.getString("majorName");
        majorID = bundle.getInt("majorID");
        courseID = bundle.getInt("courseID");
        // Example: majorID 3 and courseID 12 give {"3":[12]}.
        conditions = "{\"" + majorID + "\":[" + courseID + "]}";
        titleContent.setText(majorName);
        // initView creates map and layoutManager, which initNet and its reply handler use, so it
        // runs before the first refresh.
        initView();
        refreshLayout.startRefresh();
        setListen();
    }

    private void setListen() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is emptied and the adapter told before the reload, so it does not keep
                // showing removed rows.
                lists.clear();
                if (mSearchCourseRv.getAdapter() != null) {
                    mSearchCourseRv.getAdapter().notifyDataSetChanged();
                }
                mIndex = 0;
                initNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The offset equals the items already held, for example 20 after two full pages.
                mIndex = lists.size();
                initNet();
            }
        });
    }

    private void initNet() {
        // The token is the one LoginData received at login.
        map.put("token", LoginData.getInstance().getToken());
        map.put("start", "" + mIndex);
        map.put("count", "10");
        map.put("conditions", "" + conditions);
        OkHttpUtils.post().url(Network.searchCourse)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both finish calls run whichever gesture started the request, so the
                        // active indicator always stops.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // The toast shows only when the list is empty, so a failed load-more over
                        // existing items stays quiet.
                        if (lists.size() == 0) {
                            CustomToast.showToast(MajorActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("serrch", response.toString());
                        Gson gson = new Gson();
                        CourseSearchBeen courseSearchBeen = gson.fromJson(response, CourseSearchBeen.class);
                        List<CourseSearchBeen.BodyBean> body = courseSearchBeen.getBody();
                        if (courseSearchBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty page means nothing further is available; the list and
                            // adapter stay as they were.
                            if (body.size() == 0) {
                                CustomToast.showToast(MajorActivity.this, "没有更多数据了");
                            } else {
                                // A new adapter over lists is installed on every page, and
                                // RecyclerView resets its scroll when the adapter changes, so the
                                // scroll below puts the user back near the new items.
                                setAdapter();
                                // 300 dp in pixels is the offset from the top at which the target
                                // row is placed.
                                int i = DensityUtil.dp2px(MajorActivity.this, 300);
                                // A full page of 10 keeps mIndex and scrolls to where that page
                                // starts. A short page sets mIndex to the list size and scrolls to
                                // the first new item; for example, 20 held plus a reply of 4 makes
                                // 24, so mIndex becomes 24 and the scroll goes to 20.
                                if (body.size() == 10) {
                                    layoutManager.scrollToPositionWithOffset(mIndex, i);
                                } else {
                                    mIndex = lists.size();
                                    int index = lists.size() - body.size();
                                    layoutManager.scrollToPositionWithOffset(index, i);
                                }
                            }
                        } else {
                            CustomToast.showToast(MajorActivity.this, courseSearchBeen.getMsg());
                        }
                    }
                });
    }

    private void setAdapter() {
        CouseActivityAdapter courseAdapter = new CouseActivityAdapter(this, lists);
        mSearchCourseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new CouseActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only a course whose accessibly flag is true opens; its ids go as strings in the
                // "courseInfor" bundle.
                CourseSearchBeen.BodyBean bodyBean = lists.get(position);
                if (bodyBean.getAccessibly()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", "" + bodyBean.getCourseId());
                    bundle.putString("serialId", "" + bodyBean.getSerialId());
                    Intent intent = new Intent(MajorActivity.this, CoursedetailsActivity.class);
                    intent.putExtra("courseInfor", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(MajorActivity.this, "无权访问该课程");
                }
            }
        });
    }

    private void initView() {
        map = new HashMap<>();
        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(this);
        mSearchCourseRv.setLayoutManager(layoutManager);
        mSearchCourseRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }

    @OnClick({R.id.mBack, R.id.mScreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mScreen:
                initConditions();
                break;
        }
    }

    /**
     * Each opening starts with an empty jsonObject and jsonArray, which are handed to
     * FilterAdapter with the reset view; confirming reads whatever they hold at that moment.
     */
    private void popupwindowFiltr() {
        final JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        View popupView = getLayoutInflater().inflate(R.layout.screen_listview, null);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        //创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupView, width / 4 * 3, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, even an empty one, is what lets an outside tap dismiss the popup
        // on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationRight);
        mPopupWindow.showAtLocation(mScreen, Gravity.RIGHT, 0, 0);
        // The activity is dimmed while the popup shows, and the dismiss listener restores full
        // alpha.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new popupwindowdismisslistener());
        RecyclerView mScreenRv = popupView.findViewById(R.id.mScreenRv);
        ViewGroup.LayoutParams layoutParams = mScreenRv.getLayoutParams();
        // The list inside the popup gets the same three-quarter width as the window.
        layoutParams.width = width / 4 * 3;
        mScreenRv.setLayoutParams(layoutParams);
        TextView mSure = popupView.findViewById(R.id.mSure);
        TextView mReset = popupView.findViewById(R.id.mReset);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mScreenRv.setLayoutManager(linearLayoutManager);
        FilterAdapter filterAdapter = new FilterAdapter(this, body, mReset, jsonArray, jsonObject);
        mScreenRv.setAdapter(filterAdapter);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The major's own condition stays with the chosen ones, so the list narrows within the major.
                try {
                    // courseID is appended to jsonArray and the array is stored under the major
                    // id; with an empty array, majorID 3 and courseID 12, this gives {"3":[12]}.
                    conditions = jsonObject.put("" + majorID, jsonArray.put(courseID)).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("jsonArray", jsonObject.toString());
                mPopupWindow.dismiss();
                // startRefresh goes through onRefresh, so the list is emptied and fetched from
                // offset 0 with the new conditions.
                refreshLayout.startRefresh();
            }
        });
    }

    /**
     * Options are requested again on each tap, and the popup opens only after they arrive; on a
     * network error only a toast appears.
     */
    private void initConditions() {
        OkHttpUtils.post().url(Network.filterCourse)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("filterCourse", e.toString());
                        CustomToast.showToast(MajorActivity.this, "网络错误，暂时没有筛选数据");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("filterCourse", response.toString());
                        Gson gson = new Gson();
                        FilterBeen filterBeen = gson.fromJson(response, FilterBeen.class);
                        // Kept in the field because popupwindowFiltr reads it, not a parameter.
                        body = filterBeen.getBody();
                        // A screen left before the reply has no window to show the popup on.
                        if (!isFinishing()) {
                            popupwindowFiltr();
                        }
                    }
                });
    }

    /**
     * Changes the transparency of the whole activity window: 0.5 dims it behind the popup and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window alpha however the popup closes, whether by confirm, outside tap or
     * Back.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
