/*
 * Fills a list of course files. Each row shows the file name, its chapter and section, size,
 * update time, view count, base score and an icon chosen by file type. getView reuses a passed-in
 * row view together with the ViewHolder kept in its tag, or inflates a new row and stores a fresh
 * holder on it, then writes every field from the FilesBean at that position. After filling,
 * setAction puts a click listener bound to the current position on the row; it forwards to the
 * OnItemClickListener when one is set. The file list and the name come from the constructor, and
 * the Activity goes to the superclass constructor.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.TypeFragment2Bean;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

public class KeJianAdapter extends BaseAdapter {

    private Dialog dialog;
    private View inflate;
    private  List<TypeFragment2Bean.FilesBean> list;
    private  String name;


    /**
     * list may be null, and getCount then reports 0 rows.
     */
    public KeJianAdapter(Activity activity,  List<TypeFragment2Bean.FilesBean> list,String name) {
        super(activity);
        this.list=list;
        this.name=name;
    }




    @Override
    public int getCount() {
        if (list!=null && list.size()>0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to reuse. The holder saved as the tag
        // avoids repeating the findViewById calls on later binds.
        if (convertView == null) {
            // The row is inflated without a parent, so it is not attached here; the list view adds
            // the returned row itself.
            convertView=LayoutInflater.from(activity).inflate(R.layout.kejian_detile, null);
            holder=new ViewHolder();
            holder.mDataWordName = convertView.findViewById(R.id.kejian_detile_mDataWordName);
            holder.mTextView1 = convertView.findViewById(R.id.mDataWordIntroduce);
            holder.explore = convertView.findViewById(R.id.kejian_detile_explore);
            holder.rtScore = convertView.findViewById(R.id.kejian_detile_rtScore);
            holder.updateTime = convertView.findViewById(R.id.kejian_detile_updateTime);
            holder.mDataWordlode = convertView.findViewById(R.id.kejian_detile_mDataWordlode);
            holder.mDataWordImg = convertView.findViewById(R.id.mDataWordImg);

            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();

        }
        holder.mTextView1.setText(list.get(position).getChapterSection());
        holder.mDataWordName.setText(list.get(position).getBaseInfo().getName());
        // The byte size is turned into text by FileUtils.sizeToString and wrapped in parentheses.
        holder.mDataWordlode.setText("(" + FileUtils.sizeToString(list.get(position).getBaseInfo().getSize()) + ")");
        holder.updateTime.setText(TimeUtil.getDateToString(list.get(position).getBaseInfo().getUpdateTime()));
        // The count is placed between the fixed prefix 浏览: and the suffix 人. The score below is
        // formatted the same way as 基础N分.
        holder.explore.setText("浏览: "+list.get(position).getBaseInfo().getExplore()+"人");
        holder. rtScore.setText("基础"+list.get(position).getRtScore()+"分");
        // Icon by type: doc and docx share one image, xls and xlsx another, ppt and pptx another,
        // and pdf has its own. Any other value gets the unknown image, including upper-case
        // spellings such as DOC, because equals is case-sensitive.
        String type = list.get(position).getBaseInfo().getType();
        if (type.equals("doc")) {
            holder.mDataWordImg.setImageResource(R.drawable.docdemo);
        } else if(type.equals("docx")) {
            holder.mDataWordImg.setImageResource(R.drawable.docdemo);
        }else if (type.equals("xls")) {
            holder.mDataWordImg.setImageResource(R.drawable.xlsdemo);
        } else if(type.equals("xlsx")) {
            holder.mDataWordImg.setImageResource(R.drawable.xlsdemo);
        }else if (type.equals("ppt")) {
            holder.mDataWordImg.setImageResource(R.drawable.pptimg);
        } else if(type.equals("pdf")) {
            holder.mDataWordImg.setImageResource(R.drawable.pdfdemo);
        }else if(type.equals("pptx")) {
            holder.mDataWordImg.setImageResource(R.drawable.pptimg);
        }else{
            holder.mDataWordImg.setImageResource(R.drawable.unknowdemo);
        }


      // Runs on every bind, so a reused row gets a listener for its new position instead of the
      // position it was first built for.
      setAction(convertView,position);
        return  convertView;
    }

    /**
     * Replaces the view's click listener with one that captures the position. The listener field
     * is read at click time, so a listener set after the rows appear still takes effect.
     */
    private void setAction(View view , final int position) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }

            }
        });
    }
    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    /**
     * Holds a row's views, looked up once when the row is inflated and kept in the row's tag for
     * reuse.
     */
    public  class ViewHolder {
        TextView mDataWordName;//标题
        TextView mTextView1;//介绍
        TextView explore;//浏览次数
       TextView rtScore;//基础分数
        TextView updateTime;//更新时间
        TextView mDataWordlode;//文件大小
        ImageView mDataWordImg;//文件类型图片
        ImageView edit;
    }
}
