/*
 * Feeds a RecyclerView with one card per teacher from a caller-supplied list. onCreateViewHolder
 * inflates the item layout and attaches one click listener per holder. onBindViewHolder fills the
 * card and stores the row's position in the item view's tag, which that listener reads back to
 * report the position to the registered OnItemClickListener. Portraits load asynchronously through
 * Picasso from the prefix Network.netWork joined to each teacher's path.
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
import com.alsania.zymk.been.TeacherListBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;

public class TeacherAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<TeacherListBeen.BodyBean> lists;
    /**
     * Keeps the caller's list by reference, so rows the caller adds later show up once the adapter
     * is notified.
     */
    public TeacherAdapter(Context mContext, ArrayList<TeacherListBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists=lists;

    }
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Optional; while it is null, item clicks are ignored.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.activity_teacher_item, parent, false);
        // The listener is created once per holder, so it cannot capture a position; it depends on
        // the tag written in onBindViewHolder, which stays correct when the view is recycled for
        // another row.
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

    /**
     *
     * 功能:将数据绑定到view中
     *
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Must be rewritten on every bind, because a recycled view still carries the previous
        // row's position.
        myViewHolder.itemView.setTag(position);
        TextView mTeacherDepartment = myViewHolder.mTeacherDepartment;
        ImageView mTeacherImg = myViewHolder.mTeacherImg;
        TextView mTeacherName = myViewHolder.mTeacherName;
        TextView mTeacherPosition = myViewHolder.mTeacherPosition;
        TextView mTeacherSchool = myViewHolder.mTeacherSchool;


        // The portrait path is appended to the Network.netWork prefix; if loading fails, the
        // bundled placeholder photo is shown instead.
        Picasso.with(mContext).load(Network.netWork+lists.get(position).getPortrait()).error(R.drawable.myphoto).into(mTeacherImg);
        // Prefixing with an empty string makes a null field display as the text "null" instead of
        // throwing.
        mTeacherName .setText(""+lists.get(position).getRealName());
        mTeacherPosition .setText(""+lists.get(position).getAcademicTitle());

        mTeacherSchool .setText(""+lists.get(position).getSchool());
        // Department and college share one line, separated by two spaces, e.g. "Physics  Science".
        mTeacherDepartment .setText(lists.get(position).getDepartment()+"  "+lists.get(position).getCollege());

    }


    @Override
    public int getItemCount() {
        return lists.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mTeacherImg;
        public TextView mTeacherName,mTeacherSchool ,mTeacherDepartment;
        public TextView mTeacherPosition;
        public MyViewHolder(View view) {
            super(view);
            mTeacherImg = view.findViewById(R.id.mTeacherImg);
            mTeacherName = view.findViewById(R.id.mTeacherName);
            mTeacherPosition = view.findViewById(R.id.mTeacherPosition);
            mTeacherSchool = view.findViewById(R.id.mTeacherSchool);
            mTeacherDepartment = view.findViewById(R.id.mTeacherDepartment);
        }
    }

}
