/*
 * Lists cloud-disk entries from a ClouddiskBean.BodyBean list, one item_clouddisk row per entry.
 * onBindViewHolder fills the date, name, type label, size and an icon chosen by the entry's type
 * string. It also stores the position as the row's tag so the click handler can report it to the
 * listener set through setOnItemClickListener. The list is kept by reference, so changes to it
 * appear only after the owner notifies the adapter.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.ClouddiskBean;
import com.alsania.zymk.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClouddiskAdapter extends RecyclerView.Adapter {
     private Context mContext;
     /**
      * Held as passed in, not copied. It may be null, which getItemCount treats as an empty list.
      */
     private ArrayList<ClouddiskBean.BodyBean> list;
     OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public ClouddiskAdapter(Context context,ArrayList<ClouddiskBean.BodyBean> lists) {
        this.mContext = context;
        this.list=lists;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The position comes from the tag set in onBindViewHolder, because a recycled view is
        // rebound to new positions.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_clouddisk, viewGroup, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(i);
        TextView mDataTime = viewHolder.mDataTime;
        TextView mDataImg = viewHolder.mDataImg;
        TextView mDataName = viewHolder.mDataName;
        ImageView mDiskImg = viewHolder.mDiskImg;
        TextView mDataSize = viewHolder.mDataSize;

        // An update time of 0 shows a blank date; any other value is formatted as epoch
        // milliseconds.
        if (list.get(i).getUpdateTime()==0) {
            mDataTime.setText("");
        }else {
            mDataTime.setText(getDateToString(list.get(i).getUpdateTime()));
        }
        mDataName.setText(list.get(i).getName());
        // The type string is shown as the label first. For "dir" it is then replaced with a fixed
        // literal and the size is hidden. Both branches set visibility, so a recycled row that
        // last showed a directory gets its size view back.
        mDataImg.setText(list.get(i).getType());
        if (list.get(i).getType().equals("dir")){
            mDataSize.setVisibility(View.GONE);
            mDataImg.setText("目录");
        }else{
            mDataSize.setVisibility(View.VISIBLE);
            mDataSize.setText(FileUtils.sizeToString(list.get(i).getSize()));
        }
        // Matching is exact and case-sensitive. doc/docx, ppt/pptx, xls/xlsx and png/jpg share
        // icons, and anything else, such as "PNG", gets the unknown icon.
        switch (list.get(i).getType()){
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

    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone; for example,
     * 86400000 gives 1970-01-02 when that zone is UTC. A new formatter is made per call, so none
     * is shared between calls.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (list!=null&&list.size()>0)?list.size():0;
    }

    /**
     * Views are found once per created row. The size and time view ids are spelled differently
     * from the field names.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mDiskImg;
        public TextView mDataImg, mDataName, mDataSize, mDataTime;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mDiskImg = itemView.findViewById(R.id.mDiskImg);
            mDataImg = itemView.findViewById(R.id.mDataImg);
            mDataName = itemView.findViewById(R.id.mDataName);
            mDataSize = itemView.findViewById(R.id.mDatasize);
            mDataTime = itemView.findViewById(R.id.mData_Time);
        }
    }


    /**
     * Replaces any earlier listener; null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
