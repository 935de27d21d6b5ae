/*
 * Binds a list of FindFilesBeen.BodyBean entries to data_word rows in a RecyclerView. Each row
 * shows the file's name, summary, download, explore and repute counts, and two images picked from
 * its type string. onCreateViewHolder inflates a row and attaches one click listener to it.
 * onBindViewHolder fills the row and stores its position as the view tag, which the listener reads
 * back, so a row must be bound before a click can reach the OnItemClickListener.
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
import com.alsania.zymk.been.FindFilesBeen;

import java.util.ArrayList;

public class FindDataWordAdapter extends RecyclerView.Adapter{
    private Context mContext ;
    /**
     * Kept by reference, not copied, so the item count and bound data follow whatever the caller's
     * list holds when the RecyclerView asks.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists ;

    public FindDataWordAdapter(Context mContext, ArrayList<FindFilesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_word, parent, false);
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
       final MyViewHolder viewHolder = (MyViewHolder) holder;
        // The position is autoboxed and stored for the click listener. It is refreshed on every
        // bind because recycled views move between positions.
        viewHolder.itemView.setTag(position);
        final ImageView mDataWordImg =viewHolder.mDataWordImg ;
        final ImageView mDataWordStandard=viewHolder.mDataWordStandard ;
        TextView mDataWordName=viewHolder.mDataWordName ;
        TextView mDataWordIntroduce= viewHolder.mDataWordIntroduce ;
        TextView mDataWordLook= viewHolder.mDataWordLook ;
        TextView mDataWordDown=viewHolder.mDataWordDown ;
        TextView mDataWordGood= viewHolder.mDataWordGood ;
        // Prefixing an empty string turns any value into text, so a null name shows as the word
        // null instead of failing, and numeric counts display as digits.
        mDataWordName.setText(""+lists.get(position).getName());
        mDataWordIntroduce.setText(""+lists.get(position).getSummary());
        mDataWordDown.setText(""+lists.get(position).getDownload());
        mDataWordLook.setText(""+lists.get(position).getExplore());
        mDataWordGood.setText(""+lists.get(position).getHightRepute());
        // Because of the same concatenation, a null type becomes the string null and falls to the
        // default case. Matching is exact and case-sensitive, so PDF or Doc also get the unknown
        // images, while ppt/pptx, doc/docx and xls/xlsx share images in pairs.
        String type = ""+lists.get(position).getType();
        switch (type){
            case "ppt":
                mDataWordImg.setImageResource(R.drawable.pptimg);
                mDataWordStandard.setImageResource(R.drawable.ppt);
                break;
            case "pptx":
                mDataWordImg.setImageResource(R.drawable.pptimg);
                mDataWordStandard.setImageResource(R.drawable.ppt);
                break;
            case "pdf":
                mDataWordImg.setImageResource(R.drawable.pdfdemo);
                mDataWordStandard.setImageResource(R.drawable.pdf);
                break;
            case "doc":
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
                break;
            case "docx":
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
                break;
            case "xls":
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
                break;
            case "xlsx":
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
                break;
            default:
                mDataWordImg.setImageResource(R.drawable.unknowdemo);
                mDataWordStandard.setImageResource(R.drawable.unknow_file);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mDataWordIntroduce ,mDataWordLook,mDataWordDown,
                mDataWordGood,mDataWordName ;
        private ImageView mDataWordImg ,mDataWordStandard ;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDataWordIntroduce = itemView.findViewById(R.id.mDataWordIntroduce);
            mDataWordLook = itemView.findViewById(R.id.mDataWordLook);
            mDataWordDown = itemView.findViewById(R.id.mDataWordDown);
            mDataWordGood = itemView.findViewById(R.id.mDataWordGood);
            mDataWordName = itemView.findViewById(R.id.mDataWordName);
            mDataWordImg = itemView.findViewById(R.id.mDataWordImg);
            mDataWordStandard = itemView.findViewById(R.id.mDataWordStandard);
        }
    }
    /**
     * Package-private and read at click time, so setOnItemClickListener takes effect whether it is
     * called before or after rows are created.
     */
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
