/*
 * Shows a list of pictures. The first slot always shows a fixed album icon, and every later slot
 * loads an image file with Picasso from a path in the given list. When a row is clicked, the
 * registered listener gets the row's position, which is read back from the tag set during binding.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The adapter keeps the caller's list and does not copy it; entry 0 is never read as a file,
     * but it still counts toward getItemCount.
     */
    private ArrayList<String> mSelectPath;

    public AlbumAdapter(Context context, ArrayList<String> imgList) {
        mContext = context;
        mSelectPath = imgList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.album_item, parent, false);
        // One listener is made per created view; it reads the position from the tag, so it stays
        // correct after the holder is rebound to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The tag is reset on every bind because a recycled holder may have shown a different
        // position before.
        myViewHolder.itemView.setTag(position);
        ImageView mAlbumImg = ((MyViewHolder) myViewHolder).mAlbumImg;
        if (position == 0) {
            // Cancels any Picasso load still pending from an earlier binding of this recycled
            // view; otherwise a late file image could replace the album icon.
            Picasso.with(mContext).cancelRequest(mAlbumImg);
            mAlbumImg.setImageResource(R.drawable.album);
            // The icon gets a fixed 5px padding, and the else branch restores the padding captured
            // when the holder was created.
            mAlbumImg.setPadding(5, 5, 5, 5);
        } else {
            mAlbumImg.setPadding(myViewHolder.mPadLeft, myViewHolder.mPadTop, myViewHolder.mPadRight, myViewHolder.mPadBottom);
            Picasso.with(mContext).load(new File(mSelectPath.get(position))).into(mAlbumImg);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the icon slot, so a list holding only one path shows just the icon.
        return mSelectPath.size();
    }

    AlbumAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AlbumAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mAlbumImg;
        /**
         * This is the padding the layout inflated with, recorded once so that a holder that showed
         * the icon can go back to it.
         */
        int mPadLeft, mPadTop, mPadRight, mPadBottom;

        public MyViewHolder(View itemView) {
            super(itemView);

            mAlbumImg = itemView.findViewById(R.id.mAlbumImg);
            mPadLeft = mAlbumImg.getPaddingLeft();
            mPadTop = mAlbumImg.getPaddingTop();
            mPadRight = mAlbumImg.getPaddingRight();
            mPadBottom = mAlbumImg.getPaddingBottom();
        }
    }
}
