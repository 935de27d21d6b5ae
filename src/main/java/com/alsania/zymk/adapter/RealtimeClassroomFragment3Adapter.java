/*
 * Lists classroom notices, one row per RealtimeClassroomFragment3Bean, showing its content and its
 * time formatted through TimeUtil. setBean swaps in a new list and redraws it.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment3Bean;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

/**
 * 实时课程fragment的第三个adapter
 */
public class RealtimeClassroomFragment3Adapter extends BaseAdapter {
    private List<RealtimeClassroomFragment3Bean> list;
    private Activity activity;

    public RealtimeClassroomFragment3Adapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setBean(List<RealtimeClassroomFragment3Bean> bean) {
        this.list = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView never reads a missing list.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // Every row is inflated anew rather than reusing convertView.
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_notice, null);
        TextView time = ViewHolder.getViewID(convertView, R.id.time);
        TextView content = ViewHolder.getViewID(convertView, R.id.content);

        content.setText(list.get(position).getContent());
        // The raw time value is turned into display text by TimeUtil.getDateToString.
        time.setText(TimeUtil.getDateToString(list.get(position).getTime()));
        return convertView;
    }
}
