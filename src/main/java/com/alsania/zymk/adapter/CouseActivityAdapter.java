/*
 * Shows course search results as cards in a RecyclerView and reports taps by adapter position.
 * Each card shows a cover, name, school and student count. Rows are inflated from
 * newestcourse_fragment_item with one click listener, which reads the position tag written during
 * binding and passes it to the optional OnItemClickListener. The holder looks up more views than
 * onBindViewHolder fills. Views it does not set keep what the layout gives them.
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

public class CouseActivityAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Optional. The click handler skips it while it is null, so the adapter works without one.
     */
    OnItemClickListener mOnItemClickListener;
    private ArrayList<CourseSearchBeen.BodyBean> lists;

    public CouseActivityAdapter(Context mContext, ArrayList<CourseSearchBeen.BodyBean> list) {
        this.mContext = mContext;
        // The caller's list is stored, not copied. Changes made to it later show up once the
        // RecyclerView is notified.
        this.lists = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newestcourse_fragment_item, parent, false);
        // One listener per inflated row. The clicked view is the row itself, whose tag holds the
        // position set in onBindViewHolder.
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
        // The tag must be set before the row can be tapped, or the Integer cast in the click
        // handler has nothing to read.
        viewHolder.itemView.setTag(position);
        ImageView mTeacherHead = viewHolder.mTeacherHead;
        TextView mCourseName = viewHolder.mCourseName;
        TextView mCourseSchool = viewHolder.mCourseSchool;
        TextView mCourseChapter = viewHolder.mCourseChapter;


        // The cover path is appended to the Network.netWork prefix. A failed load shows the
        // no_data drawable instead.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover())
                .error(R.drawable.no_data).into(mTeacherHead);
        mCourseName.setText(lists.get(position).getName());
        mCourseSchool.setText(lists.get(position).getSchool());
        // A fixed label is joined to the count by string concatenation. A count of 12 gives the
        // label followed by 12.
        mCourseChapter.setText("学习人数： " + lists.get(position).getStudentsCount());



    }

    @Override
    public int getItemCount() {
        // The row count matches the list exactly, with no cap.
        return lists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mTeacherHead;
        public TextView mCourseName;

        public ImageView mCoursePropertyImg;
        public TextView mCourseProperty;

        public TextView mCourseSchool;
        public TextView mCourseClass;
        public TextView mCourseChapter;
        public TextView mCourseChapter1;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Despite its name, this field is bound to R.id.mCourseImg, so the course cover goes
            // into that view.
            mTeacherHead = itemView.findViewById(R.id.mCourseImg);
            mCourseName = itemView.findViewById(R.id.mCourseName);

            mCoursePropertyImg = itemView.findViewById(R.id.mCoursePropertyImg);
            mCourseProperty = itemView.findViewById(R.id.mCourseProperty);

            mCourseSchool = itemView.findViewById(R.id.mCourseSchool);
            mCourseClass = itemView.findViewById(R.id.mCourseClass);
            mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
            mCourseChapter1 = itemView.findViewById(R.id.mCourseChapter1);

        }

    }

}
