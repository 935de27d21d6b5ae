package com.alsania.zymk.activity;

import android.content.Intent;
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
import com.alsania.zymk.adapter.DiskFileAdapter;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;

/**
 * 选择本地文件
 */
public class ChoiceFileActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.mFileRv)
    RecyclerView mFileRv;
    @BindView(R.id.titleContent)
    TextView titleContent;
    private LinearLayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_file);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        } else {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        initView();
        setAdapter();
    }

    private void setAdapter() {
        DiskFileAdapter diskFileAdapter = new DiskFileAdapter(this);
        mFileRv.setAdapter(diskFileAdapter);
    }

    private void initView() {
        layoutManager=new LinearLayoutManager(this);
        mFileRv.setLayoutManager(layoutManager);
        mFileRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.line)));
    }

    @OnClick({R.id.mBack, R.id.mNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mNext:
                startActivity(new Intent(ChoiceFileActivity.this, FillInforActivity.class));
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }
}
