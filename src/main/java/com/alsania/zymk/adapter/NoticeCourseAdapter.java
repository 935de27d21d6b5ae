/*
 * Shows course notices in a RecyclerView, one row per entry of the list passed to the constructor,
 * each with a title, a formatted time and the body text. A checkbox on each row switches the body
 * between three lines and an effectively unlimited height. A tap on a row reports its position to
 * the listener set through setOnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.NoticeBeen;
import com.alsania.zymk.util.TimeUtil;

import java.util.ArrayList;

public class NoticeCourseAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; getItemCount calls size on it, so it must not be null.
     */
    private ArrayList<NoticeBeen.BodyBean> lists;
    private Context mContext;
    OnItemClickListener mOnItemClickListener;

    public NoticeCourseAdapter(Context context, ArrayList<NoticeBeen.BodyBean> lists) {
        mContext = context;
        this.lists = lists;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notice_course_item, parent, false);
        // The handler reads the position from the view tag that onBindViewHolder sets, so it
        // depends on the row having been bound before the tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag holds a boxed Integer, and the cast unboxes it to the position.
                    mOnItemClickListener.onItemClick((int) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Holders are kept out of recycling, so each row keeps its own checkbox state and line
        // limit instead of handing them to another notice.
        viewHolder.setIsRecyclable(false);
        viewHolder.itemView.setTag(position);
        final TextView mNoticeText = viewHolder.mNoticeText;
        TextView mNoticeTime = viewHolder.mNoticeTime;
        CheckBox mNoticeTextMore = viewHolder.mNoticeTextMore;
        TextView mSummaryTitle = viewHolder.mSummaryTitle;
        mSummaryTitle.setText(lists.get(position).getTitle());
        mNoticeTime.setText(TimeUtil.getDateToString(lists.get(position).getTime()));
        mNoticeText.setText(lists.get(position).getContent());
        mNoticeTextMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 1000 lines acts as no practical limit for an expanded notice, and 3 lines is
                    // the collapsed height.
                    mNoticeText.setMaxLines(1000);
                } else {
                    mNoticeText.setMaxLines(3);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mNoticeText;
        public TextView mNoticeTime;
        public CheckBox mNoticeTextMore;
        public TextView mSummaryTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mNoticeText = itemView.findViewById(R.id.mNoticeText);
            mNoticeTime = itemView.findViewById(R.id.mNoticeTime);
            mSummaryTitle = itemView.findViewById(R.id.mSummaryTitle);
            mNoticeTextMore = itemView.findViewById(R.id.mNoticeTextMore);

        }
    }

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
