/*
 * Gives BaseActivitys the group-notice layout, and sets the title to 群公告 with 保存 as the second
 * title text; clicks go to the base class.
 */
package com.alsania.zymk.activity;

import android.view.View;

import com.alsania.zymk.R;

/**
 * Description : 群公告
 */
public class GroupNoticeActivity extends BaseActivitys {
    @Override
    protected int getLayout() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void initViews() {
        setTitleViesible("群公告","保存");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
