/*
 * Message detail screen that only supplies its layout and the title "消息详情" to BaseActivitys. It
 * passes no data into its views.
 */
package com.alsania.zymk.activity;

import android.view.View;

import com.alsania.zymk.R;

public class SystemInforDetailsActivity extends BaseActivitys {
    @Override
    protected int getLayout() {
        return R.layout.activity_system_infor_details;
    }

    @Override
    protected void initViews() {
        setTitleViesible("消息详情");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
