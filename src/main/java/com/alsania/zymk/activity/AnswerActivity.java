/*
 * A quiz screen that shows its items in a horizontally scrolling RecyclerView. onCreate binds the
 * views and sets the title. initView installs the horizontal layout manager, and setAdapter
 * attaches an AnswerAdapter that is given the topic-number and topic-type labels from this screen.
 * The back arrow closes the activity.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.AnswerAdapter;
import com.alsania.zymk.util.SetStatusbar;

public class AnswerActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mTopicRv)
    RecyclerView mTopicRv;
    @BindView(R.id.mTopicType)
    TextView mTopicType;
    @BindView(R.id.mTopicNumber)
    TextView mTopicNumber;
    @BindView(R.id.mTopicTotal)
    TextView mTopicTotal;
    @BindView(R.id.mTopicFraction)
    TextView mTopicFraction;
    /**
     * Kept as a field so the layout manager outlives onCreate and stays reachable from this
     * activity.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("答题");
        mTitleSearch.setVisibility(View.GONE);
        initView();
        setAdapter();
    }

    private void setAdapter() {
        // The adapter receives the two header TextViews directly, so it can write to labels
        // outside the list itself.
        AnswerAdapter answerAdapter = new AnswerAdapter(this, mTopicNumber, mTopicType);
        mTopicRv.setAdapter(answerAdapter);
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(this);
        // A horizontal orientation lays the items side by side, so the user moves between them by
        // swiping sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopicRv.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
