/*
 * Shows one row per SDFile, with its name, its extension as text, an icon chosen by extension, and
 * the byte size of the file at its filepath. Each row stores its adapter position as the view tag.
 * The click listener set up at creation reads that tag back and passes the position to the
 * registered OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.SDFile;
import com.alsania.zymk.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class MyCacheAdapter extends RecyclerView.Adapter {

    private ArrayList<SDFile> list;
    private Context mContext;

    /**
     * Keeps the list reference; getItemCount and binding read it directly, so it must not be null.
     */
    public MyCacheAdapter(Context mContext, ArrayList<SDFile> list) {
        this.mContext = mContext;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mycache_item, parent, false);
        // The row position comes from the tag set in onBindViewHolder, so recycled rows report
        // where they are now bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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

        TextView mDataName=viewHolder.mDataName;
        ImageView mDiskImg=viewHolder.mDiskImg;
        TextView mDataImg=viewHolder.mDataImg;
        TextView mDataSize=viewHolder.mDataSize;


        // The name is wrapped in a File only to take its last path segment; the size is read
        // separately from filepath.
        File f = new File(list.get(position).name);
        File filePath = new File(list.get(position).filepath);
        String name = f.getName();
        // The text after the last dot, e.g. "a.b.pdf" gives "pdf". A name with no dot gives "",
        // which falls to the default icon.
        String substring = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf(".") + 1);
        // File.length() gives 0 for a missing file, so such a row still shows a size formatted
        // from zero.
        mDataSize.setText("("+ FileUtils.sizeToString(filePath.length())+"）");
        // The full name is displayed, while the extension below is taken from the last segment
        // only.
        mDataName.setText(list.get(position).name);
        mDataImg.setText(substring);
        // The match is case-sensitive: "report.PDF" yields "PDF", which matches no case and shows
        // my_unknow. Paired formats such as doc and docx, or png and jpg, share one icon.
        switch (substring) {
            case "doc":
                mDiskImg.setImageResource(R.drawable.my_doc);
                break;
            case "docx":
                mDiskImg.setImageResource(R.drawable.my_doc);
                break;
            case "png":
                mDiskImg.setImageResource(R.drawable.my_jpg);
                break;
            case "mp4":
                mDiskImg.setImageResource(R.drawable.my_mp4);
                break;
            case "jpg":
                mDiskImg.setImageResource(R.drawable.my_jpg);
                break;
            case "mp3":
                mDiskImg.setImageResource(R.drawable.my_mp3);
                break;
            case "pdf":
                mDiskImg.setImageResource(R.drawable.my_pdf);
                break;
            case "ppt":
                mDiskImg.setImageResource(R.drawable.my_ppt);
                break;
            case "pptx":
                mDiskImg.setImageResource(R.drawable.my_ppt);
                break;

            case "xls":
                mDiskImg.setImageResource(R.drawable.my_xls);
                break;

            case "xlsx":
                mDiskImg.setImageResource(R.drawable.my_xls);
                break;
            case "html":
                mDiskImg.setImageResource(R.drawable.my_html);
                break;
            case "txt":
                mDiskImg.setImageResource(R.drawable.my_txt);
                break;
            case "dir":
                mDiskImg.setImageResource(R.drawable.my_files);
                break;
            case "zip":
                mDiskImg.setImageResource(R.drawable.my_zip);
                break;
            default:
                mDiskImg.setImageResource(R.drawable.my_unknow);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();

    }


    public static interface OnItemClickListener {
        void onItemClick(int position, View View);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the icon, extension, name and size views of one cache row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mDiskImg;
        public TextView mDataImg;
        public TextView mDataName;
        public TextView mDataSize;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDiskImg = itemView.findViewById(R.id.mycache_item_mDiskImg);
            mDataImg = itemView.findViewById(R.id.mycache_item_mDataImg);
            mDataName = itemView.findViewById(R.id.mycache_item_mDataName);
            mDataSize = itemView.findViewById(R.id.mycache_item_mDatasize);

        }
    }
}
