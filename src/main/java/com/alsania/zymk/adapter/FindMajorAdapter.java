/*
 * Shows the course categories from FindCourseBeen.BodyBean as findcourse_major tiles, each with a
 * name and a cover image loaded through Picasso. Each row gets a click listener when it is created
 * and its position as a tag when it is bound, and the listener hands that position to the
 * registered OnItemClickListener.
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
import com.alsania.zymk.been.FindCourseBeen;
import com.alsania.zymk.net.Network;

public class FindMajorAdapter extends RecyclerView.Adapter {
    private String[] text = {"烹饪", "护理", "汽车", "电子商务","更多"};
    private Context mContext ;
    private FindCourseBeen.BodyBean body ;

    public FindMajorAdapter(Context mContext, FindCourseBeen.BodyBean body) {
        this.mContext = mContext;
        this.body = body;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so the adapter must be
        // constructed with a usable Context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.findcourse_major, parent, false);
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
        // The click listener casts this tag back to int, so it must be set again on every bind.
        viewHolder.itemView.setTag(position);
        final ImageView mMajorImg = viewHolder.mMajorImg ;
        TextView mMajorName =viewHolder.mMajorName ;
        mMajorName.setText(body.getCourseType().getConditions().get(position).getName());
        // The cover path is appended to Network.netWork, the image is resized to 600x600, and
        // no_data is shown if loading fails.
        Picasso.with(mContext).load(Network.netWork+body.getCourseType().getConditions().get(position).getCover())
                .resize(600,600).error(R.drawable.no_data).into(mMajorImg);
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the conditions list, with no cap.
        return body.getCourseType().getConditions().size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mMajorImg ;
        public TextView mMajorName ;
        public MyViewHolder(View itemView) {
            super(itemView);
            mMajorImg = itemView.findViewById(R.id.mMajorImg);
            mMajorName = itemView.findViewById(R.id.mMajorName);
        }
    }
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
