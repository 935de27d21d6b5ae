package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.SetStatusbar;

/**
 * Form for a file's details. Back, the category picker and upload are routed through onClick.
 */
public class FillInforActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;

    @BindView(R.id.mDataImg)
    ImageView mDataImg;
    @BindView(R.id.mDataName)
    TextView mDataName;
    @BindView(R.id.mDataSize)
    TextView mDataSize;
    @BindView(R.id.mNtegrity)
    TextView mNtegrity;
    @BindView(R.id.mDataNameNew)
    EditText mDataNameNew;
    @BindView(R.id.mDf)
    TextView mDf;

    @BindView(R.id.mTypeName)
    TextView mTypeName;
    @BindView(R.id.mType)
    ImageView mType;
    @BindView(R.id.mUpload)
    Button mUpload;
    @BindView(R.id.mShare)
    CheckBox mShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which fails on any bound id it
        // cannot find.
        setContentView(R.layout.activity_fill_infor);
        ButterKnife.bind(this);
        //判断标题栏背景色位置
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(FillInforActivity.this, getResources().getColor(R.color.theme));
        }
        //返回可见，搜索不可见
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("填写信息");
    }

    /**
     * These three ids reach this method through FillInforActivity_ViewBinding, whose listeners
     * debounce taps.
     */
    @OnClick({R.id.mBack, R.id.mType, R.id.mUpload})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            //选择分类跳转到分类列表界面
            case R.id.mType:
                // Started without a result request, so any category picked there is not returned
                // to this screen.
                intent = new Intent(this, DiskChooseActivity.class);
                startActivity(intent);
                break;
            case R.id.mUpload:
                break;
        }
    }
}
