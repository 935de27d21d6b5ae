/*
 * Binds a list of FindFilesBeen.BodyBean entries to a RecyclerView, one data_videoorimg row per
 * entry, and passes row taps to an optional listener. onCreateViewHolder inflates the row and
 * attaches a click handler. onBindViewHolder stores the row's position as the view tag, which that
 * handler casts back to Integer, and fills in counts, text, a format badge and a cover loaded over
 * the network. The list is kept by reference, so getItemCount and every bind read its contents as
 * they are at that moment.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;

public class FindDataVideoAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Stored as the caller's own list, not a copy, so changes to it reach this adapter directly.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists;

    public FindDataVideoAdapter(Context mContext, ArrayList<FindFilesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.data_videoorimg, parent, false);
        // The handler is attached once per inflated view but reads the tag only when a tap
        // happens, so it reports the position stored by the latest bind of this view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each click, so setOnItemClickListener may be
                // called before or after rows exist; with none set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);//点击事件+当前条目的位置
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //条目绑定数据现在在这个方法里设置
        MyViewHolder vh =(MyViewHolder) holder;
        // Runs on every bind because the click handler built in onCreateViewHolder casts this tag
        // back to Integer to learn which entry was tapped.
        vh.itemView.setTag(position);

        ImageView mDataVideoOrImg=vh.mDataVideoOrImg;
        TextView  mVideoTime=vh.mVideoTime;
        ImageView  mDataVideoOrImgStandard =vh.mDataVideoOrImgStandard;
        ImageView  mDataVideoImg=vh.mDataVideoImg;
        TextView mDataVideoOrImgDown=vh.mDataVideoOrImgDown;
        TextView mDataVideoOrImgGood=vh.mDataVideoOrImgGood;
        TextView mDataVideoOrImgLook=vh.mDataVideoOrImgLook;
        TextView mVideoIntroduce=vh.mVideoIntroduce;
        TextView mVideoName=vh.mVideoName;

            // The counts go through + "" so the CharSequence overload of setText is used, not the
            // int overload that treats its argument as a string resource id.
            mDataVideoOrImgDown.setText(lists.get(position).getDownload()+"");
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute()+"");
            mDataVideoOrImgLook.setText(lists.get(position).getExplore()+"");
            mVideoIntroduce.setText(lists.get(position).getExtendInfo());
            mVideoName.setText(lists.get(position).getName());

            // Appending "" turns a null type into "null", so the equals checks below cannot throw;
            // only mp4, rmvb and mp3 change the badge.
            String  type=lists.get(position).getType()+"";

            Log.e("mVideoIntroduce",lists.get(position).getExtendInfo()+"");

            if(type.equals("mp4")){
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp4);
            }

            if(type.equals("rmvb")){
                mDataVideoOrImgStandard.setImageResource(R.drawable.rmvb);
            }
            if(type.equals("mp3")){
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp3);
            }
            // A null or empty cover list gets the placeholder. Otherwise just the first entry is
            // loaded, as the Network.netWork base plus that entry, with no_data shown if loading
            // fails.
            if(lists.get(position).getCover()==null||lists.get(position).getCover().isEmpty()){
                mDataVideoImg.setImageResource(R.drawable.no_data);
            }else{
                Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mDataVideoImg);
            }

        // The time field shows the same extendInfo string that was set as the introduction above.
        mVideoTime.setText(lists.get(position).getExtendInfo());
    }



    @Override
    public int getItemCount() {
        // The row count is read from the list at call time; an empty list shows no rows.
        return lists.size();

    }

     /**
      * Looks up each row widget once, when the view is created, so later binds reuse these
      * references instead of searching the view tree again.
      */
     class MyViewHolder extends RecyclerView.ViewHolder {

       private TextView mVideoName;

        private TextView  mVideoTime;

        private ImageView mDataVideoOrImgStandard;

        private ImageView  mDataVideoOrImg;

        private TextView  mVideoIntroduce;

        private TextView mDataVideoOrImgLook;

        private TextView mDataVideoOrImgDown;

        private TextView mDataVideoOrImgGood;

        private ImageView  mDataVideoImg;

        public MyViewHolder(View itemView) {
            super(itemView);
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



    /**
     * Null until setOnItemClickListener is called.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position taken from the tapped row's tag and the row view itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }
}
