/*
 * Binds a list of CourseSearchBeen.BodyBean records into RecyclerView rows inflated from
 * newestcourse_fragment_item, each showing a cover loaded with Picasso, a name, a school, a
 * semester in brackets and a student-count label. onBindViewHolder stores each row's position as
 * the item view's tag. The click listener attached in onCreateViewHolder reads that tag back and
 * hands it, with the view, to the OnItemClickListener set through setOnItemClickListener. The list
 * is read in place, so the row count and contents follow the caller's list.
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

public class FollowCouseFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Only the reference is kept, not a copy, so after the caller changes this list it must notify
     * the adapter before the rows update.
     */
    private ArrayList<CourseSearchBeen.BodyBean> lists;

    // 声明一个上下文对象
    private Context mContext;

    public FollowCouseFragmentAdapter(Context mContext, ArrayList<CourseSearchBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    /**
     * 创建View , 被LayoutManager 所调用。
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 得到要显示的View。
        View view = LayoutInflater.from(mContext).inflate(R.layout.newestcourse_fragment_item, viewGroup, false);

        // 通过设置 setOnClickListener 从而使 Item 可响应 Click.

        view.setOnClickListener(new View.OnClickListener() {

            // One listener is attached per created view; it reads the position from the tag at
            // click time, so a recycled view reports the row it was last bound to.
            @Override
            public void onClick(View v) {
                // With no listener registered, clicks are ignored; the listener can be set before
                // or after views are created because the field is read only when a click happens.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick((Integer)v.getTag(),v );
            }

        });

        // 注意这里使用getTag方法获取位置

        return new MyViewHolder(view);
    }

    /**
     *
     * RecyclerView 移动到前窗口的时候，绑定数据
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // 通过setTag将position存入每个item项内
        holder.itemView.setTag(position);
        //绑定View到数据。只是提供position索引
        //设置数据
        TextView mCourseChapter = holder.mCourseChapter;
        ImageView mTeacherHead = holder.mTeacherHead;
        TextView mCourseName = holder.mCourseName;
        TextView mCourseSchool = holder.mCourseSchool;
        TextView mCourseClass = holder.mCourseClass;
        TextView mCourseChapter1 = holder.mCourseChapter1;

        //学期
        mCourseClass.setText("(" + lists.get(position).getSemester() + ")");
        //学校
        mCourseSchool.setText(lists.get(position).getSchool() + "");
        //名字
        mCourseName.setText(lists.get(position).getName()+"");
        // The cover path is appended to Network.netWork, so a cover of a.png loads Network.netWork
        // + "a.png"; if the load fails, the courdemo drawable is shown instead.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover()).error(R.drawable.courdemo).into(mTeacherHead);
        //学习人数
        mCourseChapter.setText("学习人数： " + lists.get(position).getStudentsCount());
    }

    /**
     * 获取条目的个数
     * @return
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Looks up every child view once when the holder is created, so binding a recycled row only
     * sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mTeacherHead;

        public TextView mCourseName;

        public ImageView mCoursePropertyImg;

        public TextView mCourseProperty;

        public TextView mCourseSchool;

        public TextView mCourseClass;

        public TextView mCourseChapter;

        public TextView mCourseChapter1;

        /**
         * 在构造方法中获得控件实例（ findViewById ）
         * @param itemView
         */
        public MyViewHolder(View itemView) {
            super(itemView);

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

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    OnItemClickListener mOnItemClickListener;

    // 定义接口，提供具体实现接口。
    public interface OnItemClickListener {

        public void onItemClick(int position, View view);

    }

}
