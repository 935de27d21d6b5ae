/*
 * Extends BaseAdapter with a constructor that hands the activity to the parent; getView returns
 * null for every position.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class XuHaoAdapter extends BaseAdapter {

	protected XuHaoAdapter(Activity activity) {
		super(activity);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return null;
	}

}
