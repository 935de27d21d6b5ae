/*
 * Lists a question's student answers as plain text rows, each prefixed with its one-based number.
 * Row taps go to an optional listener, using the position stored in the row's tag.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.StudentListBeen;

import java.util.List;

//习题纠错学生答案适配器
public class CorrectAnswerAdapter extends RecyclerView.Adapter {

	private Context mContext;

	List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.AnswersBean> answers;

	public CorrectAnswerAdapter(Context mContext, List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.AnswersBean> answers) {
		this.mContext = mContext;
		this.answers = answers;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item, parent, false);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					// The tag set during binding supplies the position, so the listener gets the
					// tapped row.
					mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
				}
			}
		});

		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


		MyViewHolder myViewHolder = (MyViewHolder) holder;
		// Holders are not recycled, so each row keeps the views bound for its position.
		myViewHolder.setIsRecyclable(false);
		myViewHolder.itemView.setTag(position);
		TextView mStuAnswer = myViewHolder.mStuAnswer;
		TextView mStuAnsweriD = myViewHolder.mStuAnsweriD;
		mStuAnswer.setText(answers.get(position).getInput());
		// With a numeric index, the addition runs before the string is joined, so index 0 shows as
		// "1: " rather than "01: ".
		mStuAnsweriD.setText(answers.get(position).getIndex() + 1 + ": ");
	}

	@Override
	public int getItemCount() {

		// answers must be non-null, and each answer gets one row.
		return answers.size();
	}


	class MyViewHolder extends RecyclerView.ViewHolder {

		TextView mStuAnswer;
		TextView mStuAnsweriD;

		public MyViewHolder(View itemView) {
			super(itemView);
			mStuAnswer = itemView.findViewById(R.id.mStuAnswer);
			mStuAnsweriD = itemView.findViewById(R.id.mStuAnsweriD);
		}
	}

	OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View view);
	}

}
