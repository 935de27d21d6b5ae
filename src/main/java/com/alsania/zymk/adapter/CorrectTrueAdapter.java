/*
 * Shows the standard answer and a scoring slider for a question, built from its answers and one
 * entry of the caller's per-question score lists. The seek bar runs from zero to score, and its
 * start value and label come from progressIndex at the row's position. Releasing the slider writes
 * the new value back into progressIndex, where the caller sees it. The context-only constructor
 * leaves every list unset and yields an empty list.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.StudentListBeen;

import java.util.ArrayList;
import java.util.List;

//小题的正确答案和获得分数
public class CorrectTrueAdapter extends RecyclerView.Adapter {

	private Context mContext;
	private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.AnswersBean> answers;
	/**
	 * Awarded points per row, shared with the creating adapter. Entries are read on bind and
	 * overwritten when the user releases the slider.
	 */
	private ArrayList<Integer> progressIndex;
	private int score;
	/**
	 * Points already awarded for the question. This is only used as an initial seek bar progress,
	 * which the progressIndex value then replaces.
	 */
	private int getScore;

	public CorrectTrueAdapter(Context mContext, List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.AnswersBean> answers, ArrayList<Integer> progressIndex, int score, int getScore) {
		this.mContext = mContext;
		this.answers = answers;
		this.progressIndex = progressIndex;
		this.score = score;
		this.getScore = getScore;

	}

	public CorrectTrueAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.correct_ture, parent, false);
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
		myViewHolder.setIsRecyclable(false);
		myViewHolder.itemView.setTag(position);

		final SeekBar mSeekBar = myViewHolder.mSeekBar;
		final TextView mEndnumber = myViewHolder.mEndnumber;
		WebView mAnswer = myViewHolder.mAnswer;

		mAnswer.getSettings().setSupportZoom(true);
		mAnswer.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		mAnswer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mAnswer.getSettings().setLoadWithOverviewMode(true);
		// The standard answer string is rendered as HTML with no base URL.
		mAnswer.loadDataWithBaseURL(null, answers.get(position).getStandard(), "text/html", "utf-8", null);

		// The max is set before any progress, since SeekBar clamps progress to its current max.
		// With score 10, a stored 7 shows at 7 of 10, while 12 would be clamped to 10.
		mSeekBar.setMax(score);
		mSeekBar.setProgress(getScore);
		// The label shows the stored value for this row, matching the slider position set next.
		mEndnumber.setText("" + String.valueOf(progressIndex.get(position)));
		mSeekBar.setProgress(progressIndex.get(position));
		//设置seekbar
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Only the release writes back, so intermediate drag values are never stored. The
				// stored entry and the label change together.
				progressIndex.set(position, seekBar.getProgress());
				mEndnumber.setText("" + seekBar.getProgress());
				Log.e("ddddddd", "" + progressIndex.get(position));
			}
		});


	}

	@Override
	public int getItemCount() {
		// the no-answers constructor leaves answers unset: show nothing
		if (answers == null) {
			return 0;
		}
		// At most one row is shown, however many answers there are: three answers give a count of
		// 1 and an empty list gives 0. So position is always 0 when binding, and
		// progressIndex.get(0) holds the slider value.
		return answers.size() > 1 ? 1 : answers.size();
	}


	class MyViewHolder extends RecyclerView.ViewHolder {

		public SeekBar mSeekBar;
		public TextView mEndnumber;
		public TextView mStartnumber;
		public TextView mNumber;
		public WebView mAnswer;


		public MyViewHolder(View itemView) {
			super(itemView);
			mStartnumber = itemView.findViewById(R.id.mStartnumber);
			mEndnumber = itemView.findViewById(R.id.mEndnumber);
			mNumber = itemView.findViewById(R.id.mNumber);
			mAnswer = itemView.findViewById(R.id.mAnswer);
			mSeekBar = itemView.findViewById(R.id.mSeekBar);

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
