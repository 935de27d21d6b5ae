/*
 * Renders one section's files as detail rows inside the section accordion of XiaoJieAdapter. Each
 * row shows the file name, a label for its rtType, its size in parentheses, a formatted update
 * time, a view count, a base score and an icon chosen from the file type. FileUtils formats the
 * size and TimeUtil formats the time. Every bind re-registers a row click that reports the row's
 * position to the OnItemClickListener, which XiaoJieAdapter sets to open the file.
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
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

public class XiaoJieDetileAdapter extends BaseAdapter {

    private List<RealtimeClassroomFragment1Bean.SectionsBean.FilesBean> list;
    private View inflate;
    private Dialog dialog;
    public XiaoJieDetileAdapter(Activity activity, List<RealtimeClassroomFragment1Bean.SectionsBean.FilesBean> list) {
        super(activity);
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return list!=null&&list.size()>0? list.size():0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView= LayoutInflater.from(activity).inflate(R.layout.xiaojie_detile,null);
            ViewHolder holder=new ViewHolder();
            holder.mTextView1 = convertView.findViewById(R.id.xiaojie_detile_mDataWordIntroduce);
            holder.mDataWordName = convertView.findViewById(R.id.xiaojie_detile_mDataWordName);
            holder.mDataWordlode = convertView.findViewById(R.id.xiaojie_detile_lode);
            holder.updateTime = convertView.findViewById(R.id.xiaojie_detile_updateTime);
            holder.explore = convertView.findViewById(R.id.xiaojie_detile_explore);
            holder.rtScore = convertView.findViewById(R.id.xiaojie_detile_rtScore);
            holder.edit = convertView.findViewById(R.id.edit);
            holder.mDataWordImg = convertView.findViewById(R.id.mDataWordImg);
            convertView.setTag(holder);
        }
        ViewHolder holder=(ViewHolder)convertView.getTag();
        // Every displayed field except rtType and rtScore comes from the entry's baseInfo, which
        // the code expects to be present.
        holder.mDataWordName.setText(list.get(position).getBaseInfo().getName());
        // The four known rtType values get fixed labels; any other value, null included, shows the
        // fallback label.
        if("courseware".equals(list.get(position).getRtType())){
            holder.mTextView1.setText("课件");
        }else if("material".equals(list.get(position).getRtType())){
            holder.mTextView1.setText("素材");
        }else if("example".equals(list.get(position).getRtType())){
            holder.mTextView1.setText("案例");
        }else if("homework".equals(list.get(position).getRtType())){
            holder.mTextView1.setText("作业");
        }else{
            holder.mTextView1.setText("其它");
        }
        // The raw size is converted by FileUtils.sizeToString and shown in parentheses.
        holder.mDataWordlode.setText("("+ FileUtils.sizeToString(list.get(position).getBaseInfo().getSize())+")");
        holder.updateTime.setText(TimeUtil.getDateToString(list.get(position).getBaseInfo().getUpdateTime()));
        // The explore count sits between a fixed prefix and a unit suffix, e.g. 12 becomes the
        // prefix followed by " 12" and the suffix.
        holder.explore.setText("浏览: "+list.get(position).getBaseInfo().getExplore()+"人");
        holder.rtScore.setText("基础"+list.get(position).getRtScore()+"分");
        // The icon choice is case-sensitive: doc/docx, xls/xlsx and ppt/pptx share icons, pdf has
        // its own, and every other type, including uppercase forms such as "PDF", gets the unknown
        // icon.
        String type = list.get(position).getBaseInfo().getType();
        if(type.equals("doc")){
            holder.mDataWordImg.setImageResource(R.drawable.docdemo);
        }else if (type.equals("docx")){
            holder.mDataWordImg.setImageResource(R.drawable.docdemo);
        }else if (type.equals("xls")){
            holder.mDataWordImg.setImageResource(R.drawable.xlsdemo);
        }else if (type.equals("xlsx")){
            holder.mDataWordImg.setImageResource(R.drawable.xlsdemo);
        }else if (type.equals("ppt")){
            holder.mDataWordImg.setImageResource(R.drawable.pptimg);
        }else if (type.equals("pdf")){
            holder.mDataWordImg.setImageResource(R.drawable.pdfdemo);
        } else if (type.equals("pptx")){
            holder.mDataWordImg.setImageResource(R.drawable.pptimg);
        } else{
            holder.mDataWordImg.setImageResource(R.drawable.unknowdemo);
        }
        // Re-set on every bind so the click reports this row's current position rather than one
        // from the view's earlier use.
        setAction(convertView, position);
        return convertView;
    }


    public class ViewHolder{
        TextView mDataWordName;
        TextView mTextView1;
        TextView mDataWordlode;
        TextView updateTime;
        TextView explore;
        TextView rtScore;
        ImageView edit;
        ImageView mDataWordImg;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    /**
     * Optional; while it is null, row clicks do nothing. XiaoJieAdapter sets it after attaching
     * this adapter.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Passes the captured position and the clicked view to mOnItemClickListener when one is
     * registered.
     */
    private void setAction(View root_view, final int position) {

        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

}
