/*
 * Backs the ListView nested inside each section row of NewtestListjieAdapter, with one row per
 * exercise set of that section. Each row shows the set title and a state label, and a tap on the
 * title saves the course and serial ids and opens PraxisdetailsActivity for that set.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.been.PraxisPopuBean;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

/*练习列表里面的列表item*/
public class NewtestListjieitemAdapter extends BaseAdapter {

    /**
     * The sets of one section. getView reads it without a null check, because getCount reports 0
     * while it is null or empty and so no row is requested.
     */
    private List<PraxisPopuBean.SectionsBean.ExerciseSetsBean> list;
    private String courseId;
    private String serialId;

    public NewtestListjieitemAdapter(Activity activity, String courseId, String serialId) {
        super(activity);
        this.courseId = courseId;
        this.serialId = serialId;
    }

    /**
     * Keeps the list by reference and refreshes the ListView.
     */
    public void setBean(List<PraxisPopuBean.SectionsBean.ExerciseSetsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null || list.size() <= 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no text or
        // colour from an earlier row carries over.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_newtestlist_jieitem, null);
        TextView mTextView1 = ViewHolder.getViewID(view, R.id.item_newtestlist_jieitemtxt);
        TextView titleright = ViewHolder.getViewID(view, R.id.item_newtestlist_jieitemtxtright);

        // The state order matches the outer adapter. "undo" compares the deadline with the current
        // time, and "doing" and "commited" get fixed grey texts. Every other state shows the grade
        // in the highlight colour.
        if (list.get(position).getState().equals("undo")) {
            long nowTime = System.currentTimeMillis();
            if (list.get(position).getDeadline() > nowTime) {
                titleright.setText("截止："+TimeUtil.getDateToStrings(list.get(position).getDeadline()));
            } else {
                titleright.setText("已截止");
            }
            titleright.setTextColor(Color.parseColor("#999999"));
        } else if (list.get(position).getState().equals("doing")) {
            titleright.setText("已保存");
            titleright.setTextColor(Color.parseColor("#999999"));
        } else if (list.get(position).getState().equals("commited")) {
            titleright.setText("已提交");
            titleright.setTextColor(Color.parseColor("#999999"));
        } else {
            titleright.setText(list.get(position).getGetGrade() + "分");
            titleright.setTextColor(Color.parseColor("#1FC8AE"));
        }

        mTextView1.setText("习题：" + list.get(position).getTitle());
        mTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, PraxisdetailsActivity.class);
                Bundle bundle = new Bundle();
                // The key under which PraxisdetailsActivity gets the chosen set's id as a String.
                bundle.putString("exerciseSetId", list.get(position).getExerciseSetId() + "");
                // The set's catalog reads its course from the "Infor" preferences, as the outer adapter writes them.
                activity.getSharedPreferences("Infor", Activity.MODE_PRIVATE).edit()
                        .putString("courseId", courseId).putString("serialId", serialId).commit();
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // The hosting activity is finished after launching the details, so back does not
                // return here.
                activity.finish();  //离开当前按钮页面

            }
        });
        return view;
    }
}
