/*
 * Builds the rows of a download list from DownloadFileInfo records, showing for each record the
 * file name, the shared speed text and a percentage progress bar. Each bind stores the row's
 * position in the view tag. A row click reads that tag and passes the position to the listener set
 * by setOnItemClickListener. The adapter has no setter for the records or the speed; both come
 * only from the constructor.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.util.MyHoriztalProgressBar;

import org.wlf.filedownloader.DownloadFileInfo;

import java.io.File;
import java.util.List;

/**
 * Download list adapter: one row per download, with its name and progress. Every row shows the same
 * speed text passed in at construction.
 */
public class IsDownAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private String speed;
        private List<DownloadFileInfo> downloads;
        /**
         * downloads must be non-null, because getItemCount and onBindViewHolder read it without a
         * check.
         */
        public IsDownAdapter(final Context mContext, String speed, List<DownloadFileInfo> downloads) {
            this.mContext = mContext;
            this.speed=speed;
            this.downloads = downloads;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.is_down_item, parent, false);
            // The listener is created once per row view and reads the position from the tag, so it
            // stays correct after the view is rebound to another position.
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

            // Stores the position that the click listener reads back as an int.
            viewHolder.itemView.setTag(position);
            TextView mDwonSize = viewHolder.mDwonSize;
            MyHoriztalProgressBar mDwonProssBar = viewHolder.mDwonProssBar;

            mDwonSize.setText(speed);
            DownloadFileInfo info = downloads.get(position);
            // The title shows only the last segment of the file path; a path ending in
            // notes/week1.pdf shows week1.pdf.
            viewHolder.mDownTitle.setText(new File(info.getFilePath()).getName());
            // Progress in percent; 0 while the whole size is unknown.
            mDwonProssBar.setMax(100);
            // The multiplication by 100 is done in long arithmetic before the division, so byte
            // counts beyond the int range still work and small ratios do not drop to 0 too early.
            // For 512 of 2048 bytes, 512*100/2048 gives 25.
            mDwonProssBar.setProgress(info.getFileSizeLong() > 0 ? (int) (info.getDownloadedSizeLong() * 100 / info.getFileSizeLong()) : 0);
            }

        @Override
        public int getItemCount() {
            // Counts the records directly, so the list must have been supplied.
            return downloads.size();
        }

        /**
         * Stays null until set, and the click handler skips the call while it is null.
         */
        OnItemClickListener mOnItemClickListener;
        class MyViewHolder extends RecyclerView.ViewHolder {
            //课件删除图标
            public ImageView mDownDelet;
            //课件标题
            public TextView mDownTitle;
            //下载速度
            public TextView mDwonSize;
            //下载速度单位
            public TextView mDwonDefinition;
            //下载进度条
            public MyHoriztalProgressBar mDwonProssBar;
            //选择删除文件框
            public CheckBox mDwonCheck;

            public MyViewHolder(View itemView) {
                super(itemView);
                mDownDelet = itemView.findViewById(R.id.mDownDelet);
                mDownTitle = itemView.findViewById(R.id.mDownTitle);
                mDwonSize = itemView.findViewById(R.id.mDwonSize);
                mDwonDefinition = itemView.findViewById(R.id.mDwonDefinition);
                mDwonProssBar = itemView.findViewById(R.id.mDwonProssBar);
                mDwonCheck = itemView.findViewById(R.id.mDwonCheck);
            }
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position, View view);
        }
    }
