/*
 * Drives a RecyclerView that always has ten rows of the newest-course item layout. Binding only
 * tags each row with its position; no data reaches the name, school, class or chapter views, so
 * every row shows the layout's own content. A tap passes the tagged position to the listener when
 * one has been set.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;

public class PopularCouseFragmentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    OnItemClickListener mOnItemClickListener;

    public PopularCouseFragmentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newestcourse_fragment_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one a tap does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((int) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The position tag is the only thing the click handler reads.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The row count is a constant and does not depend on any data.
        return 10;
    }


    /**
     * Looks up the image and text views once per holder, although the bind step does not write to
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mTeacherHead;//老师头像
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
            mCourseClass = itemView.findViewById(R.id.mCourseClass) ;
            mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
            mCourseChapter1 = itemView.findViewById(R.id.mCourseChapter1);
        }
    }
    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for a row click, given the tagged position and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
