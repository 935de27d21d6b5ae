/*
 * Shows a popup's RecyclerView whose rows are the sections of a PraxisPopuBean followed by its
 * exercise sets. Each section row hosts a nested ListView, fed by an ItemPraxisPopuSectionAdapter
 * with that section's exercise sets and sharing the same popup. setBean replaces both lists at
 * once and redraws every row. Tapping an exercise-set title opens PraxisdetailsActivity with that
 * set's id, dismisses the popup and finishes the host activity.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.been.PraxisPopuBean;

import java.util.List;

public class PraxisPopuSectionAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private List<PraxisPopuBean.SectionsBean> list;
    private List<PraxisPopuBean.ExerciseSetsBeanX> listex;

    /**
     * The activity is used both to inflate rows and to launch and finish screens; the popup is
     * handed to every nested adapter and dismissed before navigating.
     */
    public PraxisPopuSectionAdapter(Activity mContext, PopupWindow mPopupWindow) {
        this.mContext = mContext;
        this.mPopupWindow = mPopupWindow;
    }

    /**
     * Either list may be null or empty, and getItemCount copes with each case; for example, 3
     * sections and 2 sets give 5 rows.
     */
    public void setBean(List<PraxisPopuBean.SectionsBean> list, List<PraxisPopuBean.ExerciseSetsBeanX> listex) {
        this.list = list;
        this.listex = listex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.praxis_popu_section, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        vh.itemView.setTag(position);
        final TextView mSection = vh.mSection;
        ListView mlistview = vh.mlistview;
        // View holders are recycled, so the old listener must be cleared first; otherwise a row
        // that once showed an exercise set would still open that set after being rebound as a
        // section.
        mSection.setOnClickListener(null);
        // Only positions inside the section range get a nested list; other rows clear the adapter
        // so a recycled holder stops showing an earlier section's items.
        if (list != null && position < list.size()) {
            ItemPraxisPopuSectionAdapter itemPraxisPopuSectionAdapter = new ItemPraxisPopuSectionAdapter(mContext, mPopupWindow);
            itemPraxisPopuSectionAdapter.setBean(list.get(position).getExerciseSets());
            mlistview.setAdapter(itemPraxisPopuSectionAdapter);
        } else {
            mlistview.setAdapter(null);
        }
        // When both lists have entries, positions below list.size() are sections and the rest
        // index listex after subtracting list.size(); with 3 sections, position 4 shows
        // listex.get(1).
        if (list != null && list.size() > 0 && (listex != null && listex.size() > 0)) {
            if (position < list.size()) {
                mSection.setText(list.get(position).getTitle());
            } else {
                mSection.setText("习题：" + listex.get(position - list.size()).getTitle());
                mSection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PraxisdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The id is sent as a string under "exerciseSetId", built by concatenating
                        // it onto an empty string.
                        bundle.putString("exerciseSetId", "" + listex.get(position - list.size()).getExerciseSetId());
                        intent.putExtras(bundle);
                        // The popup is dismissed before the new screen starts; finish() then
                        // removes the current activity, so going back skips it.
                        mPopupWindow.dismiss();
                        mContext.startActivity(intent);
                        mContext.finish();
                    }
                });
            }

        } else if ((list != null && list.size() > 0 && listex == null) || (listex.size() <= 0)) {
            // Only sections exist here, so the position is the section index itself.
            mSection.setText(list.get(position).getTitle());

        } else if ((list == null || list.size() <= 0) && (listex != null && listex.size() > 0)) {
            // With no sections, the position indexes listex directly and no offset is subtracted.
            mSection.setText("习题：" + listex.get(position).getTitle());
            mSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception raised while building or starting the launch is caught and
                    // dropped, so the tap then has no effect.
                    try {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PraxisdetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("exerciseSetId", "" + listex.get(position).getExerciseSetId());
                        intent.putExtras(bundle);
                        mPopupWindow.dismiss();
                        mContext.startActivity(intent);
                        mContext.finish();
                    } catch (Exception e) {

                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // 章节在前，习题集排在章节之后
        if (list != null && list.size() > 0 && (listex == null || listex.size() <= 0)) {
            return list.size();
        } else if ((list == null || list.size() <= 0) && (listex != null && listex.size() > 0)) {
            return listex.size();
        } else if (list != null && (list.size() > 0 || (listex != null && listex.size() > 0))) {
            if (list != null && list.size() > 0 && (listex != null && listex.size() > 0)) {
                return listex.size() + list.size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }

    }


    /**
     * Caches the title view and the nested list so each bind skips the findViewById lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mSection;
        public ListView mlistview;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSection = itemView.findViewById(R.id.mSection);
            mlistview = itemView.findViewById(R.id.id_listview);
        }
    }

    OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }
}
