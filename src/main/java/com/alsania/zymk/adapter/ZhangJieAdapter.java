/*
 * Lists chapters, each row showing a chapter title and a nested ListView of its sections backed by
 * a XiaoJieAdapter. Tapping the row's header toggles the nested list between visible and gone and
 * swaps the indicator icon. setBean must supply data before rows are shown, because getCount
 * reports zero until then.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;

import java.util.List;

public class ZhangJieAdapter extends BaseAdapter{

	private List<RealtimeClassroomFragment1Bean> list;
	private XiaoJieAdapter adapter;
	private String name;

	public ZhangJieAdapter(Activity activity,String name) {
		super(activity);
		this.name=name;
	}
	/**
	 * Replaces the chapter list and refreshes the view; passing null empties it.
	 */
	public  void setBean(List<RealtimeClassroomFragment1Bean> list){	
		this.list=list;	
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list == null || list.size() <= 0 ? 0 : list.size();
	}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call, so each row starts with the open icon and the
			// layout's default visibility for the nested list.
			View view = LayoutInflater.from(activity).inflate(
							R.layout.zhangjie_item, null);
					TextView mTextView1 = BaseAdapter.ViewHolder.getViewID(
							view, R.id.zhang);
					final ListView mListView = BaseAdapter.ViewHolder.getViewID(
							view, R.id.xiaojie_list);
					mTextView1.setText(list.get(position).getTitle());
					final ImageView mImageView= BaseAdapter.ViewHolder.getViewID(view, R.id.expand);
					LinearLayout mLinearLayout = BaseAdapter.ViewHolder.getViewID(view, R.id.show);
					mImageView.setBackgroundResource(R.drawable.textopen);
					// 设置点击监听
					mLinearLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Visible means expanded: hiding the list shows the textopen icon, and
							// showing it shows textclose.
							if (mListView.getVisibility() == View.VISIBLE) {
								// 隐藏ListView
								mListView.setVisibility(View.GONE);
								// 更改图标
								mImageView.setBackgroundResource(R.drawable.textopen);
							} else {
								// 显示ListView
								mListView.setVisibility(View.VISIBLE);
								// 更改图标
								mImageView.setBackgroundResource(R.drawable.textclose);
							}
						}
					});
					// Each call builds a new section adapter and overwrites this field, so the
					// field refers only to the adapter of the most recently built row.
					adapter = new XiaoJieAdapter(activity, list.get(position).getSections(),name);
					mListView.setAdapter(adapter);
					return view;
				}
}
