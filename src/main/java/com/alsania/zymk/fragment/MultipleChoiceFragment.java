/*
 * Shows one question's title and its options through MultiselectAdapter. When state is "ended", it
 * also shows a summary built from the option letters. Question, state and type travel in the
 * arguments Bundle, so a fragment rebuilt through the no-argument constructor gets the same values
 * back in onCreate. Type "vote" gives one line listing the options with isAnswer set; any other
 * type gives two lines plus an optional explanation.
 */
package com.alsania.zymk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.MultiselectAdapter;
import com.alsania.zymk.been.RTActivitySetModelBean;

public class MultipleChoiceFragment extends Fragment {
    @BindView(R.id.fragment_multiselect_title)
    TextView mRadioTitle;
    @BindView(R.id.fragment_multiselect_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_multiselect_Analysis_text1)
    TextView Analysis_text1;
    @BindView(R.id.fragment_multiselect_Analysis_text2)
    TextView Analysis_text2;
    @BindView(R.id.fragment_multiselect_Analysis_text3)
    TextView Analysis_text3;
    @BindView(R.id.fragment_multiselect_Analysis_layout)
    LinearLayout AnalysisLayout;
    @BindView(R.id.select_done_Analysis_layout1)
    LinearLayout selectDoneAnalysisLayout1;
    @BindView(R.id.select_done_Analysis_text5)
    TextView selectDoneAnalysisText5;
    private RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean list;
    private String state;
    private MultiselectAdapter adapter;
    private String type;
    /**
     * Maps an option index from 0 to 9 onto a letter; an index outside that range throws
     * ArrayIndexOutOfBoundsException in initViews.
     */
    private String[] ABCD={"A","B","C","D","E","F","G","H","I","J"};
    /**
     * list is dereferenced right away for the log call, so a null question throws here.
     * putSerializable compiles only because QuestionsBean is Serializable.
     */
    public MultipleChoiceFragment(RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean list,String state,String type) {
        this.list=list;
        Log.e("jjjj",list.getTitle());
        this.state=state;
        this.type=type;
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("state", state);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; the fields stay null until onCreate reads them
     * from the arguments.
     */
    public MultipleChoiceFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        list = (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean) getArguments().getSerializable("list");
        state = getArguments().getString("state");
        type = getArguments().getString("type");
    }
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.multiplechoice,null);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder= ButterKnife.bind(this,view);

        initViews(view);
        return view;
    }

    private void initViews(View view) {

        mRadioTitle.setText(list.getTitle());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new MultiselectAdapter(getActivity(),state,type);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list.getOptions());
        Log.e("state",state);

        // Putting the constant first means a null type falls through to the quiz branch instead of
        // throwing.
        if ("vote".equals(type)){

            if ("ended".equals(state)){
                selectDoneAnalysisLayout1.setVisibility(View.VISIBLE);
                // Letters are added in the order getOptions returns them. For example, options
                // with index 0 and 2 that have isAnswer set produce "AC". An empty list produces
                // "".
                String xuanzhedaan="";
                for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options optionsBean : list.getOptions()) {
                    if (optionsBean.isAnswer()){
                        xuanzhedaan=xuanzhedaan+ABCD[optionsBean.getIndex()];
                    }
                }

                selectDoneAnalysisText5.setText("你的选择："+xuanzhedaan);
            }else {
                selectDoneAnalysisLayout1.setVisibility(View.GONE);
            }
        }else {
            if ("ended".equals(state)){

                AnalysisLayout.setVisibility(View.VISIBLE);
                String zhengquedaan="";
                String xuanzhedaan="";
                // One pass fills both strings: isSelected options go into zhengquedaan, shown
                // after 正确答案, and isAnswer options go into xuanzhedaan, shown after 你的选择.
                for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options optionsBean : list.getOptions()) {
                    if (optionsBean.isSelected()){
                        zhengquedaan=zhengquedaan+ABCD[optionsBean.getIndex()];
                    }

                    if (optionsBean.isAnswer()){
                        xuanzhedaan=xuanzhedaan+ABCD[optionsBean.getIndex()];
                    }
                }
                Analysis_text1.setText("正确答案："+zhengquedaan);
                Analysis_text2.setText("你的选择："+xuanzhedaan);
                // An empty explanation hides the third line; a null explanation throws, because
                // equals is called on it.
                if (list.getExplain().equals("")){

                    Analysis_text3.setVisibility(View.GONE);
                }else {
                    Analysis_text3.setVisibility(View.VISIBLE);
                    Analysis_text3.setText("答案解析："+list.getExplain());
                }
            }else {
                AnalysisLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind a second time would throw IllegalStateException.
        unbinder.unbind();
    }
}
