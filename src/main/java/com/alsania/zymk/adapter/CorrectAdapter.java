/*
 * Binds one card per exercise question for correcting a student's work. Each card renders the
 * question title and the first answer's input as HTML in two WebViews and shows the total score as
 * text. It also holds two nested lists: a CorrectTrueAdapter with the standard answer and a
 * scoring slider, and a CorrrctFileAdapter with the student's files. Each question's entry in
 * allList goes to its scoring adapter by position, so slider changes land in the caller's lists.
 * Tapping a file checks the UpFilePath records loaded once at construction. A stored local copy is
 * opened; otherwise a CorrectDownDialog is shown.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.been.StudentListBeen;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;
import com.alsania.zymk.util.CorrectDownDialog;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.YoursAnswersDialog;
import com.alsania.zymk.util.YoursAnswersDialog1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CorrectAdapter extends RecyclerView.Adapter {

	private Context mContext;
	private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean> questions;
	/**
	 * Shared by every row's file click handler. Each click resets it to true, and it is cleared
	 * when a stored record matches the tapped file; it then decides whether the no-record dialog
	 * is shown.
	 */
	private boolean add = true;
	/**
	 * One inner list per question, indexed like questions. Each inner list is passed whole to that
	 * question's CorrectTrueAdapter, which writes slider values into it.
	 */
	private ArrayList<ArrayList<Integer>> allList;
	private UpFilePathDao upFilePathDao;
	private List<UpFilePath> upFilePaths;


	public CorrectAdapter(Context mContext, List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean> questions, ArrayList<ArrayList<Integer>> allList) {
		//初始化
		upFilePathDao = MyApplication.getInstances().getDaoSession().getUpFilePathDao();
		// Records are read once here. Later lookups scan this snapshot, and the same list object
		// is handed to each CorrectDownDialog.
		upFilePaths = upFilePathDao.loadAll();
		this.mContext = mContext;
		this.questions = questions;
		this.allList = allList;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.correct_recy, parent, false);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					// The position comes from the tag set in onBindViewHolder, so the listener
					// reports the row that was bound to this view.
					mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
				}
			}
		});

		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


		MyViewHolder myViewHolder = (MyViewHolder) holder;
		// Holders are kept out of the recycle pool. Each row's nested adapters, WebView content
		// and click listeners capture this position, so they stay with the row they were built
		// for.
		myViewHolder.setIsRecyclable(false);
		myViewHolder.itemView.setTag(position);
		RecyclerView mTopicCorretRv = myViewHolder.mTopicCorretRv;
		final WebView mTopicTitle = myViewHolder.mTopicTitle;
		WebView mStudentAnswer = myViewHolder.mStudentAnswer;
		TextView mAllScore = myViewHolder.mAllScore;
		RecyclerView mCorrectFileRv = myViewHolder.mCorrectFileRv;
		final TextView mTextView_annex = myViewHolder.mTextView_annex;
		mTextView_annex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The question is looked up by the captured position on each tap, so the dialog
				// gets that question's files as the list holds them at click time.
				List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.QuestionFilesBean> files = questions.get(position).getQuestionFiles();
				Log.e("fujian", files.toString());
				YoursAnswersDialog exercisesdialog = new YoursAnswersDialog(mContext, files);
				exercisesdialog.show();
			}
		});
		TextView mannex = myViewHolder.mannex;
		mannex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.ExplainFiles> files = questions.get(position).getExplainFiles();
				Log.e("fujian", files.toString());
				YoursAnswersDialog1 exercisesdialog = new YoursAnswersDialog1(mContext, files);
				exercisesdialog.show();
			}
		});

		// Concatenating with an empty string turns the score into text before it reaches setText.
		mAllScore.setText("" + questions.get(position).getScore());
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setSmoothScrollbarEnabled(true);
		// Auto-measuring lets the nested list wrap its content inside the card, and with nested
		// scrolling off, drags go to the outer list.
		layoutManager.setAutoMeasureEnabled(true);
		mTopicCorretRv.setLayoutManager(layoutManager);
		mTopicCorretRv.setHasFixedSize(true);
		mTopicCorretRv.setNestedScrollingEnabled(false);
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
		layoutManager1.setSmoothScrollbarEnabled(true);
		layoutManager1.setAutoMeasureEnabled(true);
		mCorrectFileRv.setLayoutManager(layoutManager1);
		mCorrectFileRv.setHasFixedSize(true);
		mCorrectFileRv.setNestedScrollingEnabled(false);
		//学生答案为空 不显示适配器


		if (questions.get(position).getAnswers() != null) {

			mStudentAnswer.getSettings().setSupportZoom(true);
			mStudentAnswer.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			mStudentAnswer.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			mStudentAnswer.getSettings().setLoadWithOverviewMode(true);
			// Only the first answer's input is rendered here; the full answers list goes to the
			// scoring adapter below.
			mStudentAnswer.loadDataWithBaseURL(null, questions.get(position).getAnswers().get(0).getInput(), "text/html", "utf-8", null);

			List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.AnswersBean> answers = questions.get(position).getAnswers();

			// With an empty allList, no scoring adapter is attached in this branch and
			// allList.get(position) is never called. Otherwise allList must hold an entry for
			// every position.
			if (allList.size() > 0) {
				CorrectTrueAdapter correctTrueAdapter = new CorrectTrueAdapter(mContext, answers, allList.get(position), questions.get(position).getScore(), questions.get(position).getGetScore());
				mTopicCorretRv.setAdapter(correctTrueAdapter);
			}


		} else {
			// The context-only constructor leaves answers null, so this adapter reports zero rows.
			CorrectTrueAdapter correctTrueAdapter = new CorrectTrueAdapter(mContext);
			mTopicCorretRv.setAdapter(correctTrueAdapter);
		}


		//适配器
		final List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.FilesBean> files = questions.get(position).getFiles();
		// The same list is captured as files for the click handler, so filePosition from
		// CorrrctFileAdapter indexes the list the adapter was built from.
		final CorrrctFileAdapter corrrctFileAdapter = new CorrrctFileAdapter(mContext, questions.get(position).getFiles());
		mCorrectFileRv.setAdapter(corrrctFileAdapter);
		corrrctFileAdapter.setOnItemClickListener(new CorrrctFileAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int filePosition, View view) {
				Log.e("sssssssqqq", "qqqqqqqq");
				add = true;
				StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.FilesBean file = files.get(filePosition);
				String netPath = file.getPath();
				//查询原名存在不存在
				for (int j = 0; j < upFilePaths.size(); j++) {
					// Records are matched on the server path. The first match wins, and the loop
					// breaks after handling it.
					if (netPath.equals(upFilePaths.get(j).getNETPath())) {
						add = false;
						Log.e("sssssss", upFilePaths.get(j).getSDPath());
						// A matching record is not enough; the local file must still exist. If it
						// doesn't, a CorrectDownDialog is shown with the server path as its last
						// argument.
						if (FileUtils.fileIsExists(upFilePaths.get(j).getSDPath())) {
							File file1 = new File(upFilePaths.get(j).getSDPath());
							Log.e("sssssss0", upFilePaths.get(j).getSDPath());
							// The type is compared case-sensitively, so only an exact "swf" gets
							// the toast instead of being opened.
							if (file.getType().equals("swf")) {
								CustomToast.showToast(mContext, "手机不支持该文件格式");
							} else {
								//打开文件
								FileUtils.openFile(file1, mContext);
							}
						} else {
							Log.e("sssssss1", "ssssssssssss");
							CorrectDownDialog correctDownDialog = new CorrectDownDialog(mContext, file, upFilePathDao, upFilePaths, file.getPath());
							correctDownDialog.show();
						}
						break;

					}
				}
				if (add) {
					Log.e("sssssss2", "ssssssssssss");
					// There is no stored record for this path, so the dialog gets an empty string
					// as its last argument, unlike the missing-file case above.
					CorrectDownDialog correctDownDialog = new CorrectDownDialog(mContext, file, upFilePathDao, upFilePaths, "");
					correctDownDialog.show();
				}
			}
		});

		mTopicTitle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				((WebView) view).requestDisallowInterceptTouchEvent(true);
				// Stops the outer list from taking the gesture so the title WebView can scroll and
				// zoom. Returning false still lets the WebView handle the event itself.
				return false;
			}
		});

		mTopicTitle.getSettings().setSupportZoom(true);
		mTopicTitle.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		mTopicTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mTopicTitle.getSettings().setLoadWithOverviewMode(true);
		mTopicTitle.loadDataWithBaseURL(null, questions.get(position).getTitle(), "text/html", "utf-8", null);


	}

	@Override
	public int getItemCount() {
		// One card per question.
		return questions.size();
	}


	class MyViewHolder extends RecyclerView.ViewHolder {

		public TextView mAllScore;
		public WebView mStudentAnswer;
		public WebView mTopicTitle;
		public RecyclerView mTopicCorretRv;
		public RecyclerView mCorrectFileRv;
		public TextView mTextView_annex;
		public TextView mannex;


		public MyViewHolder(View itemView) {
			super(itemView);
			mAllScore = itemView.findViewById(R.id.mAllScore);
			mStudentAnswer = itemView.findViewById(R.id.mStudentAnswer);
			mTopicTitle = itemView.findViewById(R.id.mTopicTitle);
			mTopicCorretRv = itemView.findViewById(R.id.mTopicCorretRv);
			mCorrectFileRv = itemView.findViewById(R.id.mCorrectFileRv);
			mTextView_annex = itemView.findViewById(R.id.textView_annex);
			mannex = itemView.findViewById(R.id.annex);
		}
	}

	/**
	 * Optional; row taps are ignored while it is null.
	 */
	OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, View view);
	}
}
