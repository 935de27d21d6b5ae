/*
 * Shows exactly two attendance rows: sign-in anomalies first, then sign-out anomalies. Each row
 * has a count and a nested ListView backed by a KaoQinAdapter over the matching record list.
 * setbean must be given two non-null lists before the rows are drawn, because getView reads their
 * sizes. setbean does not trigger a redraw itself.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment5Bean;

import java.util.List;

/**
 * 实时课堂fragment的第五个adapter
 */
public class RealtimeClassroomFragment5Adapter extends BaseAdapter {
    private KaoQinAdapter adapter;
    /**
     * Only this array's length is used, fixing the row count at two; getView writes the same
     * labels as literals.
     */
    private String[] kaoqin = {"签到异常", "签退异常"};
    private List<RealtimeClassroomFragment5Bean.RecordBean> listErrorIn;
    private List<RealtimeClassroomFragment5Bean.RecordBean> listErrorOut;

    public RealtimeClassroomFragment5Adapter(Activity activity) {
        super(activity);
    }


    public void setbean(List<RealtimeClassroomFragment5Bean.RecordBean> listErrorIn, List<RealtimeClassroomFragment5Bean.RecordBean> listErrorOut) {
        this.listErrorIn = listErrorIn;
        this.listErrorOut = listErrorOut;
    }

    @Override
    public int getCount() {
        // The count comes from the label array, not from the record lists, so both rows always
        // appear, even when empty.
        return kaoqin.length;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(activity).inflate(R.layout.item_realtime5, null);
        TextView mTextView1 = ViewHolder.getViewID(view, R.id.kao);
        TextView mTextView2 = ViewHolder.getViewID(view, R.id.times);
        ListView mListView = ViewHolder.getViewID(view, R.id.mlistview);
        if (i == 0) {
            mTextView1.setText("签到异常");
            // Row 0 binds the sign-in records; with 3 records, its count text reads "3".
            adapter = new KaoQinAdapter(activity, listErrorIn);
            mTextView2.setText("" + listErrorIn.size());
            Log.e("mTextView2", "" + listErrorIn.size());
        } else if (i == 1) {
            mTextView1.setText("签退异常");
            adapter = new KaoQinAdapter(activity, listErrorOut);
            mTextView2.setText("" + listErrorOut.size());
        }
        // The adapter field is reassigned on every bind, so it holds only the adapter of the row
        // bound last.
        mListView.setAdapter(adapter);
        return view;
    }
}
