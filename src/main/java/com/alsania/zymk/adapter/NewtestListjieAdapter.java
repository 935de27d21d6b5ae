/*
 * Fills a RecyclerView with a course's practice catalog, in which section rows come first and the
 * exercise sets that belong to no section follow them. One adapter position therefore maps either
 * into the sections list or, after subtracting its size, into the sets list. Each section row
 * nests a ListView driven by NewtestListjieitemAdapter for that section's own sets. Each set row
 * shows a state label and opens PraxisdetailsActivity when its title is tapped. setBean supplies
 * both lists, and no rows appear until it has given at least one non-empty list.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.been.PraxisPopuBean;
import com.alsania.zymk.util.TimeUtil;

import java.util.List;

public class NewtestListjieAdapter extends RecyclerView.Adapter {
    /**
     * Sections, shown first; each one carries its own exercise sets for the nested list.
     */
    private List<PraxisPopuBean.SectionsBean> list;
    /**
     * Exercise sets outside any section, shown after all section rows.
     */
    private List<PraxisPopuBean.ExerciseSetsBeanX> listex;
    private Activity mContext;
    /**
     * Passed on to each nested adapter and saved to the "Infor" preferences when a set is opened.
     */
    private String courseId;
    private String serialId;
    OnItemClickListener mOnItemClickListener;

    public NewtestListjieAdapter(Activity context, String courseId, String serialId) {
        mContext = context;
        this.courseId = courseId;
        this.serialId = serialId;

    }

    /**
     * Keeps both lists by reference and redraws every row; either list may be null or empty, and
     * getItemCount chooses its case from which of them hold items.
     */
    public void setBean(List<PraxisPopuBean.SectionsBean> list, List<PraxisPopuBean.ExerciseSetsBeanX> listex) {
        this.list = list;
        this.listex = listex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newtestlist_jie, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        final TextView mSection = viewHolder.mSection;
        ListView mlistview = viewHolder.mlistview;
        // A new nested adapter is built on each bind for a section position. Any other position
        // gets a null adapter, so a recycled holder drops the section sets it showed before.
        if (list != null && position < list.size()) {
            NewtestListjieitemAdapter adapter = new NewtestListjieitemAdapter(mContext, courseId, serialId);
            adapter.setBean(list.get(position).getExerciseSets());
            mlistview.setAdapter(adapter);
        } else {
            mlistview.setAdapter(null);
        }
        // With both lists non-empty, positions below list.size() are sections and the rest are
        // sets. For example, with 2 sections and 3 sets, position 3 shows set 3 - 2 = 1.
        if (list != null && list.size() > 0 && listex != null && listex.size() > 0) {
            if (position < list.size()) {
                viewHolder.titleright.setVisibility(View.GONE);
                // The click listener is cleared because a recycled holder may still carry the one
                // attached when it last showed a set row.
                mSection.setOnClickListener(null);
                mSection.setText(list.get(position).getTitle());
            } else {
                viewHolder.titleright.setVisibility(View.VISIBLE);
                // The label depends on the set's state. An "undo" set shows its deadline date
                // while that is later than the current time, and a fixed expired text after it.
                // "doing" and "commited" sets get fixed texts. All of these are grey, while any
                // other state shows the grade with a score suffix in the highlight colour.
                if (listex.get(position - list.size()).getState().equals("undo")) {
                    long nowTime = System.currentTimeMillis();
                    if (listex.get(position - list.size()).getDeadline() > nowTime) {
                        viewHolder. titleright.setText("截止："+TimeUtil.getDateToStrings(listex.get(position - list.size()).getDeadline()));
                    } else {
                        viewHolder. titleright.setText("已截止");
                    }
                    viewHolder.titleright.setTextColor(Color.parseColor("#999999"));
                } else if (listex.get(position - list.size()).getState().equals("doing")) {
                    viewHolder. titleright.setText("已保存");
                    viewHolder.titleright.setTextColor(Color.parseColor("#999999"));
                } else if (listex.get(position - list.size()).getState().equals("commited")) {
                    viewHolder. titleright.setText("已提交");
                    viewHolder.titleright.setTextColor(Color.parseColor("#999999"));
                } else {
                    viewHolder.titleright.setText(listex.get(position - list.size()).getGetGrade() + "分");
                    viewHolder.titleright.setTextColor(Color.parseColor("#1FC8AE"));
                }
                mSection.setText("习题：" + listex.get(position - list.size()).getTitle());
                //习题进入列表
                mSection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PraxisdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // String concatenation turns the id into the String extra that
                        // PraxisdetailsActivity receives.
                        bundle.putString("exerciseSetId", listex.get(position - list.size()).getExerciseSetId()+"");
                        SharedPreferences sp = mContext.getSharedPreferences("Infor", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("courseId", courseId);
                        edit.putString("serialId", serialId);
                        // commit writes synchronously, so the ids are already stored when the
                        // details screen is started.
                        edit.commit();
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (list != null && list.size() > 0 && listex == null || listex.size() <= 0) {
            // A section row with no exercise sets in the adapter shows only the section title and
            // hides the right-hand label.
            viewHolder.titleright.setVisibility(View.GONE);
            mSection.setText(list.get(position).getTitle());
        } else if (list == null || list.size() <= 0 && listex != null && listex.size() > 0) {
            // In the sets-only case no section rows come before the sets, so the position indexes
            // listex directly.
            viewHolder.titleright.setVisibility(View.VISIBLE);
            if (listex.get(position).getState().equals("undo")) {
                long nowTime = System.currentTimeMillis();
                if (listex.get(position).getDeadline() > nowTime) {
                    viewHolder. titleright.setText("截止："+TimeUtil.getDateToStrings(listex.get(position).getDeadline()));
                } else {
                    viewHolder. titleright.setText("已截止");
                }
                viewHolder.titleright.setTextColor(Color.parseColor("#999999"));
            } else if (listex.get(position).getState().equals("doing")) {
                viewHolder. titleright.setText("已保存");
                viewHolder.titleright.setTextColor(Color.parseColor("#999999"));
            } else if (listex.get(position).getState().equals("commited")) {
                viewHolder. titleright.setText("已提交");
                viewHolder.titleright.setTextColor(Color.parseColor("#999999"));
            } else {
                viewHolder.titleright.setText(listex.get(position).getGetGrade() + "分");
                viewHolder.titleright.setTextColor(Color.parseColor("#1FC8AE"));
            }
            mSection.setText("习题：" + listex.get(position).getTitle());
            mSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PraxisdetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("exerciseSetId", listex.get(position).getExerciseSetId()+"");
                    SharedPreferences sp = mContext.getSharedPreferences("Infor", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("courseId", courseId);
                    edit.putString("serialId", serialId);
                    edit.commit();
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });
        }


    }

    /**
     * Holds one row's title, right-hand state label and nested list, looked up once when the
     * holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mSection;
        public TextView titleright;
        public ListView mlistview;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSection = itemView.findViewById(R.id.item_newtestlist_jie_title);
            titleright = itemView.findViewById(R.id.item_newtestlist_jie_titleright);
            mlistview = itemView.findViewById(R.id.id_listview);
        }
    }


    @Override
    public int getItemCount() {
        // The row count depends on which lists have items. Sections only gives list.size(), and
        // sets only gives listex.size(). Both non-empty gives their sum, so 2 sections and 3 sets
        // make 5 rows. Both null or empty gives 0.
        if (list != null && list.size() > 0 && (listex == null || listex.size() <= 0)) {
            return list.size();
        } else if ((list == null || list.size() <= 0) && listex != null && listex.size() > 0) {
            return listex.size();
        } else if (list != null && (list.size() > 0 || listex == null || listex.size() <= 0)) {
            if (list != null && list.size() > 0 && listex != null && listex.size() > 0) {
                return list.size() + listex.size();
            }
        }
        return 0;
    }
    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for a row click, given the position and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
