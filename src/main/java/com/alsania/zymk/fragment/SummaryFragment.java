/*
 * Shows one course's summary from a course detail object passed in the arguments under
 * "courseInfor": text fields, a three-column teacher grid and a collect checkbox. Ticking or
 * clearing the checkbox sets collectState and calls netCollect, which posts the request and keeps
 * a copy of the direction it sent. A successful reply updates isCollected and the course object. A
 * failed call or an error code resets both collectState and the checkbox to isCollected. A
 * "collect" broadcast, registered in onCreate and unregistered in onDestroy, hides the checkbox.
 */
package com.alsania.zymk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.TeacherdetailsActivity;
import com.alsania.zymk.adapter.CourseTeacherAdapter;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.UpCollectBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.MyCollectDialog;
import com.alsania.zymk.util.PerUtil;
import com.alsania.zymk.util.RecyclerSpace;
import com.alsania.zymk.util.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SummaryFragment extends Fragment {

    @BindView(R.id.mSummaryTeacherRv)
    RecyclerView mSummaryTeacherRv;
    @BindView(R.id.mSummaryText)
    TextView mSummaryText;
    @BindView(R.id.mSummaryTextMore)
    CheckBox mSummaryTextMore;
    @BindView(R.id.mSummaryTeacher)
    TextView mSummaryTeacher;
    @BindView(R.id.mSummaryTeacher1)
    TextView mSummaryTeacher1;
    @BindView(R.id.mSummary)
    TextView mSummary;
    @BindView(R.id.mSummary1)
    TextView mSummary1;
    @BindView(R.id.mPlan)
    TextView mPlan;
    @BindView(R.id.mPlan1)
    TextView mPlan1;
    @BindView(R.id.mPlanImg1)
    ImageView mPlanImg1;
    @BindView(R.id.mPlanTime)
    TextView mPlanTime;
    @BindView(R.id.mPlanImg2)
    ImageView mPlanImg2;
    @BindView(R.id.mPlanRate)
    TextView mPlanRate;
    @BindView(R.id.mPlanImg3)
    ImageView mPlanImg3;
    @BindView(R.id.mPlanAllTime)
    TextView mPlanAllTime;
    @BindView(R.id.mCheck)
    TextView mCheck;
    @BindView(R.id.mCheck1)
    TextView mCheck1;
    @BindView(R.id.md)
    RelativeLayout md;
    @BindView(R.id.mCheckTest)
    TextView mCheckTest;
    @BindView(R.id.mCheckTestRate)
    TextView mCheckTestRate;
    @BindView(R.id.mPraxis)
    TextView mPraxis;
    @BindView(R.id.mPraxisRate)
    TextView mPraxisRate;
    @BindView(R.id.mCheckTestEnd)
    TextView mCheckTestEnd;
    @BindView(R.id.mCheckTestEndRate)
    TextView mCheckTestEndRate;
    @BindView(R.id.mCourseName)
    TextView mCourseName;
    @BindView(R.id.mCourseMajor)
    TextView mCourseMajor;
    @BindView(R.id.mCourseSchool)
    TextView mCourseSchool;
    @BindView(R.id.mCourseClass)
    TextView mCourseClass;
    @BindView(R.id.mCourseCollect)
    CheckBox mCourseCollect;
    @BindView(R.id.mCourseNumber)
    TextView mCourseNumber;

    /**
     * Teachers from the course body, in adapter order; a grid click's position indexes straight
     * into this list.
     */
    private List<CourseDetailBeen.BodyBean.TeachersBean> teachers;

    private CourseDetailBeen courseDetailBeen;
    /**
     * Collect state last confirmed: first from the course data, then by each successful reply.
     * Failed requests reset the checkbox to this value.
     */
    private boolean isCollected;
    /**
     * Holds the latest value passed to setUserVisibleHint.
     */
    private boolean visibleToUser;
    /**
     * Last collect dialog shown, kept so onDestroy can dismiss it if it is still up.
     */
    private MyCollectDialog collectDialog;


    /**
     * Both branches store the same flag, so visibleToUser always equals the latest hint.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered against the host activity in onCreate, so onDestroy must unregister it on the
        // same activity.
        IntentFilter filter = new IntentFilter("collect");
        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog is only present after a successful collect reply.
        if (collectDialog != null) {
            collectDialog.dismiss();
        }
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.summary_fragment, null);

        ButterKnife.bind(this, view);

        // The arguments must carry a CourseDetailBeen under "courseInfor"; all later reads go
        // through this object.
        courseDetailBeen = (CourseDetailBeen) getArguments().getSerializable("courseInfor");
        teachers = courseDetailBeen.getBody().getTeachers();
        isCollected = courseDetailBeen.getBody().getCourseBase().isCollected();
        // Starting collectState at the server state means the first toggle is compared against it.
        // For example, collected true plus unticking gives collectState false and one uncollect
        // post.
        collectState = isCollected;

        // Only the exact value "notApplied" shows the checkbox; any other value hides it but keeps
        // its space.
        if (courseDetailBeen.getBody().getCourseBase().getApply().equals("notApplied")){
            mCourseCollect.setVisibility(View.VISIBLE);
        }else {
            mCourseCollect.setVisibility(View.INVISIBLE);
        }

        // The checkbox listener is attached further down, so setting the initial state here posts
        // nothing.
        if (isCollected) {
            mCourseCollect.setChecked(true);
        } else {
            mCourseCollect.setChecked(false);
        }

        initView();
        setAdapterTeacher();

        mSummaryTextMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 1000 lines acts as no practical limit; clearing the box folds the text back
                    // to three lines.
                    mSummaryText.setMaxLines(1000);
                } else {
                    mSummaryText.setMaxLines(3);
                }
            }
        });

        // Reverts done with setChecked(isCollected) also reach this listener. Because collectState
        // is reset first, b then equals collectState and no second request goes out.
        mCourseCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A change posts only when it differs from the direction last requested, so a box
                // set back to that direction sends nothing.
                if (b) {
                    if (!collectState) {
                        collectState = true;
                        netCollect();
                    }
                } else {
                    if (collectState) {
                        collectState = false;
                        netCollect();
                    }
                }
            }
        });

        return view;
    }

    private void initView() {

        // Three teachers per row.
        GridLayoutManager managerTeacher = new GridLayoutManager(getActivity(), 3);
        mSummaryTeacherRv.setLayoutManager(managerTeacher);
        managerTeacher.setSmoothScrollbarEnabled(true);
        managerTeacher.setAutoMeasureEnabled(true);
        mSummaryTeacherRv.setHasFixedSize(true);
        // With nested scrolling off, the grid does not run its own scroll inside the scrolling
        // page.
        mSummaryTeacherRv.setNestedScrollingEnabled(false);
        mSummaryTeacherRv.addItemDecoration(new RecyclerSpace(20, getActivity().getResources().getColor(R.color.white)));
        if(courseDetailBeen.getBody().getIntroduction()!=null){
            mSummaryText.setText("");
        }else{
            mSummaryText.setText(""+courseDetailBeen.getBody().getIntroduction());
        }
        mSummaryText.setText(courseDetailBeen.getBody().getIntroduction());
        // Start and end dates are each formatted by TimeUtil.getDateString and joined with "~".
        mPlanTime.setText("起始时间  " + TimeUtil.getDateString(courseDetailBeen.getBody().getStartTime())+"~"+TimeUtil.getDateString(courseDetailBeen.getBody().getEndTime()));
        mPlanRate.setText("更新进度  连载至"+courseDetailBeen.getBody().getProgress()+"章");
        mPlanAllTime.setText("学习时长  " + courseDetailBeen.getBody().getLength()+"课时");
        // The three weights (section, chapter, exam) are each passed through PerUtil.percent1
        // before display.
        mCheckTestRate.setText(PerUtil.percent1(courseDetailBeen.getBody().getSectionWeight()));
        mPraxisRate.setText(PerUtil.percent1(courseDetailBeen.getBody().getChapterWeight()));
        mCheckTestEndRate.setText(PerUtil.percent1(courseDetailBeen.getBody().getExamWeight()));
        // Prefixing "" turns the value into text; a null name shows as "null".
        mCourseName.setText(""+courseDetailBeen.getBody().getCourseBase().getName());
        mCourseSchool.setText(""+courseDetailBeen.getBody().getCourseBase().getSchool());
        mCourseClass.setText(""+courseDetailBeen.getBody().getCourseBase().getSemester());

        // The student count comes first, followed by the label.
        mCourseNumber.setText(courseDetailBeen.getBody().getCourseBase().getStudentsCount()+" 正在学习");
        mCourseMajor.setText("专业："+courseDetailBeen.getBody().getCourseBase().getDepartment());
    }

    private void setAdapterTeacher() {

        // The adapter gets the same teachers list that the click handler indexes.
        CourseTeacherAdapter adapter = new CourseTeacherAdapter(getActivity(), teachers);
        mSummaryTeacherRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseTeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // The id goes into an inner Bundle that is itself stored as the "teacherID" extra.
                // The receiver has to read that bundle first and then the "teacherID" string
                // inside it.
                bundle.putString("teacherID", "" + teachers.get(position).getUserId());
                Intent intent = new Intent(getActivity(), TeacherdetailsActivity.class);
                intent.putExtra("teacherID", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the direction held in collectState for the current course. The reply then updates or
     * reverts isCollected, collectState and the checkbox.
     */
    private void netCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId", "" + courseDetailBeen.getBody().getCourseBase().getCourseId());
        map.put("serialId", "" + courseDetailBeen.getBody().getCourseBase().getSerialId());
        // The flag goes as the text "true" or "false" under the key "collecte".
        map.put("collecte", "" + collectState);
        // The reply is matched to the direction sent, not to collectState at reply time. For
        // example, tick then untick quickly: the first reply is still handled as a collect, even
        // though collectState is false by then.
        final boolean requested = collectState;


        OkHttpUtils
                .post()
                .url(Network.collect)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("collecte", e.toString());
                        CustomToast.showToast(getActivity(), "网络错误");
                        // Resetting collectState before setChecked keeps the listener from sending
                        // a new request for this revert.
                        collectState = isCollected;
                        mCourseCollect.setChecked(isCollected);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("collecte", response.toString());
                        Gson gson = new Gson();
                        final UpCollectBeen upCollectBeen = gson.fromJson(response, UpCollectBeen.class);
                        // Only an errorCode of exactly "suc" counts as success. Any other code
                        // shows the server's msg and reverts.
                        if (upCollectBeen.getErrorCode().equals("suc")) {
                            if (requested) {
                                final MyCollectDialog myCollectDialog = new MyCollectDialog(getActivity());
                                myCollectDialog.show();
                                // Kept in the field so onDestroy can close it if the fragment goes
                                // away within the three seconds.
                                collectDialog = myCollectDialog;
                                // Close the dialog again after three seconds
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(3000);
                                            myCollectDialog.dismiss();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                thread.start();
                                // The flag is written back into the argument object as well, so
                                // its collected state matches isCollected.
                                courseDetailBeen.getBody().getCourseBase().setCollected(true);
                                isCollected = true;
                            } else {
                                // A successful uncollect shows a toast instead of the dialog.
                                CustomToast.showToast(getActivity(), "取消收藏成功");
                                courseDetailBeen.getBody().getCourseBase().setCollected(false);
                                isCollected = false;
                            }

                        } else {
                            CustomToast.showToast(getActivity(), upCollectBeen.getMsg());
                            // Same revert order as in onError: collectState first, then the
                            // checkbox.
                            collectState = isCollected;
                            mCourseCollect.setChecked(isCollected);
                        }

                    }
                });

    }


    /**
     * Direction of the request being sent: true to collect, false to uncollect. The checkbox
     * listener sets it just before calling netCollect, which keeps a copy for its reply. A reply
     * with an error code sets it back to isCollected.
     */
    private boolean collectState;

    /**
     * Every "collect" broadcast hides the checkbox; the intent's contents are not read.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mCourseCollect.setVisibility(View.INVISIBLE);
        }
    };

}
