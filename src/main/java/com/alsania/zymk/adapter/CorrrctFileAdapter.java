/*
 * Lists the files attached to a question, each with its name and an icon chosen from its type
 * string. Taps go to an optional listener with the tapped position. CorrectAdapter uses that
 * position to index the same list and decide whether to open a local copy or show a download
 * dialog.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.StudentListBeen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//习题纠错获得文件适配器
public class CorrrctFileAdapter extends RecyclerView.Adapter {

	private Context mContext;
	private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.FilesBean> files;

	public CorrrctFileAdapter(Context mContext, List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.FilesBean> files) {
		this.mContext = mContext;
		this.files = files;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.correct_file_item, parent, false);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
				}
			}
		});
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


		MyViewHolder myViewHolder = (MyViewHolder) holder;
		// Unlike the other adapters, holders here can be recycled. The tag is therefore reset on
		// every bind so that a tap reports the position currently shown.
		myViewHolder.itemView.setTag(position);
		TextView mDataName = myViewHolder.mDataName;
		ImageView mDiskImg = myViewHolder.mDiskImg;

		mDataName.setText(files.get(position).getName());

		// Matching is exact and case-sensitive, so "PDF" or "jpeg" fall to the unknown icon. The
		// type must be non-null, because switching on a null String throws NullPointerException.
		switch (files.get(position).getType()) {

			// Paired extensions share one icon: doc and docx, ppt and pptx, xls and xlsx, and
			// likewise png and jpg.
			case "doc":
				mDiskImg.setImageResource(R.drawable.my_doc);
				break;
			case "docx":
				mDiskImg.setImageResource(R.drawable.my_doc);
				break;
			case "png":
				mDiskImg.setImageResource(R.drawable.my_jpg);
				break;
			case "mp4":
				mDiskImg.setImageResource(R.drawable.my_mp4);
				break;
			case "jpg":
				mDiskImg.setImageResource(R.drawable.my_jpg);
				break;
			case "mp3":
				mDiskImg.setImageResource(R.drawable.my_mp3);
				break;
			case "pdf":
				mDiskImg.setImageResource(R.drawable.my_pdf);
				break;
			case "ppt":
				mDiskImg.setImageResource(R.drawable.my_ppt);
				break;
			case "pptx":
				mDiskImg.setImageResource(R.drawable.my_ppt);
				break;
			case "xls":
				mDiskImg.setImageResource(R.drawable.my_xls);
				break;
			case "xlsx":
				mDiskImg.setImageResource(R.drawable.my_xls);
				break;
			case "html":
				mDiskImg.setImageResource(R.drawable.my_html);
				break;
			case "txt":
				mDiskImg.setImageResource(R.drawable.my_txt);
				break;
			case "dir":
				mDiskImg.setImageResource(R.drawable.my_files);
				break;
			case "zip":
				mDiskImg.setImageResource(R.drawable.my_zip);
				break;
			default:
				mDiskImg.setImageResource(R.drawable.my_unknow);
				break;
		}

	}

	/**
	 * Formats epoch milliseconds as year-month-day in the device's default time zone; for example,
	 * 0 gives 1970-01-01 when that zone is UTC. A new formatter is built on every call.
	 */
	public static String getDateToString(long milSecond) {
		Date date = new Date(milSecond);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	@Override
	public int getItemCount() {

		// files must be non-null, and an empty list shows no rows.
		return files.size();
	}


	class MyViewHolder extends RecyclerView.ViewHolder {

		public ImageView mDiskImg;
		public TextView mDataName;

		public MyViewHolder(View itemView) {
			super(itemView);
			mDiskImg = itemView.findViewById(R.id.mDiskImg);
			mDataName = itemView.findViewById(R.id.mDataName);
		}
	}

	/**
	 * Row taps are dropped while no listener is set.
	 */
	OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View view);
	}

}
