/*
 * Backs a list of five student rows with fixed name and number arrays. Each row is built from
 * stu_listitem and filled through the ViewHolder.getViewID helper of the package's BaseAdapter.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;

public class StuGroupAdapter extends BaseAdapter {
    private String[] name = {"老大", "老二", "老三", "老四", "老五"};
    private String[] number = {"2016901033", "2016901033", "2016901033", "2016901033", "2016901033"};

    public StuGroupAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getCount() {
        // The count comes from name, so number must be at least as long.
        return name.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.stu_listitem, null);
        TextView mName = BaseAdapter.ViewHolder.getViewID(view, R.id.mName);
        TextView mNumber = BaseAdapter.ViewHolder.getViewID(view, R.id.mNumber);
        mName.setText(name[position]);
        mNumber.setText(number[position]);
        return view;
    }
}
