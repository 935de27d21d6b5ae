/*
 * Shows a classroom's sections as an accordion ListView with at most one section open. Each row
 * shows the section title and a nested ListView of its files, backed by a new
 * XiaoJieDetileAdapter. currentItem holds the open row, and a header click toggles it and redraws
 * every row. Tapping a file in the open section opens MessageActivity with the file, the section
 * title and the name given at construction.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.MessageActivity;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;

import java.util.List;

public class XiaoJieAdapter extends BaseAdapter {
    private  XiaoJieDetileAdapter adapter;
private List<RealtimeClassroomFragment1Bean.SectionsBean> list;
/**
 * -1 means no section is expanded.
 */
private int currentItem = -1;
    private String name;
    public XiaoJieAdapter(Activity activity, List<RealtimeClassroomFragment1Bean.SectionsBean> list, String name){
        super(activity);
        this.list = list;
        this.name=name;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return list!=null&&list.size()>0 ?list.size():0;
    }
    @Override
       public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(activity).inflate(R.layout.xiaojie_item,parent,false);
          ViewHolder holder=new ViewHolder();
            holder.showArea = convertView.findViewById(R.id.xiaojie);
            holder.img = convertView.findViewById(R.id.expand);
            holder.mTextView1 = convertView.findViewById(R.id.jie);
            holder.zhangjie = convertView.findViewById(R.id.zhangjie_llist);
            convertView.setTag(holder);
        }
        ViewHolder holder=(ViewHolder)convertView.getTag();
        holder.mTextView1.setText(list.get(position).getTitle());
        // Rebuilt on every bind so a recycled row's nested list shows this section's files and not
        // those of its previous section.
        adapter = new XiaoJieDetileAdapter(activity,list.get(position).getFiles());
        holder.zhangjie.setAdapter(adapter);
        // The tag lets the header click handler learn which section was tapped.
        holder.showArea.setTag(position);
        if (currentItem == position){
            holder.zhangjie.setVisibility(View.VISIBLE);
            holder.img.setBackgroundResource(R.drawable.textclose);
        }else{
            holder.zhangjie.setVisibility(View.GONE);
            holder.img.setBackgroundResource(R.drawable.textopen);
        }
        holder.showArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the section position from the tag set during bind; tapping the open
                // section closes it, and tapping any other moves the open slot, e.g. with 1 open,
                // tapping 3 gives currentItem 3.
                int tag = (int) v.getTag();
                if (tag==currentItem) {
                    currentItem = -1;
                }else {
                    currentItem = tag;
                }
                notifyDataSetChanged();
            }
        });
        // Captured per bind so the file click handler indexes into this section's files.
        final List<RealtimeClassroomFragment1Bean.SectionsBean.FilesBean> files = list.get(position).getFiles();
        final String title = list.get(position).getTitle();
        ((XiaoJieDetileAdapter) holder.zhangjie.getAdapter()).setOnItemClickListener(new XiaoJieDetileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                RealtimeClassroomFragment1Bean.SectionsBean.FilesBean filesBean = files.get(position);
                Bundle bundle=new Bundle();
                bundle.putString("title",title);
                bundle.putSerializable("filesBean",filesBean);
                bundle.putString("name",name);
                Intent intent=new Intent(activity, MessageActivity.class);
                // Everything goes in one Bundle stored under "filesBean", so the receiving
                // activity must read that Bundle before its entries.
                intent.putExtra("filesBean",bundle);
                activity.startActivity(intent);
            }
        });


        return convertView;
    }
        private static class ViewHolder{
        private LinearLayout showArea;
        private ImageView img;
        private TextView mTextView1;
        private ListView zhangjie;
    }
}
