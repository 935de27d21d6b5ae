/*
 * Shows course search results as pending-review cards in a RecyclerView and reports taps by
 * adapter position. onCreateViewHolder inflates each row and gives it one click listener, which
 * reads the position back from the row's tag. onBindViewHolder writes that tag, then fills in the
 * name, semester and cover image from the list entry at that position. The adapter keeps the
 * caller's list itself, so the item count follows that list's current size.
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

public class CoursePendingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Optional. While it is null, taps on rows do nothing. It is read at tap time, so it may be
     * set after rows exist.
     */
    OnItemClickListener mOnItemClickListener;
    private ArrayList<CourseSearchBeen.BodyBean> lists;

    public CoursePendingAdapter(Context mContext, ArrayList<CourseSearchBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pending_course_item, parent, false);
        // The listener is attached once per inflated row, not on every bind. It depends on
        // onBindViewHolder having stored an Integer position as the view's tag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // A recycled row gets a new tag here, so a tap reports the position the row shows now.
        viewHolder.itemView.setTag(position);
        ImageView mCourseImg1 = viewHolder.mCourseImg1;
        ImageView mCourseImg = viewHolder.mCourseImg;
        TextView mCourseName = viewHolder.mCourseName;
        TextView mCourseClass = viewHolder.mCourseClass;
        mCourseName.setText(lists.get(position).getName());
        mCourseClass.setText(lists.get(position).getSemester());
        // The entry's cover field is appended to the Network.netWork prefix to build the image
        // address. If loading fails, the no_data drawable is shown.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover())
                .error(R.drawable.no_data).into(mCourseImg);
        // Every row shows the same course_examine badge, whatever the entry.
        mCourseImg1.setImageResource(R.drawable.course_examine);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mCourseImg;
        public ImageView mCourseImg1;
        public TextView mCourseName;
        public TextView mCourseClass;
        public TextView mCourseChapter;


        public MyViewHolder(View itemView) {
            super(itemView);
            mCourseImg = itemView.findViewById(R.id.mCourseImg);
            mCourseImg1 = itemView.findViewById(R.id.mCourseImg1);
            mCourseName = itemView.findViewById(R.id.mCourseName);
            mCourseClass = itemView.findViewById(R.id.mCourseClass);
            mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
        }

    }

}
