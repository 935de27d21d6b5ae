/*
 * Shows attendance records; each row has the record's time, formatted by TimeUtil, and its sign-in
 * type, labelled when the type is "late" or "absent".
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment5Bean;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

/**
 * Abnormal attendance records of one category: when, and what was wrong (late, absent, ...).
 */
public class KaoQinAdapter extends BaseAdapter {
    /**
     * Given once at construction; a null list shows no rows.
     */
    private List<RealtimeClassroomFragment5Bean.RecordBean> list;

    public KaoQinAdapter(Activity activity, List<RealtimeClassroomFragment5Bean.RecordBean> list) {
        super(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_kaoqin, null);
        TextView time = ViewHolder.getViewID(view, R.id.kaoqin_time);
        TextView type = ViewHolder.getViewID(view, R.id.kaoqin_type);
        RealtimeClassroomFragment5Bean.RecordBean record = list.get(position);
        time.setText(TimeUtil.getDateToString(record.getTime()));
        // Comparing from the constant's side means a null type falls to the last branch without
        // throwing; any other type is shown as its raw value.
        if ("late".equals(record.getSignInType())) {
            type.setText("迟到");
        } else if ("absent".equals(record.getSignInType())) {
            type.setText("缺勤");
        } else {
            type.setText(record.getSignInType());
        }
        return view;
    }
}
