/*
 * Bottom sheet with a close button and a four-column grid of share targets whose taps only show a
 * toast. onCreateView inflates and binds the layout and sets up the grid, and setUiBeforShow wires
 * the close button. The two window animator sets are created on first request and then cached in
 * fields, so each dialog reuses one in-set and one out-set.
 */
package com.alsania.zymk.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.ShareSpaceAdapter;

public class MyShareDialog extends BottomBaseDialog<MyShareDialog> {

    @BindView(R.id.mShareRv)
    RecyclerView mShareRv;
    @BindView(R.id.mClose)
    TextView mClose;
    private com.alsania.zymk.adapter.ShareSpaceAdapter shareSpaceAdapter;
    private GridLayoutManager managerMajor;
    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;
    Context context;

    public MyShareDialog(Context context, View animateView) {
        super(context, animateView);
        this.context = context;
    }

    public MyShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.share_dialog, null);
        // Binding has to come first, because mShareRv and mClose stay null until ButterKnife fills
        // them from the inflated view.
        ButterKnife.bind(this, inflate);
        // The grid has four spans per row and cannot scroll vertically, so eight items, for
        // example, lay out as two fixed rows of four.
        managerMajor = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mShareRv.setLayoutManager(managerMajor);
        shareSpaceAdapter = new ShareSpaceAdapter(context);
        mShareRv.setAdapter(shareSpaceAdapter);
        // Every position gives the same toast, and the position and view are ignored.
        shareSpaceAdapter.setOnItemClickListener(new ShareSpaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CustomToast.showToast(context, "下个版本即将上线");
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        // This is built lazily and kept, so later shows reuse the same animator set.
        if (mWindowInAs == null) {
            mWindowInAs = new WindowsInAs();
        }

        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (mWindowOutAs == null) {
            mWindowOutAs = new WindowsOutAs();
        }

        return mWindowOutAs;
    }

    /**
     * This set undoes the in-set: scale returns from 0.8 to 1 and the lift returns to 0 over 350
     * ms, with the same brief tilt.
     */
    class WindowsOutAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View view) {
            // The second rotationX half starts when the 200 ms first half ends and lasts 150 ms,
            // so the tilt finishes at 350 ms along with the scale and translation.
            ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", 10f, 0f).setDuration(150);
            rotationX.setStartDelay(200);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0f, 10f).setDuration(200),
                    rotationX,
                    ObjectAnimator.ofFloat(view, "translationY", -0.1f * mDisplayMetrics.heightPixels, 0).setDuration(350)
            );

        }
    }

    /**
     * This set shrinks the view to 80 percent and moves it up by a tenth of the screen height over
     * 350 ms while tilting it about the X axis. On a display 1920 pixels high the lift is -192
     * pixels.
     */
    class WindowsInAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View view) {
            ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", 10f, 0f).setDuration(150);
            rotationX.setStartDelay(200);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0f, 10f).setDuration(200),
                    rotationX,
                    ObjectAnimator.ofFloat(view, "translationY", 0, -0.1f * mDisplayMetrics.heightPixels).setDuration(350)
            );

        }
    }
}
