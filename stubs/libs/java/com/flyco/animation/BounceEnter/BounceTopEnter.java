// Stand-in for the flyco animation library's BounceTopEnter: drops in from above and bounces to rest.
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f).setDuration(700),
                ObjectAnimator.ofFloat(view, "translationY", -250 * dp, 30 * dp, -10 * dp, 0).setDuration(700));
    }
}
