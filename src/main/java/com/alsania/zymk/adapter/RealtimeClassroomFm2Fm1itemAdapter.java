/*
 * Lists the activities of a real-time classroom. Each row shows the activity name, how many have
 * joined out of the maximum, the question count with the base score, and the formatted update
 * time, plus an icon chosen by type. Tapping a row opens SubjectiveActivity or ObjectiveActivity
 * and passes the activity's fields, the course id and the whole activity list as extras. Rows read
 * only the list given to the constructor.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.ObjectiveActivity;
import com.alsania.zymk.activity.SubjectiveActivity;
import com.alsania.zymk.been.RTActivitySetModelBean;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.TimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 实时课堂活动列表的adapter
 */
public class RealtimeClassroomFm2Fm1itemAdapter extends BaseAdapter {
    /**
     * The list is also put into the launch intent through a Serializable cast, so its runtime type
     * must be serializable.
     */
    private List<RTActivitySetModelBean.BodyBean.ActivitiesBean> list;
    private List<RTActivitySetModelBean> bean;
    private String rtCourseId;

    /**
     * The activity goes to the base class, whose activity field is used below to inflate rows and
     * start screens.
     */
    public RealtimeClassroomFm2Fm1itemAdapter(Activity activity, List<RTActivitySetModelBean.BodyBean.ActivitiesBean> list, String rtCourseId) {
        super(activity);
        this.list = list;
        this.rtCourseId = rtCourseId;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so getView is only reached when data exists.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    public void setBean(List<RTActivitySetModelBean> bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // Each call inflates a fresh row instead of reusing convertView, so every binding starts
        // from the layout's defaults.
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_list_fragment1_realtimeclassroomfm2, null);
        LinearLayout mLayout = ViewHolder.getViewID(convertView, R.id.item_list_fragment1_realtimeclassroomfm2_layout);
        TextView mTxt1 = ViewHolder.getViewID(convertView, R.id.item_list_fragment1_realtimeclassroomfm2_txt1);
        TextView mTxt2 = ViewHolder.getViewID(convertView, R.id.item_list_fragment1_realtimeclassroomfm2_txt2);
        TextView mTxt3 = ViewHolder.getViewID(convertView, R.id.item_list_fragment1_realtimeclassroomfm2_txt3);
        TextView mTxt4 = ViewHolder.getViewID(convertView, R.id.item_list_fragment1_realtimeclassroomfm2_txt4);
        CircleImageView img = ViewHolder.getViewID(convertView, R.id.img);


        mTxt1.setText(list.get(position).getName());
        // For example, 12 joined with a maximum of 40 shows "已有12/40人参与".
        mTxt2.setText("已有" + list.get(position).getJoinedCount() + "/" + list.get(position).getMaxCount() + "人参与");
        // For example, 5 questions and a score of 10 give "共5题   基础10分".
        mTxt3.setText("共" + list.get(position).getQuestions().size() + "题   基础" + list.get(position).getRtScore() + "分");
        mTxt4.setText(TimeUtil.getDateToString(list.get(position).getUpdateTime()));
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only the exact type "subjectivity" picks SubjectiveActivity; every other type,
                // vote included, goes to ObjectiveActivity.
                intent.setClass(activity, "subjectivity".equals(list.get(position).getType()) ? SubjectiveActivity.class : ObjectiveActivity.class);
                intent.putExtra("activities", (Serializable) list.get(position).getQuestions());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("State", list.get(position).getState());
                intent.putExtra("type", list.get(position).getType());
                intent.putExtra("accessTime", list.get(position).getAccessTime());
                intent.putExtra("updateTime", list.get(position).getUpdateTime());
                intent.putExtra("activitiesId", list.get(position).getActivityId());
                intent.putExtra("rtCourseId", rtCourseId);
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("redo", list.get(position).isRedo());
                intent.putExtra("hasRecord", list.get(position).isHasRecord());
                activity.startActivity(intent);

            }
        });

        // equals is called on getType() itself, so the type must be non-null here; types other
        // than vote and impersonality keep the layout's default image.
        if (list.get(position).getType().equals("vote")) {
            img.setImageResource(R.mipmap.vote);
        } else if (list.get(position).getType().equals("impersonality")) {
            img.setImageResource(R.mipmap.ke);
        }
        return convertView;
    }
}
