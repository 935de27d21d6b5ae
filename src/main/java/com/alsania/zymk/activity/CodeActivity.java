/*
 * Shows a list of verification messages, titled "验证消息", with only the back button active. onCreate
 * binds the views, adjusts the title bar, then gives the list a linear layout with dividers and a
 * CodeAdapter; tapping back finishes the activity.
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
import com.alsania.zymk.adapter.CodeAdapter;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;

/**
 * 验证消息的界面
 */

public class CodeActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mCodeRv)
    RecyclerView mCodeRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // The status bar is tinted by hand only on KitKat and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("验证消息");
        // The shared title bar's search icon is hidden on this screen.
        mTitleSearch.setVisibility(View.GONE);
        initView();
        setAdapter();
    }

    private void setAdapter() {
        // The adapter receives only the context, so the rows it shows come from the adapter
        // itself.
        CodeAdapter codeAdapter = new CodeAdapter(this);
        mCodeRv.setAdapter(codeAdapter);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCodeRv.setLayoutManager(layoutManager);
        // The divider is 24 units high and uses the line color resource.
        mCodeRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 24, getResources().getColor(R.color.line)));
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
