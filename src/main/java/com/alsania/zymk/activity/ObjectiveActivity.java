/*
 * Presents one classroom activity's questions, taken from intent extras, as a swipeable pager with
 * one fragment per single- or multiple-choice question. A row of numbered labels and previous/next
 * buttons highlight and move to the current question. initViews reads every extra, picks the
 * activity whose id matches, sets the title action from the state and record flags, and starts a
 * countdown to updateTime plus accessTime. Answers are posted by initNet, either from the title
 * action while the activity is started and time remains, or automatically when the countdown ends;
 * a "suc" reply closes the screen. For an ended non-vote activity the title action opens the
 * results screen instead.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RTActivitySetModelBean;
import com.alsania.zymk.fragment.FragmentShortAnswerSigle;
import com.alsania.zymk.fragment.MultipleChoiceFragment;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.view.Tasktimer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectiveActivity extends BaseActivitys implements View.OnClickListener {

    @BindView(R.id.type)
    TextView textView_type;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.last)
    Button last;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.totle)
    TextView totle;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.jishi)
    Tasktimer jishi;
    @BindView(R.id.robe)
    TextView robe;
    @BindView(R.id.mNumber)
    LinearLayout mNumber;

    @BindView(R.id.time)
    LinearLayout time1;

    /**
     * Every activity from the list extra; it is used only to find current.
     */
    private List<RTActivitySetModelBean.BodyBean.ActivitiesBean> bean;
    /**
     * The activity whose id equals activitiesId. One entry must match, since its score is read
     * unconditionally in initViews and onClick.
     */
    private RTActivitySetModelBean.BodyBean.ActivitiesBean current;
    /**
     * Questions of this activity in display order; one numbered label is made for each.
     */
    private List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean> list;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private boolean redo;
    private boolean hasRecord;
    private String state;
    private String name;
    private String type;
    private String rtCourseId; //课堂id//可能为空
    private int activitiesId;
    /**
     * Seconds the activity stays open after updateTime, which is in milliseconds.
     */
    private int accessTime;
    private long updateTime;
    /**
     * Milliseconds left when the screen opened. It is computed once and not refreshed, so the
     * submit check in onClick uses this opening value.
     */
    private long useTime;
    private final String[] mTitles1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private MyPagerAdapter mAdapter;
    /**
     * Index of the page on screen, kept in step by the page listener and the two buttons.
     */
    private int mCurrentViewID = 0;
    private TextView[] textViews;

    @Override
    protected int getLayout() {
        return R.layout.activity_objective;
    }

    @Override
    protected void initViews() {
        // Both extras are required. "activities" supplies the questions, while "list" is read only
        // for the score of the activity whose id is "activitiesId".
        bean = (List<RTActivitySetModelBean.BodyBean.ActivitiesBean>) getIntent().getSerializableExtra("list");
        list = (List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean>) getIntent().getSerializableExtra("activities");
        redo = getIntent().getBooleanExtra("redo", redo);
        hasRecord = getIntent().getBooleanExtra("hasRecord", hasRecord);
        state = getIntent().getStringExtra("State");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        activitiesId = getIntent().getIntExtra("activitiesId", 0);
        rtCourseId = getIntent().getStringExtra("rtCourseId");
        // If several activities share the id, the last one wins.
        for (RTActivitySetModelBean.BodyBean.ActivitiesBean o : bean) {
            if (o.getActivityId() == activitiesId) {
                current = o;
            }
        }
        // Each matching question overwrites the label, so it ends up showing the rank of the last
        // question whose rank is easy, middle or complex.
        for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean o : list) {
            if ("easy".equals(o.getRank())) {
                rank.setText("简单");
            } else if ("middle".equals(o.getRank())) {
                rank.setText("一般");
            } else if ("complex".equals(o.getRank())) {
                rank.setText("困难");
            }
        }
        // The State extra must be present, or this line throws. While started, the title action is
        // blank when a record already exists and offers submit otherwise. Once ended it offers the
        // ranking, except for votes, which get an empty label. Any other state sets no title
        // action.
        if (state.equals("started")) {
            if (redo) {
                if (hasRecord) {
                    setTitleViesible(name, " ");
                } else {
                    setTitleViesible(name, "提交");
                }
            } else {
                if (hasRecord) {
                    setTitleViesible(name, " ");
                } else {
                    setTitleViesible(name, "提交");
                }
            }
        } else if (state.equals("ended")) {
            if (type.equals("vote")) {
                setTitleViesible(name, "");
            } else {
                setTitleViesible(name, "排名");
            }
        }

        accessTime = getIntent().getIntExtra("accessTime", 0);
        updateTime = getIntent().getLongExtra("updateTime", 0);
        long nowTime = System.currentTimeMillis();
        // Example: opened 30 s after updateTime with accessTime 120, endTime is 90 s ahead, so
        // useTime is 90000 ms and calculatTime gets 90.
        long endTime = updateTime + (accessTime * 1000);
        useTime = endTime - nowTime;

        // With no time left the time row is hidden and no countdown starts.
        if (useTime > 0) {
            calculatTime((int) useTime / 1000);
        } else {
            time1.setVisibility(View.GONE);
        }
        totle.setText("共" + list.size() + "题基础" + current.getRtScore() + "分");

        textViews = new TextView[list.size()];
        final int hsize = DensityUtil.dp2px(this, 2);
        final int wsize = DensityUtil.dp2px(this, 8);
        // Labels get a 10 dp left margin and 8 dp by 2 dp padding. The first starts highlighted
        // because the pager opens on page 0, and each label's view id is its index.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(hsize + wsize, 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                textView.setPadding(wsize, hsize, wsize, hsize);
                textView.setTextSize(12);
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.topicing_bg);
                } else {
                    textView.setBackgroundResource(R.drawable.topiced_bg);
                }
                textView.setTextColor(getResources().getColorStateList(R.color.white));
                textViews[i] = textView;
                textViews[i].setText("" + (i + 1));
                textViews[i].setId(i);
                mNumber.addView(textViews[i]);
            }
            // Swipes change the page without the buttons, so the listener copies the new position
            // into mCurrentViewID and highlights only the matching label.
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentViewID = position;
                    Log.e("mCurrentViewID", mCurrentViewID + "==========" + position);
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            textViews[i].setBackgroundResource(R.drawable.topicing_bg);
                        } else {
                            textViews[i].setBackgroundResource(R.drawable.topiced_bg);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


        last.setOnClickListener(this);
        next.setOnClickListener(this);
        // Votes hide the time row even when a countdown was started above.
        if (type.equals("vote")) {
            textView_type.setText("投票");
            time1.setVisibility(View.GONE);
        } else if (type.equals("impersonality")) {
            textView_type.setText("客观习题");
        } else if (type.equals("subjectivity")) {
            textView_type.setText("主观习题");
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Only singleChoice and multipleChoice questions get a fragment, so with other types
        // present the pager holds fewer pages than there are labels.
        for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean o : list) {
            if (o.getType().equals("singleChoice")) {
                mFragments.add(new FragmentShortAnswerSigle(o, state, type));
            } else if (o.getType().equals("multipleChoice")) {
                mFragments.add(new MultipleChoiceFragment(o, state, type));
            }
        }
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this switch then handles the pager buttons and
        // the title action.
        super.onClick(v);
        switch (v.getId()) {
            // At page 0 only a toast is shown; otherwise the pager moves back one page with
            // animation.
            case R.id.last:
                //上一题
                if (mCurrentViewID > 0) {

                    mCurrentViewID = mCurrentViewID - 1;
                    mViewPager.setCurrentItem(mCurrentViewID, true);

                } else if (mCurrentViewID == 0) {
                    CustomToast.showToast(this, "这已经是第一题");
                }
                break;
            // The upper bound comes from mFragments, not list. With no fragments neither branch
            // runs and the click does nothing.
            case R.id.next:
                //下一题
                if (mCurrentViewID < mFragments.size() - 1) {

                    mCurrentViewID = mCurrentViewID + 1;
                    mViewPager.setCurrentItem(mCurrentViewID, true);
                } else if (mCurrentViewID == (mFragments.size() - 1)) {
                    CustomToast.showToast(this, "这已经是最后一题");
                }
                break;
            case R.id.titleHandle:
                // Submitting needs time left and either redo set or no earlier record, the same
                // rule the countdown uses when it ends. Otherwise the click does nothing beyond
                // the timeout toast.
                if (state.equals("started")) {
                    if (useTime <= 0) {
                        CustomToast.showToast(this, "当前状态不可以提交!");
                    } else {
                        if (redo) {
                            initNet();
                        } else {
                            if (!hasRecord) {
                                initNet();
                            }
                        }
                    }

                } else if (state.equals("ended") && !type.equals("vote")) {
                    // Opens the results screen with the course id, activity id, name, question
                    // count as monment and base score as strings.
                    Intent intent = new Intent();
                    intent.setClass(ObjectiveActivity.this, EndObjectiveActivityActivity.class);
                    intent.putExtra("rtCourseId", rtCourseId);
                    intent.putExtra("activitiesId", activitiesId);
                    intent.putExtra("name", name);
                    intent.putExtra("monment", list.size() + "");
                    intent.putExtra("score", current.getRtScore() + "");
                    intent.putExtra("monment", list.size() + "");
                    intent.putExtra("score", current.getRtScore() + "");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Serves mFragments in order, so page positions match mCurrentViewID. Page titles come from
     * mTitles1 by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles1[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, for example 3725 into 1 h, 2 min,
     * 5 s, then loads them into the timer and starts it. For votes the timer is hidden but still
     * runs. When it completes, answers are submitted automatically if redo is set or no record
     * exists.
     */
    public void calculatTime(int time) {
        int hou = time / 3600;
        int min = (time - hou * 60 * 60) / 60;
        int sed = time - hou * 60 * 60 - min * 60;
        if (sed >= 60) {
            sed = sed % 60;
            min += sed / 60;
        }
        if (min >= 60) {
            min = min % 60;
            hou += min / 60;
        }
        jishi.initTime(hou, min, sed);
        if (type.equals("vote")) {
            jishi.setVisibility(View.GONE);
        } else {
            jishi.setVisibility(View.VISIBLE);
        }
        jishi.start();
        jishi.setOnTimeCompleteListener(new Tasktimer.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                if (redo || !hasRecord) {
                    initNet();
                }
            }
        });
    }

    /**
     * Builds the POST parameters for submission. For question i, each option index maps to "1" if
     * the option's isAnswer flag is set and "0" otherwise, with keys and values wrapped in double
     * quotes. The inner loop fills that map from question i's options whenever any question is
     * single or multiple choice. Each map's toString is stored under the quoted question id.
     */
    private HashMap<String, String> getAniser() {
        HashMap<String, String> map_map = new HashMap<>();
        HashMap<String, String> maps = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean bodyBean : list) {
                if (bodyBean.getType().equals("singleChoice")) {
                    List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options> options = list.get(i).getOptions();
                    for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options opt : options) {
                        if (opt.isAnswer()) {

                            map.put("\"" + opt.getIndex() + "\"", "\"1\"");
                        } else {
                            map.put("\"" + opt.getIndex() + "\"", "\"0\"");
                        }
                    }
                } else if (bodyBean.getType().equals("multipleChoice")) {
                    List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options> options = list.get(i).getOptions();
                    for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options opt : options) {
                        if (opt.isAnswer()) {
                            map.put("\"" + opt.getIndex() + "\"", "\"1\"");
                        } else {
                            map.put("\"" + opt.getIndex() + "\"", "\"0\"");
                        }
                    }
                }

            }
            Log.e("questionId", list.get(i).getQuestionId() + "");
            maps.put("\"" + list.get(i).getQuestionId() + "\"", map.toString());
        }
        SharedPreferences myinfo = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        // The token comes from the Infor preferences and is empty if absent. rtCourseId is sent
        // only when present.
        String token = myinfo.getString("token", "");

        map_map.put("token", token);
        map_map.put("activityId", activitiesId + "");
        if (rtCourseId != null) {
            map_map.put("rtCourseId", rtCourseId);
        }
        map_map.put("finished", "1");
        // HashMap.toString renders entries as key=value, so after getmapString the answer reads
        // like JSON. For question 7 with option 1 marked and option 2 not: {"7":{"1":"1",
        // "2":"0"}}, entries in HashMap order.
        map_map.put("answer", getmapString(maps.toString()));

        return map_map;
    }

    /**
     * Returns an empty string for null or empty input. Otherwise "=" has no special meaning in a
     * regex, so replaceAll swaps every literal equals sign, nested ones included.
     */
    private String getmapString(String Str) {

        if (Str != null && !Str.equals("")) {

            return Str.replaceAll("=", ":");
        } else {
            return "";
        }
    }

    /**
     * A network failure only shows a toast and leaves the screen open, so the answers can be
     * submitted again.
     */
    private void initNet() {
        OkHttpUtils.post().url(Network.rtcommitAnswer)
                .params(getAniser())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.showToast(ObjectiveActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Only errorCode "suc" gives feedback and closes the screen. Other
                            // codes show nothing, and a reply that is not JSON or lacks either key
                            // only prints the stack trace.
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String msg = jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                CustomToast.showToast(ObjectiveActivity.this, "提交成功!");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
