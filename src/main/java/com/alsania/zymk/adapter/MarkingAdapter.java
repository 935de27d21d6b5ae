/*
 * Feeds a RecyclerView one row per BodyBean, each inflated from R.layout.data_recommend. Binding
 * only casts the holder and records the adapter position as the row's view tag. The click listener
 * attached at creation reads that tag back and passes the position and view to the registered
 * OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.MarkingBeen;

import java.util.List;

/**
 * 数据推荐Adapter
 */
public class MarkingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MarkingBeen.BodyBean> body;
    public static final int ONE = 1;
    public static final int TWO = 2;

    /**
     * Keeps the list reference; getItemCount reads its size on every call, so body must not be
     * null.
     */
    public MarkingAdapter(Context mContext, List<MarkingBeen.BodyBean> body) {
        this.mContext = mContext;
        this.body = body;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_recommend, parent, false);
        // Each created row gets one listener for its whole life. Because the position comes from
        // the tag set in onBindViewHolder, a recycled row reports its current position, not the
        // one it was created for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }

            }

        });
        return new MyViewHolder1(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder1 viewHolder = (MyViewHolder1) holder;
        viewHolder.itemView.setTag(position);



    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0, so onCreateViewHolder always builds MyViewHolder1.
        return 0;
    }

    @Override
    public int getItemCount() {


            return body.size();
    }

    public static interface OnItemClickListener {
        void onItemClick(int position, View View);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the mDataRecommend text view once per row.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {

        public TextView mDataRecommend;

        public MyViewHolder1(View itemView) {
            super(itemView);
            mDataRecommend = itemView.findViewById(R.id.mDataRecommend);

        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        public TextView mDataRecommend;

        public MyViewHolder2(View itemView) {
            super(itemView);
            mDataRecommend = itemView.findViewById(R.id.mDataRecommend);

        }
    }
}
