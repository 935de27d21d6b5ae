/*
 * Binds a list of course comments to rows that show the commenter's portrait and nickname, the
 * comment text, its time and a five-star score. setBean replaces the list and redraws every row;
 * until it is called, getItemCount reports zero, so no row binds. onBindViewHolder stores each
 * row's position as the view's tag. The click listener made once per view in onCreateViewHolder
 * reads that tag and passes it to the listener set through setOnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CommentBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.TimeUtil;

import java.util.ArrayList;

public class DiscussAdapter extends RecyclerView.Adapter {
    /**
     * Used as the context for Picasso when loading portraits.
     */
    private Activity mContext;
    /**
     * Null until setBean runs. The adapter holds the caller's list object itself, so later changes
     * to that list only show after another setBean or notify call.
     */
    private ArrayList<CommentBeen.BodyBean> lists;

    public DiscussAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list and redraws every row. Passing null empties the view, because
     * getItemCount then returns zero.
     */
    public void setBean(ArrayList<CommentBeen.BodyBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discuss_fagment_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag holds the position from this view's last bind, so a tap reports
                    // whichever row the view currently shows.
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // One click listener is attached per view when it is created, not per bind, so the
        // position has to travel on the view for that listener to read it.
        viewHolder.itemView.setTag(position);
        CircleImageView mDisImg = viewHolder.mDisImg;
        TextView mDisName = viewHolder.mDisName;
        ImageView mDisStarImg = viewHolder.mDisStarImg;
        ImageView mDisStarImg1 = viewHolder.mDisStarImg1;
        ImageView mDisStarImg2 = viewHolder.mDisStarImg2;
        ImageView mDisStarImg3 = viewHolder.mDisStarImg3;
        ImageView mDisStarImg4 = viewHolder.mDisStarImg4;
        TextView mDisTime = viewHolder.mDisTime;
        TextView mDisCont = viewHolder.mDisCont;

        // getUser() is dereferenced without a check, so every comment needs a user.
        mDisName.setText("" + lists.get(position).getUser().getNickName());

        // The URL is Network.netWork followed by the user's portrait path. If the load fails, the
        // myphoto drawable is shown instead.
        Picasso.with(mContext).load(Network.netWork+lists.get(position).getUser().getPortrait()).error(R.drawable.myphoto).into(mDisImg);
        // Null or empty content hides the text view with GONE, so it takes no space. The other
        // branch sets VISIBLE again because a recycled row may arrive hidden.
        if (lists.get(position).getContent()!=null&&!lists.get(position).getContent().equals("")){
            mDisCont.setText(""+lists.get(position).getContent());
            mDisCont.setVisibility(View.VISIBLE);
        }else {
            mDisCont.setVisibility(View.GONE);
        }

        // The commit time goes through TimeUtil.getDateToString and gets the "发表于 " prefix.
        mDisTime.setText("发表于 "+ TimeUtil.getDateToString(lists.get(position).getCommitTime()));
        // A score of n sets star_select on the first n stars, in the order mDisStarImg,
        // mDisStarImg1 … mDisStarImg4. For example, a score of 3 fills the first three. Every star
        // first goes back to star_unselect, so a score outside 1–5 fills no star.
        for (ImageView star : new ImageView[]{mDisStarImg, mDisStarImg1, mDisStarImg2, mDisStarImg3, mDisStarImg4}) {
            // A recycled view still shows the previous row's stars, so every star is cleared
            // before the score is applied.
            star.setImageResource(R.drawable.star_unselect);
        }
        if (lists.get(position).getScore() == 1){
            mDisStarImg.setImageResource(R.drawable.star_select);
        }else if (lists.get(position).getScore() == 2){
            mDisStarImg.setImageResource(R.drawable.star_select);
            mDisStarImg1.setImageResource(R.drawable.star_select);
        }else if (lists.get(position).getScore() == 3){
            mDisStarImg.setImageResource(R.drawable.star_select);
            mDisStarImg1.setImageResource(R.drawable.star_select);
            mDisStarImg2.setImageResource(R.drawable.star_select);
        }else if (lists.get(position).getScore() == 4){
            mDisStarImg.setImageResource(R.drawable.star_select);
            mDisStarImg1.setImageResource(R.drawable.star_select);
            mDisStarImg2.setImageResource(R.drawable.star_select);
            mDisStarImg3.setImageResource(R.drawable.star_select);
        }else if (lists.get(position).getScore() == 5){
            mDisStarImg.setImageResource(R.drawable.star_select);
            mDisStarImg1.setImageResource(R.drawable.star_select);
            mDisStarImg2.setImageResource(R.drawable.star_select);
            mDisStarImg3.setImageResource(R.drawable.star_select);
            mDisStarImg4.setImageResource(R.drawable.star_select);
        }
    }

    /**
     * Finds the row's views once per inflation, so binding does not have to look them up each
     * time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mDisName;
        private TextView mDisTime;
        private TextView mDisCont;
        private CircleImageView mDisImg;//头像
        private ImageView mDisStarImg;
        private ImageView mDisStarImg1;
        private ImageView mDisStarImg2;
        private ImageView mDisStarImg3;
        private ImageView mDisStarImg4;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDisName = itemView.findViewById(R.id.mDisName);
            mDisTime = itemView.findViewById(R.id.mDisTime);
            mDisCont = itemView.findViewById(R.id.mDisCont);
            mDisImg = itemView.findViewById(R.id.mDisImg);
            mDisStarImg = itemView.findViewById(R.id.mDisStarImg);
            mDisStarImg1 = itemView.findViewById(R.id.mDisStarImg1);
            mDisStarImg2 = itemView.findViewById(R.id.mDisStarImg2);
            mDisStarImg3 = itemView.findViewById(R.id.mDisStarImg3);
            mDisStarImg4 = itemView.findViewById(R.id.mDisStarImg4);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return lists != null && lists.size() > 0 ? lists.size() : 0;
    }

    /**
     * Package-private and null until set. While it is null, taps on a row do nothing.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
