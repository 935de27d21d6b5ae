/*
 * Shows a fixed set of six share targets in a RecyclerView. Each row pairs a label from text with
 * an icon from img at the same index, and row clicks are forwarded with that index to an optional
 * OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;

public class ShareSpaceAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * text and img are parallel arrays: index i in both describes the same target, and that index
     * is the position passed to the click listener, so entries must be added or reordered in both
     * together.
     */
    private String text[] = {"分享给朋友","微信好友","微博","QQ好友","QQ空间","朋友圈"};
    private int img[] = {R.drawable.share_friend,R.drawable.share_wx,R.drawable.share_wb,
                            R.drawable.share_qq,R.drawable.share_space,R.drawable.share_friends};

    public ShareSpaceAdapter(Context mContext) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_space_item, parent, false);
        // The position comes from the tag set in onBindViewHolder, not from a captured variable,
        // so recycled views report their current row.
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
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        ImageView mShareImg = viewHolder.mShareImg;
        TextView mShareName = viewHolder.mShareName;

        mShareImg.setImageResource(img[position]);
        mShareName.setText(text[position]);
    }

    @Override
    public int getItemCount() {
        // The count follows img, so text must be at least as long, or binding the last rows throws
        // ArrayIndexOutOfBoundsException.
        return img.length;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mShareImg;
        public TextView mShareName;

        public MyViewHolder(View itemView) {
            super(itemView);

            mShareImg = itemView.findViewById(R.id.mShareImg);
            mShareName = itemView.findViewById(R.id.mShareName);
        }
    }

}
