// Stand-in for the flyco animation library's SlideBottomExit: slides down out of sight while fading.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, 250 * dp).setDuration(300),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300));
    }
}
