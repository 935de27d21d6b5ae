/*
 * Shows ten rows of one code_item layout with no backing data, changing only the status views by
 * position. Row 0 hides the status text and shows the mThree group. Every other row shows a fixed
 * literal status in red and hides mThree. Each row's position is kept in its tag so the click
 * handler can pass it to the listener set through setOnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class CodeAdapter extends RecyclerView.Adapter {
     private Context mContext;
     OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public CodeAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.code_item, viewGroup, false);
        // The position is read from the tag set in onBindViewHolder, since recycled views move
        // between positions.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(i);
        TextView mState = viewHolder.mState;
        RelativeLayout mThree = viewHolder.mThree;
        // Both branches set both visibilities, so a recycled view is fully reset. For example, a
        // holder first bound at 3 (status shown, mThree gone) and later bound at 0 shows mThree
        // again and hides the status.
        if (i == 0) {
            mState.setVisibility(View.GONE);
            mThree.setVisibility(View.VISIBLE);
        } else {
            mState.setVisibility(View.VISIBLE);
            mState.setText("已拒绝");
            // The colour string is parsed on every bind; #ff4f4f is a red.
            mState.setTextColor(Color.parseColor("#ff4f4f"));
            mThree.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count with no list behind it, so every position after 0 looks the same.
        return 10;
    }

    /**
     * Looks up every view of the row once. onBindViewHolder changes only mState and mThree, so the
     * rest show the layout's content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mHeadPhoto;
        public TextView mIdentity, mName, mSex, mNumber, mPhone, mClass, mInfor, mState,mRefuse,mAccept;
        public RelativeLayout mThree;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mHeadPhoto = itemView.findViewById(R.id.mHeadPhoto);
            mIdentity = itemView.findViewById(R.id.mIdentity);
            mName = itemView.findViewById(R.id.mName);
            mSex = itemView.findViewById(R.id.mSex);
            mNumber = itemView.findViewById(R.id.mNumber);
            mPhone = itemView.findViewById(R.id.mPhone);
            mClass = itemView.findViewById(R.id.mClass);
            mInfor = itemView.findViewById(R.id.mInfor);
            mState = itemView.findViewById(R.id.mState);
            mRefuse = itemView.findViewById(R.id.mRefuse);
            mAccept = itemView.findViewById(R.id.mAccept);
            mThree = itemView.findViewById(R.id.mThree);
        }
    }

    /**
     * Replaces any earlier listener; null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
