/*
 * Abstract base for activities. onCreate shows the subclass's layout from getLayout, binds the
 * ButterKnife fields against it, then calls initViews, so bound views are ready by the time
 * initViews runs. A subclass may call either setTitleViesible to fill a custom title bar. After
 * that, back-button clicks reach onClick and close the activity. The startActivity overloads
 * launch another activity class, with or without extras.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsania.zymk.R;

/**
 * Activity基类
 */
public abstract class BaseActivitys extends AppCompatActivity implements View.OnClickListener {
    /**
     * Title bar views. They stay null until one of the setTitleViesible methods looks them up from
     * the custom title layout.
     */
    protected ImageView backBtn;
    protected Button rightBtn;
    protected TextView titleText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before ButterKnife.bind, because binding looks views up in the content set
        // here. initViews runs last so that it can use the bound fields.
        setContentView(getLayout());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayout();

    protected abstract void initViews();

    protected void startActivity(Class clas) {
        Intent intent = new Intent(BaseActivitys.this, clas);
        startActivity(intent);
    }

    protected void startActivity(Class clas, Bundle bundle) {
        Intent intent = new Intent(BaseActivitys.this, clas);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected void setTitleViesible(String title) {
        // Puts the title layout into the window's custom title area, so the three views below are
        // found there.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        backBtn = findViewById(R.id.titleBack);
        titleText = findViewById(R.id.titleContent);
        rightBtn = findViewById(R.id.titleHandle);
        titleText.setText(title);
        backBtn.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the hidden right button still takes up its space in the
        // bar.
        rightBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * @param title    标题
     * @param righttxt 右按钮名称
     */
    protected void setTitleViesible(String title, String righttxt) {
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

        backBtn = findViewById(R.id.titleBack);
        titleText = findViewById(R.id.titleContent);
        rightBtn = findViewById(R.id.titleHandle);
        titleText.setText(title);
        rightBtn.setText(righttxt);
        backBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
        // Right-button clicks also come to onClick. The base onClick does nothing for titleHandle,
        // so a subclass must override onClick to react to it.
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case here; any other id passes through with no action.
        switch (v.getId()) {
            case R.id.titleBack:
                finish();
                break;
        }
    }


}
