/*
 * An answer-detail screen with a header and five RecyclerViews. onCreate binds the views, sets the
 * title bar and calls initView. initView gives each list its own five-column grid that wraps to
 * its full height and does no nested scrolling. The back arrow finishes the activity.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.SetStatusbar;

public class AnswerAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mChapterName)
    TextView mChapterName;
    @BindView(R.id.mCourseFraction)
    TextView mCourseFraction;
    @BindView(R.id.mRadioRv)
    RecyclerView mRadioRv;
    @BindView(R.id.mMultiselectRv)
    RecyclerView mMultiselectRv;
    @BindView(R.id.mJudgeRv)
    RecyclerView mJudgeRv;
    @BindView(R.id.mCompletionRv)
    RecyclerView mCompletionRv;
    @BindView(R.id.mShortRv)
    RecyclerView mShortRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_analysis);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("答题详情");
        mTitleSearch.setVisibility(View.GONE);
        initView();
    }

    private void setAdapter() {
    }

    private void initView() {
        // Each RecyclerView needs its own GridLayoutManager, because a layout manager attached to
        // a second RecyclerView throws. With 5 spans, 12 items fill three rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        // With auto-measure on, the grid can size itself to its content, so every row is laid out
        // instead of being clipped.
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRadioRv.setLayoutManager(gridLayoutManager);
        // This tells the RecyclerView that adapter content changes do not alter its own size, so
        // it can skip a full relayout on such changes.
        mRadioRv.setHasFixedSize(true);
        // The grid takes no part in nested scrolling, so scrolling is left to the views that
        // contain it.
        mRadioRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 5);
        gridLayoutManager2.setSmoothScrollbarEnabled(true);
        gridLayoutManager2.setAutoMeasureEnabled(true);
        mMultiselectRv.setLayoutManager(gridLayoutManager2);
        mMultiselectRv.setHasFixedSize(true);
        mMultiselectRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 5);
        gridLayoutManager3.setSmoothScrollbarEnabled(true);
        gridLayoutManager3.setAutoMeasureEnabled(true);
        mJudgeRv.setLayoutManager(gridLayoutManager3);
        mJudgeRv.setHasFixedSize(true);
        mJudgeRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 5);
        gridLayoutManager4.setSmoothScrollbarEnabled(true);
        gridLayoutManager4.setAutoMeasureEnabled(true);
        mCompletionRv.setLayoutManager(gridLayoutManager4);
        mCompletionRv.setHasFixedSize(true);
        mCompletionRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(this, 5);
        gridLayoutManager5.setSmoothScrollbarEnabled(true);
        gridLayoutManager5.setAutoMeasureEnabled(true);
        mShortRv.setLayoutManager(gridLayoutManager5);
        mShortRv.setHasFixedSize(true);
        mShortRv.setNestedScrollingEnabled(false);
    }

    /**
     * The back arrow just finishes the activity and returns to the previous screen.
     */
    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
