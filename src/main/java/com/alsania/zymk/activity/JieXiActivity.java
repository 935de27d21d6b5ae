/*
 * Screen built on BaseActivitys that supplies its layout id, sets a fixed title through the base
 * class, and leaves clicks to the base onClick.
 */
package com.alsania.zymk.activity;

import android.view.View;

import com.alsania.zymk.R;

public class JieXiActivity extends BaseActivitys {

    @Override
    protected int getLayout() {
        return R.layout.activity_jie_xi;
    }

    @Override
    protected void initViews() {
        setTitleViesible("我是名称啦啦啦");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
