/*
 * Lists exercise courses, with one row per course showing its cover image, name, school, semester,
 * the number of questions still to answer, and a ring progress bar. The row layout is inflated
 * once per view holder together with a click handler. onBindViewHolder fills the fields and stores
 * the row position in the view tag, and the handler reads that tag to tell the optional listener
 * which row was tapped. The cover is fetched with Picasso from the network base address joined to
 * the course's cover path.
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
import com.alsania.zymk.been.ExercisesBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.progressbar.NiceProgressBar;

import java.util.ArrayList;

public class ExercisesAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Must not be null, because getItemCount calls size() on it with no check.
     */
    private ArrayList<ExercisesBeen.BodyBean> lists;

    public ExercisesAdapter(Context mContext, ArrayList<ExercisesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    //条目点击事件
    OnItemClickListener mOnItemClickListener;

    //自定义监听接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mContext).inflate(R.layout.course_fragment_item, parent, false);
        // The handler reads the position from the tag written in onBindViewHolder, so recycled
        // views report the row they currently show.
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
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Written on every bind so the click handler reads this row's current position.
        myViewHolder.itemView.setTag(position);
        NiceProgressBar progressbar = myViewHolder.progressbar;
        TextView mCourseChapter = myViewHolder.mCourseChapter;//待答题
        TextView mCourseClass = myViewHolder.mCourseClass;//学期
        TextView mCourseName = myViewHolder.mCourseName;//课程名称
        TextView mCourseSchool = myViewHolder.mCourseSchool;//学院
        ImageView mTeacherHead = myViewHolder.mTeacherHead;
        // The URL is Network.netWork followed directly by the cover path, with no separator added,
        // and the courdemo drawable is shown if the load fails.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getCourse().getCover()).error(R.drawable.courdemo).into(mTeacherHead);
        mCourseName.setText(lists.get(position).getCourse().getName());
        mCourseSchool.setText(lists.get(position).getCourse().getSchool());
        mCourseClass.setText(lists.get(position).getCourse().getSemester());
        // The label text (questions to answer) is followed by the count taken straight from
        // getExercised().
        mCourseChapter.setText("待答题：" + lists.get(position).getExercised());
        // The progress value is scaled by 100, so it is read as a fraction: 0.35 becomes 35.0.
        // Each setter returns the bar for the next call in the chain, and the three colours are
        // looked up from resources on every bind.
        progressbar.setTextMax((float) (lists.get(position).getExercisedProgress() * 100.0)).
                showWithPercent(true).
                setTextColor(mContext.getResources().getColor(R.color.text3)).
                setDefaultWheelColor(mContext.getResources().getColor(R.color.line)).
                setWheelColor(mContext.getResources().getColor(R.color.progressbar)).
                noAnimShow();



    }


    @Override
    public int getItemCount() {
        // Has no null or empty guard, unlike the file adapter; an empty list simply gives no rows.
        return lists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mTeacherHead;
        public TextView mCourseName, mCourseSchool, mCourseClass, mCourseChapter;
        public NiceProgressBar progressbar;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The cover image is looked up under id mCourseImg, even though the field is named
            // mTeacherHead.
            mTeacherHead = itemView.findViewById(R.id.mCourseImg);
            mCourseName = itemView.findViewById(R.id.mCourseName);
            mCourseSchool = itemView.findViewById(R.id.mCourseSchool);
            mCourseClass = itemView.findViewById(R.id.mCourseClass);
            mCourseChapter = itemView.findViewById(R.id.mCourseChapter);
            progressbar = itemView.findViewById(R.id.progressbar);

        }
    }

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; null turns click reporting off.
        this.mOnItemClickListener = onItemClickListener;
    }
}
