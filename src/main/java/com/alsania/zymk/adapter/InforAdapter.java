/*
 * Lists message entries, each showing the sender's round portrait, nickname, message text and send
 * time, taken from the TestImBeen list given to the constructor. onCreateViewHolder attaches one
 * click listener to each row view, and that listener reads the row's position from the view tag.
 * onBindViewHolder writes the tag on every bind, so the position sent to the OnItemClickListener
 * is the one last bound to that view. Clicks are ignored while no listener has been set.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.TestImBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

/**
 * 消息列表适配器
 */
public class InforAdapter extends RecyclerView.Adapter {
    private String[] textName = {"系统消息", "二班学习组", "辅导员", "张三"};
    private int[] img = {R.drawable.icon, R.drawable.group, R.drawable.teacher, R.drawable.inforhead};
    private Context mContext;

    private List<TestImBeen> testImBeens;

    /**
     * The list is kept as given and must not be null, because getItemCount calls size on it
     * directly.
     */
    public InforAdapter(final Context mContext, List<TestImBeen> testImBeens) {
        this.mContext = mContext;
        this.testImBeens = testImBeens;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(mContext).inflate(R.layout.inforfragment_item, parent, false);

        // The tag is cast back to int, so this listener depends on onBindViewHolder having stored
        // the position before any click arrives.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((int) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        //防止复用机制带来的错乱问题
        viewHolder.setIsRecyclable(false);

           // Stores the position that the click listener created in onCreateViewHolder reads back.
           viewHolder.itemView.setTag(position);
        TextView mInforCotent = viewHolder.mInforCotent;
        CircleImageView mInforImg = viewHolder.mInforImg;
        TextView mInforName = viewHolder.mInforName;
        TextView mInforTime = viewHolder.mInforTime;
        TextView mSign = viewHolder.mSign;
            mInforCotent.setText(testImBeens.get(position).getContent());
        // The portrait URL is the Network.netWork prefix followed by the bean's portrait path.
        // Picasso loads it asynchronously into the circle view and shows the myphoto drawable if
        // loading fails.
        Picasso.with(mContext).load(Network.netWork+testImBeens.get(position).getFromPortrait()).error(R.drawable.myphoto).into(mInforImg);
            // The raw send time from the bean is turned into display text by
            // TimeUtil.getDateToString.
            mInforTime.setText(TimeUtil.getDateToString(testImBeens.get(position).getSendTime()));
        mInforName.setText(testImBeens.get(position).getNickName());
        }

    @Override
    public int getItemCount() {
        return testImBeens.size();

    }

    /**
     * Stays null until setOnItemClickListener is called, and the click handler checks it for null
     * before use.
     */
    OnItemClickListener mOnItemClickListener;
    class MyViewHolder extends RecyclerView.ViewHolder {
        //用来显示头像
        public CircleImageView mInforImg;
        //用来显示昵称
        public TextView mInforName;
        //用来显示内容
        public TextView mInforCotent;
        //用来显示时间
        public TextView mInforTime;
        //用来显示未读消息数量
        private TextView mSign;

        public MyViewHolder(View itemView) {
            super(itemView);
            mInforImg = itemView.findViewById(R.id.mInforImg);
            mInforName = itemView.findViewById(R.id.mInforName);
            mInforCotent = itemView.findViewById(R.id.mInforCotent);
            mInforTime = itemView.findViewById(R.id.mInforTime);
            mSign = itemView.findViewById(R.id.mSign);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
