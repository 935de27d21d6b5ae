// Stand-in for the flyco dialog library's BottomBaseDialog: a full-width dialog at the bottom of the screen;
// given an animateView (the screen behind), it plays getWindowInAs() on it when shown and getWindowOutAs() when
// dismissed.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    private final View mAnimateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
        mWidthScale = 1f;
    }

    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        BaseAnimatorSet in = getWindowInAs();
        if (mAnimateView != null && in != null) {
            in.playOn(mAnimateView, null);
        }
    }

    @Override
    protected void onDismissStart() {
        BaseAnimatorSet out = getWindowOutAs();
        if (mAnimateView != null && out != null) {
            out.playOn(mAnimateView, null);
        }
    }
}
