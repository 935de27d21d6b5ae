/*
 * Shows a multiple-choice question: the HTML title goes into a WebView, and the options are listed
 * by a FragmentMultiselectAdapter in a RecyclerView. In the "graded" state, an analysis block
 * shows the letters of flagged options and the HTML explanation. The bean and state pass from the
 * two-argument constructor through the fragment arguments to onCreate. onCreateView then calls
 * initViews, which depends on those fields being set.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.FragmentMultiselectAdapter;
import com.alsania.zymk.been.PraxisdetailsBeen;

public class FragmentMultiselect extends Fragment {
    /**
     * Maps an option's getIndex() to its letter. The index must be 0 to 9; 10 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] ABCD = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    private PraxisdetailsBeen.QuestionsBean questionsBean;
    private WebView mRadioTitle;
    private RecyclerView mRecyclerView;
    private LinearLayout Analysis_layout;
    private TextView Analysis_text1;
    private TextView Analysis_text2;
    private WebView Analysis_text3;
    private String state;
    private FragmentMultiselectAdapter adapter;
    public FragmentMultiselect() {
    }

    /**
     * Also writes both values into the arguments, which onCreate reads back.
     */
    public FragmentMultiselect(PraxisdetailsBeen.QuestionsBean questionsBean, String state) {
        this.questionsBean = questionsBean;
        this.state = state;
        Bundle args = new Bundle();
        args.putSerializable("questionsBean", questionsBean);
        args.putString("state", state);
        setArguments(args);
    }

    /**
     * getArguments() is null unless the two-argument constructor or setArguments supplied it.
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
        // The null root means the inflated root keeps no parent layout params.
        View view = inflater.inflate(R.layout.fragment_multiselect, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mRadioTitle = view.findViewById(R.id.fragment_multiselect_title);
        Analysis_layout = view.findViewById(R.id.fragment_multiselect_Analysis_layout);
        Analysis_text1 = view.findViewById(R.id.fragment_multiselect_Analysis_text1);
        Analysis_text2 = view.findViewById(R.id.fragment_multiselect_Analysis_text2);
        Analysis_text3 = view.findViewById(R.id.fragment_multiselect_Analysis_text3);
        mRadioTitle.getSettings().setSupportZoom(true);
        mRadioTitle.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        mRadioTitle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mRadioTitle.getSettings().setLoadWithOverviewMode(true);
        // Renders the title as UTF-8 HTML, using the smaller text and single-column fitting set
        // just above.
        mRadioTitle.loadDataWithBaseURL(null, questionsBean.getTitle(), "text/html", "utf-8", null);
        mRecyclerView = view.findViewById(R.id.fragment_multiselect_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives this fragment's state string and then the bean's option list.
        adapter = new FragmentMultiselectAdapter(getActivity(), state);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(questionsBean.getOptions());
        Log.e("state", state);
        // Only "graded" fills and shows the analysis; every other state hides it.
        if ("graded".equals(state)) {
            Analysis_layout.setVisibility(View.VISIBLE);
            String zhengquedaan = "";
            String xuanzhedaan = "";
            // Letters are appended in list order with no separators. For example, options whose
            // getIndex() is 0 and 2, both flagged isIsSelected, give "AC" on the first line;
            // isIsAnswer flags build the second line the same way. With no flags set, only the
            // labels remain.
            for(PraxisdetailsBeen.QuestionsBean.OptionsBean bean : questionsBean.getOptions()){
                if (bean.isIsSelected()) {
                    zhengquedaan = zhengquedaan + ABCD[bean.getIndex()];
                }
                if (bean.isIsAnswer()){
                    xuanzhedaan = xuanzhedaan + ABCD[bean.getIndex()];
                }
            }
            Analysis_text1.setText("正确答案："+zhengquedaan);
            Analysis_text2.setText("你的选择："+xuanzhedaan);
            Analysis_text3.getSettings().setSupportZoom(true);
            Analysis_text3.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            Analysis_text3.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            Analysis_text3.getSettings().setLoadWithOverviewMode(true);
            // The explanation, prefixed with its label, is rendered as HTML with the same settings
            // as the title.
            Analysis_text3.loadDataWithBaseURL(null, "答案解析："+questionsBean.getExplain(), "text/html", "utf-8", null);
        } else {
            // Hidden for any non-graded state, including null.
            Analysis_layout.setVisibility(View.GONE);
        }
    }



    /**
     * Defers entirely to the superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
