/*
 * Shows real-time course cards in a RecyclerView. Each card loads its cover with Picasso from
 * Network.netWork joined to the course's cover path and falls back to a drawable on failure. It
 * also shows the course name, the teacher's real name, and a status icon and label chosen by the
 * course state. A single click listener per created view reads the position tag set during binding
 * and forwards it to the registered OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeCourseBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;

public class RealtimeCourseAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    /**
     * getItemCount and every bind read this list directly, so it must be non-null.
     */
    private ArrayList<RealtimeCourseBeen.BodyBean> lists;

    public RealtimeCourseAdapter(Activity mContext, ArrayList<RealtimeCourseBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.realtime_course_item, parent, false);
        // The listener is attached once per created view, not per bind, so it learns which item
        // was tapped only from the tag written in onBindViewHolder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The tag is cast straight to Integer, which relies on onBindViewHolder having
                    // set it before any click.
                    mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        // The tag is rewritten on each bind, so a recycled view reports its current position, not
        // the one it was created for.
        vh.itemView.setTag(position);
        ImageView mCourseImg1 = vh.mCourseImg1;
        // The status label goes into the view the holder keeps as mCourseChapter.
        TextView mCourseDiscuss = vh.mCourseChapter;
        TextView mCourseName = vh.mCourseName;
        TextView mCourseTeacherName = vh.mCourseTeacherName;
        ImageView mCourseImg = vh.mCourseImg;

        // The cover URL is the plain concatenation of Network.netWork and the cover path; courdemo
        // is shown if loading fails.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getCourseBase().getCover()).error(R.drawable.courdemo).into(mCourseImg);
        mCourseName.setText(lists.get(position).getCourseBase().getName());
        mCourseTeacherName.setText(lists.get(position).getTeachers().getRealName());
        // notStarted shows course_endtime with grey "即将开始", started shows course_soontime with
        // green "进行中", and ended shows course_istime with grey "已结束". Any other state leaves the
        // icon and label from the holder's earlier binding.
        if ("notStarted".equals(lists.get(position).getCourseBase().getState())) {
            mCourseImg1.setImageResource(R.drawable.course_endtime);
            mCourseDiscuss.setText("即将开始");
            mCourseDiscuss.setTextColor(Color.parseColor("#999999"));
        } else if ("started".equals(lists.get(position).getCourseBase().getState())) {
            mCourseImg1.setImageResource(R.drawable.course_soontime);
            mCourseDiscuss.setText("进行中");
            mCourseDiscuss.setTextColor(Color.parseColor("#8FB739"));
        } else if ("ended".equals(lists.get(position).getCourseBase().getState())) {
            mCourseImg1.setImageResource(R.drawable.course_istime);
            mCourseDiscuss.setText("已结束");
            mCourseDiscuss.setTextColor(Color.parseColor("#999999"));
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mCourseName;
        public TextView mCourseClass;
        public TextView mCourseChapter;
        public TextView mCourseTeacherName;
        public ImageView mCourseImg;
        public ImageView mCourseImg1;

        public MyViewHolder(View itemView) {
            super(itemView);
            mCourseImg = itemView.findViewById(R.id.mCourseImg);
            mCourseImg1 = itemView.findViewById(R.id.mCourseImg1);
            mCourseName = itemView.findViewById(R.id.mCourseName);
            mCourseTeacherName = itemView.findViewById(R.id.mCourseTeacherName);
            mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }
}
