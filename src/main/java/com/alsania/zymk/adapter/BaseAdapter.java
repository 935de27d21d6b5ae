package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.View;

/**
 * Base of the list adapters: keeps the activity; a subclass that lists rows declares getCount.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    protected Activity activity;

    public BaseAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public static <T extends View> T getViewID(View view, int id) {
            return view.findViewById(id);
        }
    }
}
