/*
 * Shows a fixed six rows of the recommendation layout and binds no data to them, so each row shows
 * only what its layout file holds. Each row's position is stored in its view tag, and the click
 * handler reads it back to tell the optional listener which row was tapped.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;

public class FindDataRecomAdapter extends RecyclerView.Adapter {

    private Context mContext;

    public FindDataRecomAdapter(Context mContext) {
        this.mContext = mContext;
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
        view = LayoutInflater.from(mContext).inflate(R.layout.data_recommend, parent, false);
        // The handler reads the tag written in onBindViewHolder, so recycled rows report their
        // current position.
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
        // The tag is the only per-row state; the text view found by the holder is never filled.
        myViewHolder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        // The count is fixed at 6 and does not depend on any data.
        return 6;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mDataRecommend;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDataRecommend = itemView.findViewById(R.id.mDataRecommend);


        }
    }

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; null turns click reporting off.
        this.mOnItemClickListener = onItemClickListener;
    }
}
