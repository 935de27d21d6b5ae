/*
 * Feeds a RecyclerView with course search results. Each BodyBean in the supplied list becomes one
 * row inflated from newestcourse_fragment_item, showing its name, its school and a cover image
 * loaded by Picasso. Row clicks go to an optional OnItemClickListener, using the adapter position
 * that onBindViewHolder stores as the row view's tag.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseSearchBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;

public class SearchCourseAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<CourseSearchBeen.BodyBean> lists;

    public SearchCourseAdapter(Context mContext, ArrayList<CourseSearchBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }


    //define interface
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Optional; while it is null, row clicks are ignored. The click handler reads it at click
     * time, so it can be set or replaced after the views exist.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newestcourse_fragment_item, parent, false);
        // Each created view gets one handler, which reads the position from the view's tag instead
        // of capturing it, so a recycled view reports the row it is currently bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Refreshed on every bind so that the handler's Integer cast always yields the position of
        // the row now shown.
        viewHolder.itemView.setTag(position);

        TextView mCourseChapter = viewHolder.mCourseChapter;
        TextView mCourseChapter1 = viewHolder.mCourseChapter1;
        TextView mCourseClass = viewHolder.mCourseClass;
        TextView mCourseName = viewHolder.mCourseName;
        TextView mCourseSchool = viewHolder.mCourseSchool;
        ImageView mTeacherHead = viewHolder.mTeacherHead;
        mCourseName.setText(lists.get(position).getName());
        mCourseSchool.setText(lists.get(position).getSchool());
        // The cover path from the result is appended to Network.netWork to form the URL; if
        // loading fails, the no_data drawable is shown instead.
        Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover()).error(R.drawable.no_data).into(mTeacherHead);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so its size at layout time decides the row count; callers
        // that change it must notify the adapter.
        return lists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mTeacherHead;
        public TextView mCourseName;
        public TextView mCourseSchool;
        public TextView mCourseClass;
        public TextView mCourseChapter;
        public TextView mCourseChapter1;


        public MyViewHolder(View itemView) {
            super(itemView);

            mTeacherHead = itemView.findViewById(R.id.mCourseImg);
            mCourseName = itemView.findViewById(R.id.mCourseName);
            mCourseSchool = itemView.findViewById(R.id.mCourseSchool);
            mCourseClass = itemView.findViewById(R.id.mCourseClass);
            mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
            mCourseChapter1 = itemView.findViewById(R.id.mCourseChapter1);
        }
    }

}
