/*
 * Fills a RecyclerView with ten system-notice rows inflated from system_infor_item. Each row's
 * icon is chosen from its position alone, and row clicks send that position, read from the view's
 * tag, to an optional OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class SystemInforAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public SystemInforAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.system_infor_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means clicks are ignored; the Integer cast relies on
                // onBindViewHolder having set the tag.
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
        // Stored on every bind so that the click handler reports the row a recycled view currently
        // shows.
        viewHolder.itemView.setTag(position);
        CircleImageView mSystemImg = viewHolder.mSystemImg;
        // Icons follow position bands: 0 to 2 use infor_classroom, 3 to 5 use infor_course, and 6
        // onward use infor_school, so with ten rows positions 6 to 9 share the last icon.
        if (position < 3 && position >= 0) {
            mSystemImg.setImageResource(R.drawable.infor_classroom);
        } else if (position < 6 && position >= 3) {
            mSystemImg.setImageResource(R.drawable.infor_course);
        } else {
            mSystemImg.setImageResource(R.drawable.infor_school);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten and does not depend on any data, so the bands above always
        // cover positions 0 to 9.
        return 10;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mSystemImg;
        public TextView mType, mSystemName, mTime, mContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSystemImg = itemView.findViewById(R.id.mSystemImg);
            mType = itemView.findViewById(R.id.mType);
            mSystemName = (TextView) itemView.findViewById(R.id.mSystemName);
            mTime = (TextView) itemView.findViewById(R.id.mTime);
            mContent = (TextView) itemView.findViewById(R.id.mContent);
        }

    }
}
