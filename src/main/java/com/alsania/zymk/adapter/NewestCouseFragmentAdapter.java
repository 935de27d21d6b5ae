/*
 * Binds a list of course search results to rows showing a cover image, course name, school and
 * student count. The cover is fetched by Picasso from Network.netWork joined with the cover path,
 * with R.drawable.no_data shown if the load fails. Each row stores its adapter position as the
 * view tag. The click listener set up at creation reads that tag back and passes the position to
 * the registered OnItemClickListener.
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

public class NewestCouseFragmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<CourseSearchBeen.BodyBean> lists;

    /**
     * Keeps the list reference; getItemCount reads its size directly, so lists must not be null.
     */
    public NewestCouseFragmentAdapter(Context mContext, ArrayList<CourseSearchBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists=lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newestcourse_fragment_item, parent, false);
        // The position comes from the tag written during binding, so recycled rows report their
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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
        viewHolder.itemView.setTag(position);

        ImageView mTeacherHead=viewHolder.mTeacherHead;
        TextView mCourseName=viewHolder.mCourseName;
        TextView mCourseSchool=viewHolder.mCourseSchool;
        TextView mCourseChapter=viewHolder.mCourseChapter;

        // The student count is appended after the label "学习人数： "; Java string concatenation turns
        // a null count into the text "null".
        mCourseChapter.setText("学习人数： "+lists.get(position).getStudentsCount());
        // The cover path is joined to the Network.netWork prefix without any separator being
        // added. Picasso loads it asynchronously into the image view and falls back to no_data on
        // error.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover()).error(R.drawable.no_data).into(mTeacherHead);
        mCourseName.setText(lists.get(position).getName());//标题
        mCourseName.setText(lists.get(position).getName());
        mCourseSchool.setText(lists.get(position).getSchool());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
    public static interface OnItemClickListener {
        void onItemClick(int position, View View);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * The holder looks up eight views, but onBindViewHolder fills only the cover, name, school and
     * chapter views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mTeacherHead;
        public TextView mCourseName;
        public ImageView  mCoursePropertyImg;
        public TextView mCourseProperty;
        public TextView mCourseSchool;
        public TextView mCourseClass;
        public TextView mCourseChapter;
        public TextView mCourseChapter1;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The field named mTeacherHead is bound to R.id.mCourseImg and receives the course
            // cover.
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
