/*
 * Lists a course ranking in a ListView, one row per entry given to setBean, showing rank, real
 * name, grade and time. The row whose user id equals the id passed to the constructor is drawn in
 * the highlight colour.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RtCourseRankBean;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

/*我的课程排行界面adapter*/
public class PaiMingAdapter extends BaseAdapter {
    /**
     * Null until setBean runs. getCount returns 0 while it is null, so getView never reads it in
     * that state.
     */
    private List<RtCourseRankBean> list;
    private int userId;
    public PaiMingAdapter(Activity activity, int userId) {
        super(activity);
        this.userId=userId;
    }

    @Override
    public int getCount() {
        if(list==null||list.size()<=0){
            return 0;
        }else{
            return list.size();
        }
    }
    public void setBean(List<RtCourseRankBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.paiming_item, null);
        TextView mTextView1 = ViewHolder.getViewID(view, R.id.paiming);
        TextView mTextView2 = ViewHolder.getViewID(view, R.id.name);
        TextView mTextView3 = ViewHolder.getViewID(view, R.id.gread);
        TextView mTextView4 = ViewHolder.getViewID(view, R.id.time);

        mTextView2.setText(list.get(position).userInfo.realName);
        // Rank and grade are turned into strings first, because TextView.setText with an int would
        // look up a string resource by that id.
        mTextView1.setText(list.get(position).rank+"");
        mTextView3.setText(list.get(position).grade+"");
        // The time value is narrowed to int before TimeUtil formats it.
        mTextView4.setText(TimeUtil.calculatTime((int) list.get(position).time));

        // There is no else branch, because each row is freshly inflated and rows that don't match
        // keep the layout's default colours.
        if(userId==list.get(position).userInfo.userId){
            mTextView1.setTextColor(Color.parseColor("#1FC8AE"));
            mTextView2.setTextColor(Color.parseColor("#1FC8AE"));
            mTextView3.setTextColor(Color.parseColor("#1FC8AE"));
            mTextView4.setTextColor(Color.parseColor("#1FC8AE"));
        }
        return view;

    }

}
