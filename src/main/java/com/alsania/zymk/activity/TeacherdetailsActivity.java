/*
 * Shows one teacher's profile and a grid of that teacher's related courses. onCreate binds the
 * views and reads the teacher ID from the launch intent. initView sets up the title bar and a
 * two-column grid, and the expand checkbox is wired before initNet posts the token and teacher ID.
 * A successful response fills the profile views and calls setAdapter, which builds the course grid
 * from the same parsed body. The body field is shared by that callback and the item click handler,
 * so each tap is resolved against the most recently parsed course list.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.RelevantCourseAdapter;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.TeacherDetailsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.RecyclerSpace;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 名师堂详情
 */
public class TeacherdetailsActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mTeacherImg)
    CircleImageView mTeacherImg;
    @BindView(R.id.ma)
    TextView ma;
    @BindView(R.id.mTeacherName)
    TextView mTeacherName;
    @BindView(R.id.mTeacherPosition)
    TextView mTeacherPosition;
    @BindView(R.id.mTeacherSchool)
    TextView mTeacherSchool;
    @BindView(R.id.mTeacherDepartment)
    TextView mTeacherDepartment;
    @BindView(R.id.mSummary)
    TextView mSummary;
    @BindView(R.id.mSummary1)
    TextView mSummary1;
    @BindView(R.id.mb)
    RelativeLayout mb;
    @BindView(R.id.mSummaryText)
    TextView mSummaryText;
    @BindView(R.id.activity_teacherdetails)
    LinearLayout activityTeacherdetails;
    @BindView(R.id.mSummaryTextMore)
    CheckBox mSummaryTextMore;
    @BindView(R.id.mRelevantRv)
    RecyclerView mRelevantRv;
    /**
     * Read once in onCreate, before initNet sends it as the teacherId request parameter.
     */
    private String teacherID;
    /**
     * Assigned on every response before the error code is checked; setAdapter and the item click
     * listener both read it, so it has to be the response whose courses are on screen.
     */
    private TeacherDetailsBeen.BodyBean body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherdetails);
        ButterKnife.bind(this);
        // Status bar tint is applied only on API 19 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        // Precondition: the launching intent must carry a Bundle extra named "teacherID" that
        // holds a String under that same key; getBundleExtra returns null when the extra is
        // absent.
        teacherID = getIntent().getBundleExtra("teacherID").getString("teacherID");
        // initView has to run before any response arrives, because setAdapter only attaches an
        // adapter and relies on the layout manager and spacing set there.
        initView();
        mSummaryTextMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked expands the introduction to as many as 1000 lines; unchecked collapses
                // it back to 3 lines.
                if (b){
                    mSummaryText.setMaxLines(1000);
                }else {
                    mSummaryText.setMaxLines(3);
                }
            }
        });
        initNet();
    }

    //请求网络
    private void initNet() {
        OkHttpUtils.post().url(Network.teacherDetail)
                .addParams("token", LoginData.getInstance().getToken())
                .addParams("teacherId", teacherID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("teacherDetail",e.toString());
                CustomToast.showToast(TeacherdetailsActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("teacherDetail",response.toString());
                Gson gson = new Gson();
                TeacherDetailsBeen teacherDetailsBeen = gson.fromJson(response, TeacherDetailsBeen.class);
                body = teacherDetailsBeen.getBody();
                // Only "suc" counts as success; any other code shows the server's msg in a toast
                // and leaves the profile views untouched.
                if (teacherDetailsBeen.getErrorCode().equals("suc")){
                    // The portrait value is a path appended to the Network.netWork base URL; if
                    // the image fails to load, the myphoto drawable is shown instead.
                    Picasso.with(TeacherdetailsActivity.this)
                            .load(Network.netWork + body.getTeacher().getPortrait())
                            .error(R.drawable.myphoto).into(mTeacherImg);
                    // Prefixing with "" turns each value into a String, so a null field shows as
                    // the text "null" rather than an empty view.
                    mTeacherName.setText("" + body.getTeacher().getRealName());
                    mTeacherPosition.setText("" + body.getTeacher().getAcademicTitle());
                    mTeacherSchool.setText("" + body.getTeacher().getSchool());
                    // Department and college share one line, joined by two spaces, e.g. "Physics
                    // Science".
                    mTeacherDepartment.setText("" + body.getTeacher().getDepartment()+"  "
                    +body.getTeacher().getCollege());
                    mSummaryText.setText(""+body.getTeacher().getIntroduction());
                    setAdapter();
                }else {
                    CustomToast.showToast(TeacherdetailsActivity.this, teacherDetailsBeen.getMsg());
                }
            }
        });
    }

    //设置数据
    private void setAdapter() {
        // A new adapter is built on each successful response, and it receives the whole body
        // rather than only the course list.
        RelevantCourseAdapter relevantCourseAdapter = new RelevantCourseAdapter(TeacherdetailsActivity.this, body);
        mRelevantRv.setAdapter(relevantCourseAdapter);
        relevantCourseAdapter.setOnItemClickListener(new RelevantCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The clicked position is used directly as an index into the body's related course
                // list, so the adapter must show those courses in the same order.
                TeacherDetailsBeen.BodyBean.RelatedCourseBean relatedCourseBean = body.getRelatedCourse().get(position);
                // A course that is not accessible only shows a toast, and no screen is opened.
                if (relatedCourseBean.getAccessibly()){
                    Bundle bundle = new Bundle();
                    // Both IDs travel as strings in a Bundle stored under the extra name
                    // "courseInfor".
                    bundle.putString("courseId",""+relatedCourseBean.getCourseId());
                    bundle.putString("serialId",""+relatedCourseBean.getSerialId());
                    Log.e("courseId",""+relatedCourseBean.getCourseId());
                    Log.e("serialId",""+relatedCourseBean.getSerialId());
                    Intent intent = new Intent(TeacherdetailsActivity.this,CoursedetailsActivity.class);
                    intent.putExtra("courseInfor",bundle);
                    startActivity(intent);
                }else {
                    CustomToast.showToast(TeacherdetailsActivity.this,"无权访问该课程");
                }
            }
        });
    }

    //初始化界面
    private void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("名师详情");
        // Two columns; auto-measure, together with the nested scrolling disabled below, lets the
        // grid take its full content height instead of scrolling on its own.
        final GridLayoutManager managerRecommend = new GridLayoutManager(this, 2);
        managerRecommend.setSmoothScrollbarEnabled(true);
        managerRecommend.setAutoMeasureEnabled(true);
        mRelevantRv.setLayoutManager(managerRecommend);
        mRelevantRv.setHasFixedSize(true);
        mRelevantRv.setNestedScrollingEnabled(false);
        // Item gaps are drawn by RecyclerSpace, given 12 and the white color resource.
        mRelevantRv.addItemDecoration(new RecyclerSpace(12, getResources().getColor(R.color.white)));
    }

    /**
     * Bound to the back arrow; finishing returns to the screen that started this activity.
     */
    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
