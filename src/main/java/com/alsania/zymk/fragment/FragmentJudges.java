/*
 * Shows a judgment question with a plain-text title in a TextView and its options listed by a
 * FragmentJudgesAdapter in a RecyclerView. The question bean and state string pass from the
 * two-argument constructor through the fragment arguments to onCreate. initViews, called from
 * onCreateView after onCreate, hands the option list and state to the adapter and fills the
 * analysis block only when the state is "graded".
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.FragmentJudgesAdapter;
import com.alsania.zymk.been.PraxisdetailsBeen;

public class FragmentJudges extends Fragment {
    private PraxisdetailsBeen.QuestionsBean questionsBean;
    private TextView mJudgeTitle;
    private RecyclerView mRecyclerView;
    private LinearLayout Analysis_layout;
    private TextView Analysis_text1;
    private TextView Analysis_text2;
    private TextView Analysis_text3;
    private String state;
    private FragmentJudgesAdapter adapter;
    public FragmentJudges() {
    }

    /**
     * Storing the values in the arguments lets a rebuilt instance recover them in onCreate.
     */
    public FragmentJudges(PraxisdetailsBeen.QuestionsBean questionsBean, String state) {
        this.questionsBean = questionsBean;
        this.state = state;
        Bundle args = new Bundle();
        args.putSerializable("questionsBean", questionsBean);
        args.putString("state", state);
        setArguments(args);
    }

    /**
     * Fails if the arguments were never set, as with a bare no-argument construction.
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
        // No parent is passed, so the root element's layout params are not applied.
        View view = inflater.inflate(R.layout.judge_dones, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mJudgeTitle = view.findViewById(R.id.judge_done_Title);
        Analysis_layout = view.findViewById(R.id.judge_done_layout);
        Analysis_text1 = view.findViewById(R.id.judge_done_text1);
        Analysis_text2 = view.findViewById(R.id.judge_done_text2);
        Analysis_text3 = view.findViewById(R.id.judge_done_text3);
        mJudgeTitle.setText(questionsBean.getTitle());
        mRecyclerView = view.findViewById(R.id.judge_done_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same state string as this fragment and, once attached, the bean's
        // option list.
        adapter = new FragmentJudgesAdapter(getActivity(), state);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(questionsBean.getOptions());
        if ("graded".equals(state)) {
            Analysis_layout.setVisibility(View.VISIBLE);
            String zhengquedaan = "";
            String xuanzhedaan = "";
            // The title of a selected option overwrites rather than appends, so if two options are
            // flagged isIsSelected, only the later one in list order appears. isIsAnswer titles
            // are concatenated. With no flags set, only the labels are shown.
            for(PraxisdetailsBeen.QuestionsBean.OptionsBean bean : questionsBean.getOptions()){
                if (bean.isIsSelected()){
                    zhengquedaan = bean.getTitle();
                }
                if (bean.isIsAnswer()){
                    xuanzhedaan = xuanzhedaan + bean.getTitle();
                }
            }
            Analysis_text1.setText("正确答案："+zhengquedaan);
            Analysis_text2.setText("你的选择："+xuanzhedaan);
            // Set as a plain String, so any markup in the explanation is displayed literally.
            Analysis_text3.setText("答案解析："+questionsBean.getExplain());
        } else {
            // Any state other than "graded", null included, hides the analysis.
            Analysis_layout.setVisibility(View.GONE);
        }
    }



    /**
     * Only calls the superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
