/*
 * Shows a voting questionnaire screen whose title-bar handle button opens EndVotingActivity, with
 * the layout and title supplied through hooks of BaseActivitys.
 */
package com.alsania.zymk.activity;

import android.view.View;
import android.widget.Button;

import com.alsania.zymk.R;

/**
 * 投票问卷分页
 */

public class VotingQuestionnaireActivity extends BaseActivitys {
    private Button tijiao;

    @Override
    protected int getLayout() {
        return R.layout.activity_voting_questionnaire;
    }

    @Override
    protected void initViews() {
        setTitleViesible("我是名称啦啦啦", "提交");
        tijiao = findViewById(R.id.titleHandle);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EndVotingActivity.class);
            }
        });
    }

    /**
     * Adds nothing to the base handling; the submit button uses its own listener set in initViews
     * instead of this method.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
