/*
 * Shows the files attached to a question as a list, with one row per file giving its name and an
 * icon chosen from the file's type string. onCreateViewHolder inflates a row and attaches a single
 * click handler to it. onBindViewHolder fills the row and stores its position in the view tag, and
 * the click handler reads that tag back to tell the optional listener which row was tapped. The
 * listener is checked on every click, so it can be set before or after the list is shown.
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
import com.alsania.zymk.been.PraxisdetailsBeen;

import java.util.List;

public class ExerciseFilesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference rather than copied, so changes the caller makes show up after the next
     * notify or rebind; getItemCount treats a null list as empty.
     */
    private List<PraxisdetailsBeen.QuestionsBean.QuestionFilesBean> files;
    private Context mContext;

    public ExerciseFilesAdapter(Context mContext, List<PraxisdetailsBeen.QuestionsBean.QuestionFilesBean> files) {

        this.mContext = mContext;
        this.files = files;

    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.course_files_item, parent, false);

        // Added once per created view; because the position comes from the tag written on each
        // bind, a recycled view reports the row it currently shows.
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
        // Must be set on every bind, since the click handler casts this tag back to the position.
        myViewHolder.itemView.setTag(position);
        ImageView mFilesImg = myViewHolder.mFilesImg;
        TextView mFilesLook = myViewHolder.mFilesLook;
        TextView mFilesName = myViewHolder.mFilesName;
        mFilesName.setText(files.get(position).getName());

        // Matching is exact and case-sensitive, so "PNG" falls to the default icon, and the type
        // must not be null because a switch on a null String throws NullPointerException.
        switch (files.get(position).getType()) {
            case "doc":
                mFilesImg.setImageResource(R.drawable.my_doc);
                break;
            // png, jpg and jpeg all share the same image icon.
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


            // pptx shares the ppt icon, just as xlsx below shares the xls icon.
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
            // "dir" is not a file extension, but it still gets its own icon.
            case "dir":
                mFilesImg.setImageResource(R.drawable.my_files);
                break;

            case "zip":
                mFilesImg.setImageResource(R.drawable.my_zip);
                break;
            // Any type not listed above gets the fallback icon, so new types need a case here to
            // get their own.
            default:
                mFilesImg.setImageResource(R.drawable.my_unknow);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder is never reached and never reads
        // the list.
        return files != null && files.size() > 0 ? files.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mFilesImg;
        public TextView mFilesName, mFilesLook;

        public MyViewHolder(View itemView) {
            super(itemView);
            mFilesImg = itemView.findViewById(R.id.mFilesImg);
            mFilesName = itemView.findViewById(R.id.mFilesName);
        }
    }


    //条目点击事件
    OnItemClickListener mOnItemClickListener;

    //自定义监听接口
    public interface OnItemClickListener {
        /**
         * position is the value stored in the row's tag at its last bind.
         */
        void onItemClick(int position, View view);
    }

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null turns click reporting off, because the
        // handler checks for null before each call.
        this.mOnItemClickListener = onItemClickListener;
    }
}
