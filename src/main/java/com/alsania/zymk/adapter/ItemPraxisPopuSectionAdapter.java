/*
 * Each row's click builds the intent from the set at its position, then dismisses the popup and
 * finishes the host, so back does not return to the replaced details.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.been.PraxisPopuBean;

import java.util.List;

/**
 * The exercise sets of one section in the catalog popup. A tap opens that set's details in place of
 * the current ones: the popup is dismissed and the host activity finishes.
 */
public class ItemPraxisPopuSectionAdapter extends BaseAdapter {
    /**
     * The popup that holds this list; it is dismissed before the new screen starts.
     */
    private PopupWindow mPopupWindow;
    private List<PraxisPopuBean.SectionsBean.ExerciseSetsBean> list;

    public ItemPraxisPopuSectionAdapter(Activity activity, PopupWindow mPopupWindow) {
        super(activity);
        this.mPopupWindow = mPopupWindow;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row and a new click listener are made on every call, and convertView is not used.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_newtestlist_jieitem, null);
        TextView title = ViewHolder.getViewID(view, R.id.item_newtestlist_jieitemtxt);
        title.setText("习题：" + list.get(position).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PraxisdetailsActivity.class);
                Bundle bundle = new Bundle();
                // The set's id is converted to a string and passed under "exerciseSetId".
                bundle.putString("exerciseSetId", "" + list.get(position).getExerciseSetId());
                intent.putExtras(bundle);
                // The popup is closed while its window is still showing, and startActivity is
                // called before the host activity finishes.
                mPopupWindow.dismiss();
                activity.startActivity(intent);
                activity.finish();
            }
        });
        return view;
    }
}
