/*
 * Ending screen for a vote, which only inflates its layout and sets a title bar with a submit
 * label.
 */
package com.alsania.zymk.activity;

import android.view.View;

import com.alsania.zymk.R;

/**
 * 投票结束界面
 */
public class EndVotingActivity extends BaseActivitys {
    @Override
    protected int getLayout() {
        return R.layout.activity_end_voting;
    }

    @Override
    protected void initViews() {
        setTitleViesible("我是名称啦啦啦", "提交");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
