/*
 * Fills find_recommend cards from the newest course list in FindCourseBeen.BodyBean and shows at
 * most four. Each bind reads the course at its position for the cover, name, teacher, score,
 * semester, learner count and a deadline formatted by TimeUtil. onCreateViewHolder attaches a
 * click listener that reads the position tag written in onBindViewHolder and forwards it to
 * whatever was set through setOnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.FindCourseBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.TimeUtil;

public class FindNewestAdapter extends RecyclerView.Adapter {
    private Context mContext ;
    private FindCourseBeen.BodyBean body ;

    public FindNewestAdapter(Context mContext, FindCourseBeen.BodyBean body) {
        this.mContext = mContext;
        this.body = body;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_recommend, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemClick((int) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The bound position is kept on the row view for the click listener, which casts it back
        // to int.
        viewHolder.itemView.setTag(position);
        final ImageView mFindRecommendImg =viewHolder.mFindRecommendImg ;
        TextView mFindRecommendText =viewHolder.mFindRecommendText;
        TextView mFindRecommendTea=viewHolder.mFindRecommendTea ;
        TextView mFindRecommendCount=viewHolder.mFindRecommendCount ;
        TextView mFindRecommendClass =viewHolder.mFindRecommendClass ;
        // The cover is requested as Network.netWork plus the course's cover path, decoded at
        // 800x800, with demoimg shown on failure.
        Picasso.with(mContext).load(Network.netWork+ body.getNewest().get(position).getCover())
                .error(R.drawable.demoimg).resize(800,800).into(mFindRecommendImg);
        mFindRecommendText.setText(body.getNewest().get(position).getName());
        viewHolder.mFindRecommendusername.setText("" + body.getNewest().get(position).getTeacher());
        // The score is wrapped in a label and a unit, so a score of 4.5 shows as 评分：4.5分.
        mFindRecommendCount.setText("评分："+body.getNewest().get(position).getScore()+"分");
        mFindRecommendClass.setText(""+body.getNewest().get(position).getSemester());
        // The learner count is followed by a fixed suffix, so 120 becomes 120人正在学习.
        mFindRecommendTea.setText(body.getNewest().get(position).getStudentsCount()+"人正在学习");
        // The raw deadline value goes through TimeUtil.getDateString, and the result is shown as
        // returned.
        viewHolder.mFindRecommendtime.setText(TimeUtil.getDateString(body.getNewest().get(position).getDeadline()));
    }

    @Override
    public int getItemCount() {
        // Caps the list at four cards: a newest list of 7 shows 4, a list of 2 shows 2, and an
        // empty list shows none.
        return body.getNewest().size()<4?body.getNewest().size():4;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mFindRecommendImg ;
        public TextView mFindRecommendText ,
                mFindRecommendTea,mFindRecommendusername ,
                mFindRecommendCount,mFindRecommendClass,mFindRecommendtime ;
        public MyViewHolder(View itemView) {
            super(itemView);
            mFindRecommendImg = itemView.findViewById(R.id.mFindRecommendImg);
            mFindRecommendText = itemView.findViewById(R.id.mFindRecommendText);
            mFindRecommendTea = itemView.findViewById(R.id.mFindRecommendTea);
            mFindRecommendusername=(TextView) itemView.findViewById(R.id.mFindRecommendusername);
            mFindRecommendCount = itemView.findViewById(R.id.mFindRecommendCount) ;
            mFindRecommendClass = itemView.findViewById(R.id.mFindRecommendClass) ;
            mFindRecommendtime=(TextView)  itemView.findViewById(R.id.mFindRecommendtime);
        }
    }
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
