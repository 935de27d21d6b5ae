/*
 * Shows one question: its HTML title in a WebView, a list of answer rows from
 * FragmentCompletionAdapter and, when the state is graded, an explanation WebView. The question
 * and state travel in the fragment arguments, which the two-argument constructor sets and onCreate
 * reads back, so onCreate needs those arguments to be present. initViews then renders the title,
 * builds the list of standard answers when graded, and hands the answers and that list to the
 * adapter.
 */
package com.alsania.zymk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.FragmentCompletionAdapter;
import com.alsania.zymk.been.PraxisdetailsBeen;

import java.util.ArrayList;
import java.util.List;

public class FragmentCompletion extends Fragment {
    private FragmentCompletionAdapter adapter;
    private WebView mJudgeTitle;
    private WebView Analysis_text;
    private RecyclerView mRecyclerView;
    private EditText mCompletion;
    /**
     * Marking state; the value graded turns on the explanation and the standard answers.
     */
    private String state;
    private PraxisdetailsBeen.QuestionsBean questionsBean;

    public FragmentCompletion() {
    }

    /**
     * The question and state are supplied here and are read in initViews; the arguments keep them
     * for a re-created fragment.
     */
    public FragmentCompletion(PraxisdetailsBeen.QuestionsBean questionsBean, String state) {
        // The fields are also set directly here, though onCreate overwrites them from the
        // arguments.
        this.questionsBean = questionsBean;
        this.state = state;
        Bundle args = new Bundle();
        args.putSerializable("questionsBean", questionsBean);
        args.putString("state", state);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        questionsBean = (PraxisdetailsBeen.QuestionsBean) getArguments().getSerializable("questionsBean");
        state = getArguments().getString("state");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.completion_done, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mJudgeTitle = view.findViewById(R.id.mcompletion_done_Title);
        Analysis_text = view.findViewById(R.id.completion_done_Analysis_text);
        // The title WebView supports zoom and uses smaller text and a single-column layout in
        // overview mode, and it renders the question's title as HTML with no base URL.
        mJudgeTitle.getSettings().setSupportZoom(true);
        mJudgeTitle.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        mJudgeTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mJudgeTitle.getSettings().setLoadWithOverviewMode(true);
        mJudgeTitle.loadDataWithBaseURL(null, questionsBean.getTitle(), "text/html", "utf-8", null);
        mRecyclerView = view.findViewById(R.id.mcompletion_done_answer_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Standard answers, one per entry of getAnswers and in the same order; left empty unless
        // graded.
        List<String> zhengquedaan = new ArrayList<>();
        if ("graded".equals(state)) {
            Analysis_text.setVisibility(View.VISIBLE);
            for (PraxisdetailsBeen.QuestionsBean.AnswersBean answersbean : questionsBean.getAnswers()) {
                zhengquedaan.add(answersbean.getStandard());
            }
            Analysis_text.getSettings().setSupportZoom(true);
            Analysis_text.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            Analysis_text.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            Analysis_text.getSettings().setLoadWithOverviewMode(true);
            // The explanation is prefixed with a label and rendered as HTML with the same settings
            // as the title.
            Analysis_text.loadDataWithBaseURL(null, "答案解析：" + questionsBean.getExplain(), "text/html", "utf-8", null);
        } else {
            // Ungraded questions hide the explanation and pass an empty standard list.
            Analysis_text.setVisibility(View.GONE);
        }
        // The adapter gets the answer count and the state up front, and the answers with their
        // standards through setList.
        adapter = new FragmentCompletionAdapter(getActivity(), questionsBean.getAnswers().size(),state);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(questionsBean.getAnswers(), zhengquedaan);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
