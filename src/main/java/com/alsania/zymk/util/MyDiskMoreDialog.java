/*
 * Shows a bottom sheet with a three-column grid of actions from DiskMoreAdapter and a close label.
 * Tapping a grid item first dismisses the sheet and then acts on the item's position. Position 0
 * shows MySharedDialog and starts a thread that closes it three seconds later. Position 1 opens
 * DiskDataEditActivity. Position 2 shows a centred two-button confirmation dialog. The views are
 * bound inside onCreateView, and setUiBeforShow then uses mClose from that binding.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.DiskDataEditActivity;
import com.alsania.zymk.adapter.DiskMoreAdapter;

public class MyDiskMoreDialog extends BottomBaseDialog<MyDiskMoreDialog> {
    /**
     * Set by ButterKnife.bind in onCreateView and null before that. MyDiskMoreDialog_ViewBinding
     * fills both fields by view ID.
     */
    @BindView(R.id.mShareRv)
    RecyclerView                mShareRv;
    @BindView(R.id.mClose)
    TextView                    mClose;
    private GridLayoutManager   managerMajor;
    /**
     * These enter and exit animations are not used by this sheet. They are created in onCreateView
     * and passed to the delete confirmation dialog.
     */
    private BaseAnimatorSet     mBasIn;
    private BaseAnimatorSet     mBasOut;
    private DiskMoreAdapter     diskMoreAdapter;
    /**
     * Kept alongside the base class's mContext. Both constructors assign it, and it is used for
     * the layout manager, the adapter and MySharedDialog.
     */
    Context context;
    /**
     * animateView is only forwarded to BottomBaseDialog.
     */
    public MyDiskMoreDialog(Context context, View animateView) {
        super(context, animateView);
        this.context=context;
    }

    public MyDiskMoreDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        // Sets the enter animation for this sheet and passes null for its exit animation.
        dismissAnim(null);
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        View inflate = View.inflate(mContext, R.layout.share_dialog, null);
        ButterKnife.bind(this,inflate);
        // Three columns with vertical scrolling turned off, so the grid never scrolls by itself.
        // For example, six items lay out as two rows of three.
        managerMajor = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mShareRv.setLayoutManager(managerMajor);
        diskMoreAdapter=new DiskMoreAdapter(context);
        mShareRv.setAdapter(diskMoreAdapter);

        // Positions follow the adapter's item order. Any position other than 0, 1 or 2 matches no
        // case, so nothing happens and the sheet stays open.
        diskMoreAdapter.setOnItemClickListener(new DiskMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (position){
                    case 0:
                        // Each case dismisses this sheet before showing the next dialog or
                        // activity, so the two never appear together.
                        MyDiskMoreDialog.this.dismiss();
                        final MySharedDialog mySharedDialog=new MySharedDialog(context);

                        mySharedDialog.show();
                        // The three-second wait runs off the main thread so the UI keeps
                        // responding. If the sleep is interrupted, the stack trace is printed and
                        // this thread does not dismiss the dialog.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(3000);
                                    mySharedDialog.dismiss();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        break;
                    case 1:
                        MyDiskMoreDialog.this.dismiss();
                        mContext.startActivity(new Intent(mContext, DiskDataEditActivity.class));
                        break;
                    case 2:
                        MyDiskMoreDialog.this.dismiss();
                        // The dialog is shown at the end of the builder chain, and its button
                        // listeners are attached after show().
                        final NormalDialog dialog = new NormalDialog(mContext);
                        dialog.isTitleShow(false)//
                                .bgColor(Color.parseColor("#ffffff"))//
                                .cornerRadius(5)//
                                .content("确定删除选择内容？")//
                                .contentGravity(Gravity.CENTER)//
                                .contentTextColor(Color.parseColor("#333333"))//
                                .dividerColor(Color.parseColor("#d2d2d2"))//
                                .btnTextSize(15.5f, 15.5f)//
                                .btnText("确定","取消")//
                                .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#333333"))//
                                .btnPressColor(Color.parseColor("#d2d2d2"))//
                                .widthScale(0.85f)//
                                .showAnim(mBasIn)//
                                .dismissAnim(mBasOut)//
                                .show();

                        // The first listener belongs to the first button text and the second to
                        // the second. Both listeners only dismiss the confirmation dialog.
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                }
                        );

                        break;
                }
            }
        });


        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The close label only dismisses the sheet. It is wired here because mClose has already
        // been bound by onCreateView.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    MyDiskMoreDialog.this.dismiss();
            }
        });


    }
}
