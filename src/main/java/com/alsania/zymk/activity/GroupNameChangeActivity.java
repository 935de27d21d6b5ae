/*
 * Gives BaseActivitys the group-name layout, and sets the title to 群名称 with 保存 as the second title
 * text; clicks go to the base class.
 */
package com.alsania.zymk.activity;

import android.view.View;

import com.alsania.zymk.R;

/**
 * Description : 修改群名称
 */
public class GroupNameChangeActivity extends BaseActivitys {
    @Override
    protected int getLayout() {
        return R.layout.activity_group_name_change;
    }

    @Override
    protected void initViews() {
        setTitleViesible("群名称", "保存");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
