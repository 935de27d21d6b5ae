/*
 * Binds one question's answers to rows showing the answerer's portrait and nickname, the answer
 * text and the time with the "回答于 " prefix. DiscussFagmentAdapter creates one of these per
 * question row and passes it that question's answer list. Row taps report the bind-time position
 * tag to OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.QuestionsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscussFagmentitemAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * The empty list set here is always replaced by the constructor argument, which may be null;
     * getItemCount then returns zero.
     */
    private List<QuestionsBeen.BodyBean.AnswersBean> lists=new ArrayList<>();
    public DiscussFagmentitemAdapter(Activity activity, List<QuestionsBeen.BodyBean.AnswersBean> lists) {
        this.activity = activity;
        this.lists=lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussfagmentadapter, parent, false);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The click listener from onCreateViewHolder reads this tag to report the tapped position.
        viewHolder.itemView.setTag(position);
        CircleImageView mDisImg = viewHolder.mDisImg;
        TextView mDisName = viewHolder.mDisName;
        TextView mDisTime = viewHolder.mDisTime;
        TextView mDisCont = viewHolder.mDisCont;
        mDisName.setText(""+lists.get(position).getUser().getNickName());
        // The URL is Network.netWork plus the portrait path, falling back to myphoto if the load
        // fails. getUser() must not be null.
        Picasso.with(activity).load(Network.netWork+lists.get(position).getUser().getPortrait()).error(R.drawable.myphoto).into(mDisImg);
        mDisCont.setText(""+lists.get(position).getContent());
        // The commit time goes through TimeUtil.getDateString, the same formatter the question
        // rows use.
        mDisTime.setText( "回答于 "+ TimeUtil.getDateString(lists.get(position).getCommitTime()));
        // Writes every answer's content to the log at error level under the tag "content", once
        // per bind.
        Log.e("content",""+lists.get(position).getContent());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mDisName;
        private TextView mDisTime;
        private TextView mDisCont;
        private CircleImageView mDisImg;//头像

        public MyViewHolder(View itemView) {
            super(itemView);
            mDisName = itemView.findViewById(R.id.item_discussfagment_mDisName_reply);
            mDisTime = itemView.findViewById(R.id.item_discussfagment_mDisTime_reply);
            mDisCont = itemView.findViewById(R.id.item_discussfagment_mDisCont_reply);
            mDisImg = itemView.findViewById(R.id.item_discussfagment_mDisImg_reply);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty answer list both give zero rows.
        return lists != null && lists.size() > 0 ? lists.size() : 0;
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
