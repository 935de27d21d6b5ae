/*
 * Shows the settings screen: a title bar with a back button and four rows, three of which open
 * other activities while the fourth starts sign-out. onCreate builds the enter and exit animations
 * that each sign-out dialog later uses. Choosing sign-out opens a two-button confirm dialog. The
 * first button only closes it. The second wipes the "Infor" preferences file and starts the login
 * screen as the only activity in a fresh task.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.alsania.zymk.R;
import com.alsania.zymk.util.SetStatusbar;

public class MySetActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mSetPossword)
    RelativeLayout mSetPossword;
    @BindView(R.id.mFeedback)
    RelativeLayout mFeedback;
    @BindView(R.id.mAbout)
    RelativeLayout mAbout;
    @BindView(R.id.mQuit)
    Button mQuit;
    /**
     * Built once in onCreate and handed to every sign-out dialog as its show and dismiss
     * animations.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("设置");
        mTitleSearch.setVisibility(View.GONE);

        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id; an id not
     * listed does nothing.
     */
    @OnClick({R.id.mBack, R.id.mSetPossword, R.id.mFeedback, R.id.mAbout, R.id.mQuit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSetPossword:
                startActivity(new Intent(this,MySetPosswordActivity.class));
                break;
            case R.id.mFeedback:
                startActivity(new Intent(this, FollowActivity.class));
                break;
            case R.id.mAbout:
                startActivity(new Intent(this, UpdateActivity.class));
                break;
            case R.id.mQuit:

                // A new dialog is built on each quit tap; it is final so the two button listeners
                // below can close over it.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("亲,确定要退出当前账号吗?")
                        .titleTextColor(Color.parseColor("#1fc8ae"))
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(28)
                        .btnText("继续学习", "退出")
                        .titleLineColor(Color.parseColor("#d2d2d2"))
                        .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                        .btnTextSize(16, 16)
                        .showAnim(mBasIn)
                        .dismissAnim(mBasOut)
                        .show();

                // Listeners are given in button order, matching the two labels set by btnText: the
                // first keeps the user here and the second signs out.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Closing the dialog is the only effect of the first button;
                                // preferences and the current screen stay as they were.
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.superDismiss();
                                SharedPreferences sp=getSharedPreferences("Infor", MODE_PRIVATE);
                                SharedPreferences.Editor edit=sp.edit();
                                // clear plus commit empties every key in the "Infor" file,
                                // including the token that MySetPosswordActivity reads. commit
                                // writes synchronously, so the file is already empty when login
                                // starts.
                                edit.clear();
                                edit.commit();
                                // NEW_TASK combined with CLEAR_TASK removes this activity and
                                // every other one in the task before login starts, so pressing
                                // back from login cannot return to the signed-in screens.
                                startActivity(new Intent(MySetActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }
                );
                break;

        }
    }
}
