/*
 * Lists files as rows showing name, extension and size, and keeps a single chosen row in chosen. A
 * tap first stores the row's position in chosen and then redraws every row, so only that row's
 * checkbox ends up ticked. It then passes the position to the listener. Each row's values are read
 * from its File at bind time.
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
import com.alsania.zymk.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Shows rows of files for the disk screen: name, type and size; a tap chooses the row's file.
 */
public class DiskFileAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate the rows.
     */
    private Context mContext;
    /**
     * The caller's list object itself. getItemCount calls size() on it without a check, so it must
     * not be null.
     */
    private List<File> files;
    /**
     * The chosen row, -1 while none is.
     */
    public int chosen = -1;

    public DiskFileAdapter(Context mContext, List<File> files) {
        this.mContext = mContext;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.diskfile_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be stored before notifyDataSetChanged, so the rebind ticks the new row and
                // unticks the previously chosen one.
                chosen = (Integer) v.getTag();
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        File file = files.get(position);
        viewHolder.mDataName.setText(file.getName());
        // The type is the text after the last dot, or empty if there is none. For example
        // "notes.tar.gz" gives "gz", "README" gives "" and ".bashrc" gives "bashrc".
        viewHolder.mDataType.setText(file.getName().lastIndexOf(".") < 0 ? "" : file.getName().substring(file.getName().lastIndexOf(".") + 1));
        // File.length() returns 0 for a file that does not exist, so such a row shows whatever
        // FileUtils.sizeToString makes of zero.
        viewHolder.mDataSize.setText(FileUtils.sizeToString(file.length()));
        // The state is set whether true or false, because a recycled view may still be ticked from
        // another row.
        viewHolder.mFileChoose.setChecked(position == chosen);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mDiskImg;
        public ImageView mDataImg;
        public TextView mDataName;
        public TextView mDataSize;
        public TextView mDataType;
        public CheckBox mFileChoose;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDiskImg = itemView.findViewById(R.id. mDiskImg);
            mDataImg = itemView.findViewById(R.id.mDataImg);
            mDataName = itemView.findViewById(R.id.mDataName);
            mDataSize = itemView.findViewById(R.id.mDataSize);
            mDataType = itemView.findViewById(R.id.mDataType);
            mFileChoose = itemView.findViewById(R.id.mFileChoose);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size.
        return files.size();
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
