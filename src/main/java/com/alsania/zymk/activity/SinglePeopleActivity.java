/*
 * Shows a contact detail screen with the back arrow visible and the title-bar search icon hidden.
 * onCreate inflates the layout, binds the views with ButterKnife, tints the status bar on API 19
 * or lower and sets the title text. Of the eight click ids routed to onClick, only mBack and
 * mComplaint have cases: one closes the screen, the other opens InforComplaintActivity.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.SetStatusbar;

public class SinglePeopleActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mDeteFriend)
    Button mDeteFriend;
    @BindView(R.id.mHeadImg)
    CircleImageView mHeadImg;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mMoreImg)
    CircleImageView mMoreImg;
    @BindView(R.id.mRlimg)
    RelativeLayout mRlimg;
    @BindView(R.id.mNoDisturb)
    CheckBox mNoDisturb;
    @BindView(R.id.mRldarao)
    RelativeLayout mRldarao;
    @BindView(R.id.mEmptyInfor)
    TextView mEmptyInfor;
    @BindView(R.id.mComplaint)
    TextView mComplaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_people);
        // Must come after setContentView, since binding finds the fields in the inflated layout.
        ButterKnife.bind(this);
        //修改状态栏
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        // GONE removes the icon from layout as well as hiding it, so its click binding cannot fire
        // on this screen.
        mTitleSearch.setVisibility(View.GONE);

        titleContent.setText("详细信息");
    }

    /**
     * The switch below has cases for only two ids, so a new action for any other bound view needs
     * its own case.
     */
    @OnClick({R.id.mBack, R.id.mTitleSearch, R.id.mHeadImg, R.id.mMoreImg, R.id.mNoDisturb, R.id.mEmptyInfor, R.id.mComplaint, R.id.mDeteFriend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mComplaint:
                startActivity(new Intent(this, InforComplaintActivity.class));
                break;
        }
    }
}
