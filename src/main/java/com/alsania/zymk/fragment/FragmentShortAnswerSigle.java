/*
 * Shows one choice question: its title, its options through ShortAnswerSigleAdapter, and, once the
 * state is "ended", a summary written as option letters. The constructor puts the question, state
 * and type into the arguments, and onCreate reads them back. onCreateView inflates the layout,
 * binds the views with ButterKnife and fills them in initViews, and onDestroyView releases that
 * binding. A "vote" type shows only the letters of answered options. Other types show letters of
 * selected options under the correct-answer label, letters of answered options under the
 * your-choice label, and the explanation when it is not empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.ShortAnswerSigleAdapter;
import com.alsania.zymk.been.RTActivitySetModelBean;

public class FragmentShortAnswerSigle extends Fragment {

    @BindView(R.id.select_done_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_done_mRadioTitle)
    TextView selectDoneMRadioTitle;
    @BindView(R.id.select_done_Analysis_text1)
    TextView Analysis_text1;
    @BindView(R.id.select_done_Analysis_text2)
    TextView Analysis_text2;
    @BindView(R.id.select_done_Analysis_text3)
    TextView Analysis_text3;
    @BindView(R.id.select_done_Analysis_layout)
    LinearLayout Analysis_layout;
    @BindView(R.id.select_done_Analysis_layout1)
    LinearLayout selectDoneAnalysisLayout1;
    @BindView(R.id.select_done_Analysis_text5)
    TextView selectDoneAnalysisText5;
    Unbinder unbinder;
    private ShortAnswerSigleAdapter adapter;
    private RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean list;
    private String state;
    private String type;
    /**
     * Maps an option index to its letter, so index 0 gives "A" and index 3 gives "D"; an index
     * above 9 throws ArrayIndexOutOfBoundsException.
     */
    private String[] ABCD={"A","B","C","D","E","F","G","H","I","J"};

    /**
     * list单选推题
     * @param list
     * @param state 活动状态
     * @param type 是否投票类型
     */
    public FragmentShortAnswerSigle(RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean list,String state,String type) {
        this.list = list;
        this.state=state;
        this.type = type;
        // The question goes in with putSerializable, so its bean type must be Serializable;
        // onCreate reads all three values back from these same keys.
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("state", state);
        args.putString("type", type);
        setArguments(args);
    }

    public FragmentShortAnswerSigle() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        list = (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean) getArguments().getSerializable("list");
        // getArguments() is null when the empty constructor is used without setArguments, so such
        // callers must supply the "list", "state" and "type" keys first.
        state = getArguments().getString("state");
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.singlechoice, null);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        selectDoneMRadioTitle.setText(list.getTitle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShortAnswerSigleAdapter(getActivity(),state,type);
        mRecyclerView.setAdapter(adapter);
        // The same options list feeds both the adapter rows and the letter summaries below.
        adapter.setList(list.getOptions());
        //判断是什么类型显示哪一个布局
        if("vote".equals(type)){
            if("ended".equals(state)){
                selectDoneAnalysisLayout1.setVisibility(View.VISIBLE);
                // Letters are appended in option order: if the options at index 0 and 2 are
                // answered, the text reads "你的选择：AC"; with none answered it ends right after the
                // label.
                String xuanzhedaan="";
                for(RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options item:list.getOptions()){
                    if(item.isAnswer()){
                        xuanzhedaan=xuanzhedaan+ABCD[item.getIndex()];
                    }
                }
                selectDoneAnalysisText5.setText("你的选择："+xuanzhedaan);
            }else{
                selectDoneAnalysisLayout1.setVisibility(View.GONE);
            }
        }else{
            if("ended".equals(state)){
                Analysis_layout.setVisibility(View.VISIBLE);
                String zhengquedaan="";
                String xuanzhedaan="";
                for(RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options item:list.getOptions()){
                    if (item.isSelected()){
                        zhengquedaan=zhengquedaan+ABCD[item.getIndex()];
                    }
                    if (item.isAnswer()){
                        xuanzhedaan=xuanzhedaan+ABCD[item.getIndex()];
                    }
                }
                Analysis_text1.setText("正确答案："+zhengquedaan);
                Analysis_text2.setText("你的选择："+xuanzhedaan);
                // An empty explanation hides the third line; getExplain() must not be null, since
                // equals is called on it.
                if(list.getExplain().equals("")){
                    Analysis_text3.setVisibility(View.GONE);
                }else{
                    Analysis_text3.setVisibility(View.VISIBLE);
                    Analysis_text3.setText("答案解析："+list.getExplain());
                }
            }else{
                Analysis_layout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so initViews must not run again until onCreateView
        // binds a new view.
        unbinder.unbind();
    }
}
