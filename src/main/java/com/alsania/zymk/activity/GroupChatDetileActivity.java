package com.alsania.zymk.activity;

import android.view.View;

import com.alsania.zymk.R;

/**
 * Description : 群聊详情, opened from the title icon of GroupChatActivity; its rows open the group
 * name and the group notice screens.
 */
public class GroupChatDetileActivity extends BaseActivitys {
    @Override
    protected int getLayout() {
        return R.layout.activity_group_chat_detile;
    }

    @Override
    protected void initViews() {
        setTitleViesible("群聊详情");
        findViewById(R.id.mGroupName).setOnClickListener(this);
        findViewById(R.id.mGroupNotice).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGroupName:
                startActivity(GroupNameChangeActivity.class);
                break;
            case R.id.mGroupNotice:
                startActivity(GroupNoticeActivity.class);
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
