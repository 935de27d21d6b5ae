/*
 * Lists system messages in a vertical RecyclerView with a divider in the line colour, using
 * SystemInforAdapter, and opens SystemInforDetailsActivity when a row is tapped. The fields are
 * filled by ButterKnife.bind in onCreate, and the title, list and adapter setup after it depends
 * on that. The back icon simply finishes the screen.
 */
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
import com.alsania.zymk.adapter.SystemInforAdapter;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;

public class SystemInforActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mSystemRv)
    RecyclerView mSystemRv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_infor);
        ButterKnife.bind(this);
        // On KitKat and older, SetStatusbar tints the status bar with the theme colour. Newer
        // versions skip this call.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this,getResources().getColor(R.color.theme));
        }

        titleContent.setText("系统消息");
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        // initView gives the RecyclerView its layout manager, which it needs before it can lay out
        // any rows from the adapter attached next.
        initView();
        setAdapter();
    }

    private void setAdapter() {
        SystemInforAdapter adapter=new SystemInforAdapter(this);
        mSystemRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SystemInforAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                startActivity(new Intent(SystemInforActivity.this,SystemInforDetailsActivity.class));
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mSystemRv.setLayoutManager(layoutManager);
        mSystemRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,4,getResources().getColor(R.color.line)));
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
