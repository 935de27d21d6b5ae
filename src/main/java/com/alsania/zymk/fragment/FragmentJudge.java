/*
 * Shows one true-or-false question and, depending on a state string, either lets the user pick an
 * answer or shows the result. onCreate reads the question bean and the state back from the
 * fragment arguments, onCreateView inflates the layout, and initViews renders the HTML title and
 * the two option rows. initViews also decides from the state whether the rows accept taps and
 * whether the analysis block is shown. A tap on either row writes the choice into the isIsAnswer
 * flags of the first two options and swaps the two icons, so the bean itself carries the user's
 * choice.
 */
package com.alsania.zymk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisdetailsBeen;

public class FragmentJudge extends Fragment {

    /**
     * Filled from the arguments in onCreate, read by initViews, and changed by the row click
     * listeners.
     */
    private PraxisdetailsBeen.QuestionsBean questionsBean;
    private WebView mJudgeTitle;
    private TextView answer1;
    private TextView answer2;
    private ImageView mJudge_true;
    private ImageView mJudge_err;
    private LinearLayout layouttrue;
    private LinearLayout layoutfalse;
    private LinearLayout Analysis_layout;
    private TextView Analysis_text1;
    private TextView Analysis_text2;
    private WebView Analysis_text3;
    /**
     * Only "graded" and "commited" are tested; any other value, null included, leaves the rows
     * enabled and the analysis hidden.
     */
    private String state;
    public FragmentJudge() {
    }

    /**
     * Puts both values in the arguments as well as the fields, so an instance that is rebuilt
     * through the no-argument constructor gets the same question and state back in onCreate.
     */
    public FragmentJudge(PraxisdetailsBeen.QuestionsBean questionsBean, String state) {
        this.questionsBean = questionsBean;
        this.state = state;
        Bundle args = new Bundle();
        args.putSerializable("questionsBean", questionsBean);
        args.putString("state", state);
        setArguments(args);
    }

    /**
     * getArguments() returns null for an instance made with the no-argument constructor that never
     * had setArguments called, so such an instance fails here.
     */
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
        // With a null root, the root element's layout params are not applied; onCreate has already
        // run, so questionsBean is set when initViews reads it.
        View view = inflater.inflate(R.layout.judge_done, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mJudgeTitle = view.findViewById(R.id.mjudge_done_Title);
        answer1 = view.findViewById(R.id.mjudge_done_Title_answer1);
        answer2 = view.findViewById(R.id.mjudge_done_Title_answer2);
        mJudge_true = view.findViewById(R.id.mJudgeTrue);
        mJudge_err = view.findViewById(R.id.mJudgeErr);
        Analysis_layout = view.findViewById(R.id.judge_done_Analysis_layout);
        layouttrue = view.findViewById(R.id.mjudge_done_Title_layouttrue);
        layoutfalse = view.findViewById(R.id.mjudge_done_Title_layoutfalse);
        Analysis_text1 = view.findViewById(R.id.judge_done_Analysis_text1);
        Analysis_text2 = view.findViewById(R.id.judge_done_Analysis_text2);
        Analysis_text3 = view.findViewById(R.id.judge_done_Analysis_text3);

        mJudgeTitle.getSettings().setSupportZoom(true);
        mJudgeTitle.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        mJudgeTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mJudgeTitle.getSettings().setLoadWithOverviewMode(true);
        // The title is rendered as HTML in UTF-8, shrunk and fitted to one column by the settings
        // above.
        mJudgeTitle.loadDataWithBaseURL(null, questionsBean.getTitle(), "text/html", "utf-8", null);
        Log.e("getTitle",""+questionsBean.getOptions().size());
        // Needs at least one option, because an empty list throws here; the second label is filled
        // only when a second option exists.
        answer1.setText(questionsBean.getOptions().get(0).getTitle());
        if (questionsBean.getOptions().size() > 1){
            answer2.setText(questionsBean.getOptions().get(1).getTitle());
        }
        // Rows stay editable for any state other than the two finished ones. "commited" disables
        // the rows and fills the analysis texts, but leaves the layout's visibility as inflated;
        // only "graded" makes it visible.
        if (!"graded".equals(state)&&!"commited".equals(state)) {
            layouttrue.setEnabled(true);
            layoutfalse.setEnabled(true);
            Analysis_layout.setVisibility(View.GONE);
        }else{
            layouttrue.setEnabled(false);
            layoutfalse.setEnabled(false);
            if ("graded".equals(state)) {
                Analysis_layout.setVisibility(View.VISIBLE);
            }
            String zhengquedaan = "";
            String xuanzhedaan = "";
            // Titles are joined with no separator. Options flagged isIsSelected feed the first
            // text line, and options flagged isIsAnswer feed the second; isIsAnswer is the flag
            // the row taps below write. For example, with titles T and F, where only T has
            // isIsSelected and only F has isIsAnswer, the lines read T and F.
            for (PraxisdetailsBeen.QuestionsBean.OptionsBean bean : questionsBean.getOptions()) {
                if (bean.isIsSelected()) {
                    zhengquedaan = zhengquedaan + bean.getTitle();
                }
                if (bean.isIsAnswer()) {
                    xuanzhedaan = xuanzhedaan + bean.getTitle();
                }
            }
            Analysis_text1.setText("正确答案：" + zhengquedaan);
            Analysis_text2.setText("你的选择：" + xuanzhedaan);
            Analysis_text3.getSettings().setSupportZoom(true);
            Analysis_text3.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            Analysis_text3.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            Analysis_text3.getSettings().setLoadWithOverviewMode(true);
            // The label is prepended to the explanation, and the result is rendered as HTML like
            // the title.
            Analysis_text3.loadDataWithBaseURL(null, "答案解析："+questionsBean.getExplain(), "text/html", "utf-8", null);
        }
        Log.e("AAAA","" + questionsBean.getOptions().get(0).isIsAnswer());
        // Checks the first option before the second, so the first option's icon wins when both
        // flags are set. When neither is set, both icons keep their inflated images, and the size
        // check keeps a one-option list from failing.
        if(questionsBean.getOptions().get(0).isIsAnswer()){
            mJudge_true.setImageResource(R.drawable.true_select);
        } else if (questionsBean.getOptions().size() > 1 && questionsBean.getOptions().get(1).isIsAnswer()){
            mJudge_err.setImageResource(R.drawable.true_select);
        }
        // setOnClickListener makes the rows clickable, but a disabled view does not deliver
        // clicks, so rows disabled above stay inert. Both listeners call get(1) and need at least
        // two options.
        layouttrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags leaves exactly one of the first two options marked, and the
                // icons are swapped to match.
                questionsBean.getOptions().get(0).setIsAnswer(true);
                questionsBean.getOptions().get(1).setIsAnswer(false);
                mJudge_true.setImageResource(R.drawable.true_select);
                mJudge_err.setImageResource(R.drawable.option_check_shape_a);
            }
        });
        layoutfalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questionsBean.getOptions().get(0).setIsAnswer(false);
                questionsBean.getOptions().get(1).setIsAnswer(true);
                mJudge_true.setImageResource(R.drawable.option_check_shape_a);
                mJudge_err.setImageResource(R.drawable.true_select);
            }
        });
    }



    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
