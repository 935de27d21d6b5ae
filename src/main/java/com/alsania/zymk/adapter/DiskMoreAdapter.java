/*
 * Shows a fixed menu of three actions, 共享, 编辑 and 删除, each with an icon. A tap passes the row's
 * index to the listener, which must map indices 0 to 2 to those actions in that order.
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

public class DiskMoreAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * text[i] pairs with img[i] by index. Both arrays need the same length, because the row count
     * comes from img alone.
     */
    private String[] text = {"共享", "编辑", "删除"};
    private int[] img = {R.drawable.share_friend, R.drawable.my_edit, R.drawable.my_dete};

    public DiskMoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_space_item, parent, false);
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
        // The click listener set in onCreateViewHolder reads this tag to report which action was
        // tapped.
        viewHolder.itemView.setTag(position);
        ImageView mShareImg = viewHolder.mShareImg;
        TextView mShareName = viewHolder.mShareName;
        // position runs from 0 to 2 here, indexing both arrays together.
        mShareImg.setImageResource(img[position]);
        mShareName.setText(text[position]);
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

    @Override
    public int getItemCount() {
        // Always 3, the length of img.
        return img.length;
    }

    /**
     * Null until set, and while null, taps do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
