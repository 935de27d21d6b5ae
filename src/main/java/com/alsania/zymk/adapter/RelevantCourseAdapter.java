/*
 * Lists a teacher's related courses from a TeacherDetailsBeen.BodyBean in a RecyclerView. Each row
 * reads body.getRelatedCourse() at its position for the cover, name, teacher, score, semester,
 * student count and deadline. The cover loads through Picasso from Network.netWork plus the cover
 * path. Each created view reports clicks through the position tag set while binding, passing it to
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
import com.alsania.zymk.been.TeacherDetailsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.TimeUtil;

public class RelevantCourseAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Both the row count and every bind call getRelatedCourse() on this object, so it and the list
     * it returns must be non-null.
     */
    private TeacherDetailsBeen.BodyBean body;

    public RelevantCourseAdapter(Context mContext, TeacherDetailsBeen.BodyBean body) {
        this.mContext = mContext;
        this.body = body;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_recommend, parent, false);
        // Attached once when the view is created; the position comes from the tag, which
        // onBindViewHolder updates on every rebind.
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
        MyViewHolder vh = (MyViewHolder) holder;
        // The click handler above casts this tag to Integer, so it must be set before the row can
        // be tapped.
        vh.itemView.setTag(position);
        TextView mFindRecommendTea = vh.mFindRecommendTea;
        ImageView mFindRecommendImg = vh.mFindRecommendImg;
        TextView mFindRecommendText = vh.mFindRecommendText;
        TextView mFindRecommendCount = vh.mFindRecommendCount;
        TextView mFindRecommendClass = vh.mFindRecommendClass;
        // The cover path is appended to Network.netWork as is; demoimg is shown if loading fails.
        Picasso.with(mContext).load(Network.netWork+body.getRelatedCourse().get(position).getCover()).error(R.drawable.demoimg).into(mFindRecommendImg);
        mFindRecommendText.setText(body.getRelatedCourse().get(position).getName());
        // Concatenating onto "" turns the teacher value into text, so a null value would display
        // as "null".
        vh.mFindRecommendusername.setText("" + body.getRelatedCourse().get(position).getTeacher());
        // For example, a score of 4.5 shows "评分：4.5分".
        mFindRecommendCount.setText("评分：" + body.getRelatedCourse().get(position).getScore() + "分");
        mFindRecommendClass.setText("" + body.getRelatedCourse().get(position).getSemester());
        // For example, 30 students show "30人正在学习".
        mFindRecommendTea.setText(body.getRelatedCourse().get(position).getStudentsCount() + "人正在学习");
        // The deadline is formatted by TimeUtil.getDateString before display.
        vh.mFindRecommendtime.setText(TimeUtil.getDateString(body.getRelatedCourse().get(position).getDeadline()));

    }

    @Override
    public int getItemCount() {
        // The row count is exactly the related-course list's size, read again on each call.
        return body.getRelatedCourse().size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mFindRecommendusername;
        public TextView mFindRecommendTea;
        public ImageView mFindRecommendImg;
        public TextView mFindRecommendText;
        public TextView mFindRecommendCount;
        public TextView mFindRecommendClass;
        public TextView mFindRecommendtime;

        public MyViewHolder(View itemView) {
            super(itemView);
            mFindRecommendImg = itemView.findViewById(R.id.mFindRecommendImg);
            mFindRecommendText = itemView.findViewById(R.id.mFindRecommendText);
            mFindRecommendTea = itemView.findViewById(R.id.mFindRecommendTea);
            mFindRecommendusername = itemView.findViewById(R.id.mFindRecommendusername);
            mFindRecommendCount = itemView.findViewById(R.id.mFindRecommendCount);
            mFindRecommendClass = itemView.findViewById(R.id.mFindRecommendClass);
            mFindRecommendtime = itemView.findViewById(R.id.mFindRecommendtime);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is unset.
     */
    OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }
}
