/*
 * Lists one section's exercise sets as "习题：" plus the title, and reuses the recycled row view when
 * one is given.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisPopuBean;

import java.util.List;

/**
 * The exercise sets of one section in the marking popup. Rows take no clicks themselves: the
 * host ListView's item click (MarkPopuSectionAdapter) picks the set.
 */
public class ItemCorrPopuSectionAdapter extends BaseAdapter {
    /**
     * Null until setBean is called; getCount reports zero in the meantime.
     */
    private List<PraxisPopuBean.SectionsBean.ExerciseSetsBean> list;

    public ItemCorrPopuSectionAdapter(Activity activity) {
        super(activity);
    }

    public void setBean(List<PraxisPopuBean.SectionsBean.ExerciseSetsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView; otherwise it inflates against the parent without attaching, so the
        // row gets the parent's layout params.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_newtestlist_jieitem, parent, false);
        TextView title = ViewHolder.getViewID(view, R.id.item_newtestlist_jieitemtxt);
        // Reads list without a null check, which holds because the ListView asks only for
        // positions below getCount.
        title.setText("习题：" + list.get(position).getTitle());
        return view;
    }
}
