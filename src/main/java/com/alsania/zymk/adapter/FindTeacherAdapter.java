/*
 * Lists teachers from FindCourseBeen.BodyBean in find_teacher rows and shows at most three. Each
 * row has a nickname, school, department and a portrait that Picasso loads into a CircleImageView.
 * Each row gets its position as a tag at bind time, and the click listener set at creation
 * forwards that position and the view to the OnItemClickListener when one is registered.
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
import com.alsania.zymk.been.FindCourseBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;

public class FindTeacherAdapter extends RecyclerView.Adapter {
    private Context mContext ;
    private FindCourseBeen.BodyBean body ;

    public FindTeacherAdapter(Context mContext,FindCourseBeen.BodyBean body) {
        this.mContext = mContext;
        this.body = body;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.find_teacher, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick((int) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        final TextView mFindClassName=viewHolder.mFindClassName ;
        final TextView mFindSchoolName =viewHolder.mFindSchoolName ;
        final CircleImageView mFindTeacherImg=viewHolder.mFindTeacherImg ;
        TextView mFindTeacherName =viewHolder.mFindTeacherName ;
        mFindTeacherName.setText(body.getTeacher().get(position).getNickName());
        mFindSchoolName.setText(body.getTeacher().get(position).getSchool());
        mFindClassName.setText(body.getTeacher().get(position).getDepartment());
        // The portrait path is appended to Network.netWork and loaded without a resize, and
        // myphoto is shown if the load fails.
        Picasso.with(mContext).load(Network.netWork+body.getTeacher().get(position).getPortrait()).
                error(R.drawable.myphoto).into(mFindTeacherImg);
    }

    @Override
    public int getItemCount() {
        // Caps rows at three: a teacher list of 5 shows 3, and a list of 1 shows 1.
        return body.getTeacher().size()<3?body.getTeacher().size():3;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mFindTeacherImg ;
        public TextView mFindTeacherName ,mFindSchoolName, mFindClassName ;
        public MyViewHolder(View itemView) {
            super(itemView);
            mFindTeacherImg = itemView.findViewById(R.id.mFindTeacherImg);
            mFindTeacherName = itemView.findViewById(R.id.mFindTeacherName);
            mFindSchoolName = itemView.findViewById(R.id.mFindSchoolName);
            mFindClassName = itemView.findViewById(R.id.mFindClassName);
        }
    }
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Passing null stops click delivery, because onClick checks
        // for null before calling it.
        mOnItemClickListener = onItemClickListener;
    }
}
