/*
 * Shows a question's explanation files in a RecyclerView, using the same row layout and
 * type-to-icon mapping as YoursAnswersAdapter but over ExplainFiles entries. Rows are inflated
 * with a single click handler. Each bind stores the row's position in its tag, and a click unboxes
 * that tag and forwards it, with the view, to the listener registered through
 * setOnItemClickListener. With no listener registered, clicks do nothing.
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
import com.alsania.zymk.been.StudentListBeen;

import java.util.List;

public class YoursAnswersAdapter1 extends RecyclerView.Adapter {

    private Context mContext;
    private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.ExplainFiles> files;

    /**
     * Stores the list by reference; getItemCount tolerates a null list and yields an empty view.
     */
    public YoursAnswersAdapter1(Context mContext, List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.ExplainFiles> files) {
        this.mContext = mContext;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_files_item, parent, false);
        // There is one handler per created row, and rows are recycled, so the handler cannot hold
        // a position; it reads the position from the tag at click time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Stored as a boxed Integer, matching the (Integer) cast in the click handler.
        myViewHolder.itemView.setTag(position);
        ImageView mFilesImg = myViewHolder.mFilesImg;
        TextView mFilesLook = myViewHolder.mFilesLook;
        TextView mFilesName = myViewHolder.mFilesName;
        // position indexes files directly, so it must be below files.size(), which RecyclerView
        // keeps within getItemCount.
        mFilesName.setText(files.get(position).getName());
        // Several extensions share an icon: png, jpg and jpeg all give my_jpg, pptx maps like ppt,
        // and xlsx maps like xls. Anything unlisted, including upper-case forms, gets my_unknow.
        switch (files.get(position).getType()) {
            case "doc":
                mFilesImg.setImageResource(R.drawable.my_doc);
                break;
            case "png":
                mFilesImg.setImageResource(R.drawable.my_jpg);
                break;
            case "mp4":
                mFilesImg.setImageResource(R.drawable.my_mp4);
                break;
            case "jpg":
                mFilesImg.setImageResource(R.drawable.my_jpg);
                break;
            case "jpeg":
                mFilesImg.setImageResource(R.drawable.my_jpg);
                break;
            case "mp3":
                mFilesImg.setImageResource(R.drawable.my_mp3);
                break;
            case "pdf":
                mFilesImg.setImageResource(R.drawable.my_pdf);
                break;
            case "ppt":
                mFilesImg.setImageResource(R.drawable.my_ppt);
                break;
            case "pptx":
                mFilesImg.setImageResource(R.drawable.my_ppt);
                break;
            case "xls":
                mFilesImg.setImageResource(R.drawable.my_xls);
                break;
            case "xlsx":
                mFilesImg.setImageResource(R.drawable.my_xls);
                break;
            case "html":
                mFilesImg.setImageResource(R.drawable.my_html);
                break;
            case "txt":
                mFilesImg.setImageResource(R.drawable.my_txt);
                break;
            case "dir":
                mFilesImg.setImageResource(R.drawable.my_files);
                break;
            case "zip":
                mFilesImg.setImageResource(R.drawable.my_zip);
                break;
            default:
                mFilesImg.setImageResource(R.drawable.my_unknow);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return files == null || files.size() <= 0 ? 0 : files.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mFilesImg;
        public TextView mFilesLook;
        public TextView mFilesName;

        public MyViewHolder(View itemView) {
            super(itemView);
            mFilesImg = itemView.findViewById(R.id.mFilesImg);
            mFilesName = itemView.findViewById(R.id.mFilesName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Null until registered and read on each click, so replacing it takes effect immediately.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
