/*
 * Lists a course's teachers in a RecyclerView, showing at most three of them, and reports row taps
 * by position. Binding stores each row's position as its tag. The one click listener attached at
 * inflation reads that tag back and passes it to the optional OnItemClickListener. Each bound row
 * shows the real name, portrait, college and department of the teacher at that position.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;

import java.util.List;

public class CourseTeacherAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * When this is null, taps are ignored. It is checked on every tap rather than when rows are
     * created.
     */
    OnItemClickListener mOnItemClickListener;
    private List<CourseDetailBeen.BodyBean.TeachersBean> teachers;


    public CourseTeacherAdapter(Context mContext, List<CourseDetailBeen.BodyBean.TeachersBean> teachers) {
        this.mContext = mContext;
        this.teachers = teachers;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_teacher, parent, false);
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
        // The position tag is the only link between a row and its teacher. The click listener
        // casts it back to Integer.
        viewHolder.itemView.setTag(position);
        TextView mFindClassName = viewHolder.mFindClassName;
        TextView mFindSchoolName = viewHolder.mFindSchoolName;
        CircleImageView mFindTeacherImg = viewHolder.mFindTeacherImg;
        TextView mFindTeacherName = viewHolder.mFindTeacherName;

        // Appending "" turns the value into a String, so a null name is shown as the text null
        // instead of being passed to setText.
        mFindTeacherName.setText(teachers.get(position).getRealName() + "");
        // The portrait path is appended to the Network.netWork prefix. If the image cannot be
        // loaded, the myphoto drawable goes into the circular view.
        Picasso.with(mContext).load(Network.netWork+teachers.get(position).getPortrait())
                .error(R.drawable.myphoto).into(mFindTeacherImg);
        mFindSchoolName.setText(teachers.get(position).getCollege());
        mFindClassName.setText(teachers.get(position).getDepartment());
    }

    @Override
    public int getItemCount() {
        // Caps the number of rows at three. With 5 teachers only positions 0 to 2 are bound, with
        // 2 teachers both show, and an empty list gives no rows.
        return teachers.size()<=3?teachers.size():3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mFindTeacherImg;
        public TextView mFindTeacherName;
        public TextView mFindSchoolName;
        public TextView mFindClassName;


        public MyViewHolder(View itemView) {
            super(itemView);
            mFindTeacherImg = itemView.findViewById(R.id.mFindTeacherImg);
            mFindTeacherName = itemView.findViewById(R.id.mFindTeacherName);
            mFindSchoolName = itemView.findViewById(R.id.mFindSchoolName);
            mFindClassName = itemView.findViewById(R.id.mFindClassName);
        }

    }

}
