/*
 * Lists image file entries in a layout shared with video rows, showing the name, description,
 * download count, rating count, view count, a type badge and the image itself. onBindViewHolder
 * hides the video-only parts, fills the text fields, picks the badge and loads the image with
 * Picasso from the network base address joined to the file path. The row position goes into the
 * view tag so the click handler can report it to the optional listener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;

public class FindDataImgAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<FindFilesBeen.BodyBean> lists;

    public FindDataImgAdapter(Context mContext, ArrayList<FindFilesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    //条目点击事件
    OnItemClickListener mOnItemClickListener;

    //自定义监听接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflates with the parent's context instead of mContext.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_videoorimg, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position comes from the tag set in onBindViewHolder, so it matches the
                    // row currently shown.
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.itemView.setTag(position);
        ImageView mDataVideoOrImg = myViewHolder.mDataVideoOrImg;
        TextView mVideoTime = myViewHolder.mVideoTime;
        ImageView mDataVideoOrImgStandard = myViewHolder.mDataVideoOrImgStandard;
        ImageView mDataVideoImg = myViewHolder.mDataVideoImg;
        TextView mDataVideoOrImgDown = myViewHolder.mDataVideoOrImgDown;
        TextView mDataVideoOrImgGood = myViewHolder.mDataVideoOrImgGood;
        TextView mDataVideoOrImgLook = myViewHolder.mDataVideoOrImgLook;
        TextView mVideoIntroduce = myViewHolder.mVideoIntroduce;
        TextView mVideoName = myViewHolder.mVideoName;
        // These video-only parts are hidden on every bind, so the shared layout always shows its
        // image form here.
        myViewHolder.mVideoData.setVisibility(View.GONE);
        mDataVideoOrImg.setVisibility(View.GONE);
        // The jpg badge is the default, so a recycled row that last showed png is reset, and any
        // type other than "png" ends up showing this badge.
        mDataVideoOrImgStandard.setImageResource(R.drawable.jpg);
        mVideoTime.setVisibility(View.GONE);
        // Appending "" turns the number into text; passing an int to setText would treat it as a
        // string resource id.
        mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");
        mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");
        mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");
        mVideoIntroduce.setText(lists.get(position).getExtendInfo());
        mVideoName.setText(lists.get(position).getName());
 // Appending "" turns a null type into "null", so the equals checks below cannot throw.
 String type=lists.get(position).getType()+"";
        // The comparison is exact and case-sensitive, so "JPG" keeps the default badge.
        if(type.equals("jpg")){

            mDataVideoOrImgStandard.setImageResource(R.drawable.jpg);

        }

     if(type.equals("png")){
            mDataVideoOrImgStandard.setImageResource(R.drawable.png);

        }

        // Loaded from Network.netWork followed by the file path; the no_data drawable is shown if
        // the load fails.
        Picasso.with(mContext).load(Network.netWork + lists.get(position).getPath()).error(R.drawable.no_data).into(mDataVideoImg);
    }


    @Override
    public int getItemCount() {
        // lists must not be null.
        return lists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mVideoName, mVideoTime, mVideoIntroduce, mDataVideoOrImgLook, mDataVideoOrImgDown, mDataVideoOrImgGood;
        private ImageView mDataVideoImg, mDataVideoOrImg, mDataVideoOrImgStandard;
        /**
         * Only found so it can be hidden on bind.
         */
        private RelativeLayout mVideoData;

        public MyViewHolder(View itemView) {
            super(itemView);
            mVideoData = itemView.findViewById(R.id.mVideoData);
            mVideoName = itemView.findViewById(R.id.mVideoName);
            mVideoTime = itemView.findViewById(R.id.mVideoTime);
            mVideoIntroduce = itemView.findViewById(R.id.mVideoIntroduce);
            mDataVideoOrImgLook = itemView.findViewById(R.id.mDataVideoOrImgLook);
            mDataVideoOrImgDown = itemView.findViewById(R.id.mDataVideoOrImgDown);
            mDataVideoOrImgGood = itemView.findViewById(R.id.mDataVideoOrImgGood);
            mDataVideoImg = itemView.findViewById(R.id.mDataVideoImg);
            mDataVideoOrImg = itemView.findViewById(R.id.mDataVideoOrImg);
            mDataVideoOrImgStandard = itemView.findViewById(R.id.mDataVideoOrImgStandard);
        }
    }

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; null turns click reporting off.
        this.mOnItemClickListener = onItemClickListener;
    }
}
