// Stand-in for the flyco animation library's BaseAnimatorSet: a subclass fills animatorSet for a view, playOn runs it.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    /** Plays a fresh set on the view; end (may be null) hears when it ends. */
    public void playOn(View view, Animator.AnimatorListener end) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        if (end != null) {
            animatorSet.addListener(end);
        }
        animatorSet.start();
    }
}
