/*
 * Shows resource groups as an accordion in which at most one group is open. Each row has a header
 * labelled from the group's rtType and a nested ListView of its files, backed by a fresh
 * KeJianAdapter. currentItem records the open row, and a header click toggles it and redraws the
 * list. A click on a file opens MessageDataActivity with that file, the group's raw rtType and the
 * name given at construction. Rows appear only after setBean supplies data.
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
import com.alsania.zymk.activity.MessageDataActivity;
import com.alsania.zymk.been.TypeFragment2Bean;

import java.util.List;

public class TypeAdapter extends BaseAdapter{
private List<TypeFragment2Bean> list;
/**
 * Position of the expanded group, or -1 when all groups are collapsed.
 */
private int currentItem = -1;
    private String name;
    private KeJianAdapter adapter;
    public TypeAdapter(Activity activity,String name){
        super(activity);
        this.name=name;
    }
    public void setBean(List<TypeFragment2Bean> list){
        this.list= list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows.
        return list!=null&&list.size()>0 ?list.size():0;
    }
    @Override
       public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=LayoutInflater.from(activity).inflate(R.layout.type_item,parent,false);
            ViewHolder holder=new ViewHolder();
            holder.showArea = convertView.findViewById(R.id.show);
            holder.img = convertView.findViewById(R.id.expand);
            holder.mTextView1 = convertView.findViewById(R.id.kejian);
            holder.zhangjie = convertView.findViewById(R.id.hide);
            convertView.setTag(holder);
        }
        ViewHolder holder=(ViewHolder)convertView.getTag();
        // The four known rtType values map to fixed labels; any other value, null included, gets
        // the fallback label, since equals is called on the literal.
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
        // A new inner adapter is built on each bind, so the nested list shows this row's files
        // even when the row view was recycled from another group.
        adapter = new KeJianAdapter(activity,list.get(position).getFiles(),name);
        holder.zhangjie.setAdapter(adapter);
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
                int tag = (int) v.getTag();
                // Tapping the open group closes it; tapping another moves the open slot, e.g. with
                // group 2 open, tapping 5 sets currentItem to 5 and the redraw collapses 2.
                if (tag==currentItem) {
                    currentItem = -1;
                }else {
                    currentItem = tag;
                }
                notifyDataSetChanged();
            }
        });
        // Captured per bind so the file click handler resolves indexes against this group's files.
        final List<TypeFragment2Bean.FilesBean> files = list.get(position).getFiles();
        final String title = list.get(position).getRtType();
        ((KeJianAdapter) holder.zhangjie.getAdapter()).setOnItemClickListener(new KeJianAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                TypeFragment2Bean.FilesBean dataBean = files.get(position);
                Bundle bundle=new Bundle();
                bundle.putString("title",title);
                bundle.putSerializable("dataBean",dataBean);
                bundle.putString("name",name);
                Intent intent=new Intent(activity, MessageDataActivity.class);
                // All extras travel as one Bundle under the key "dataBean", so the receiver must
                // unwrap that Bundle before reading its entries.
                intent.putExtra("dataBean",bundle);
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
