/*
 * Shows a course's details: the name, the learning requirements, the exam rules, the teacher's
 * name and a cover image. The constructor stores the five strings in fields and in the arguments,
 * and onCreate reads them back so a re-created fragment has them too. onCreateView looks up each
 * view and fills it. The image is fetched by Picasso.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.net.Network;

public class RealtimeClassroomFragment4 extends Fragment {
    private Activity activity;
    private TextView mCourseClass;
    private TextView mCourseTeacherName;
    private ImageView mCourseImg;
    private TextView request, plan;
    private String realName, learningAsk, examRule, cover, name;

    /**
     * 初始化 activity
     */
    public RealtimeClassroomFragment4(Activity activity, String realName, String learningAsk, String examRule, String cover, String name) {
        this.activity = activity;
        this.realName = realName;
        this.learningAsk = learningAsk;
        this.examRule = examRule;
        this.cover = cover;
        this.name = name;
        // Each value is stored under its own key so onCreate can restore it.
        Bundle args = new Bundle();
        args.putString("realName", realName);
        args.putString("learningAsk", learningAsk);
        args.putString("examRule", examRule);
        args.putString("cover", cover);
        args.putString("name", name);
        setArguments(args);
    }

    public RealtimeClassroomFragment4() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        realName = getArguments().getString("realName");
        learningAsk = getArguments().getString("learningAsk");
        examRule = getArguments().getString("examRule");
        cover = getArguments().getString("cover");
        name = getArguments().getString("name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment4_realtimeclassroom, null);
        ButterKnife.bind(this, view);
        request = view.findViewById(R.id.request);
        plan = (TextView) view.findViewById(R.id.plan);
        mCourseClass = view.findViewById(R.id.mCourseName);
        mCourseTeacherName = view.findViewById(R.id.mCourseTeacherName);
        mCourseImg = view.findViewById(R.id.mCourseImg);
        mCourseClass.setText(name);
        request.setText(learningAsk);
        plan.setText(examRule);
        // The teacher's name is shown after a fixed label prefix.
        mCourseTeacherName.setText("讲师：" + realName);
        // The cover path is appended to Network.netWork to form the image URL. The no_data
        // drawable is shown if loading fails.
        Picasso.with(activity).load(Network.netWork + cover).error(R.drawable.no_data).into(mCourseImg);
        return view;
    }

    /**
     * Only calls the superclass; nothing is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
