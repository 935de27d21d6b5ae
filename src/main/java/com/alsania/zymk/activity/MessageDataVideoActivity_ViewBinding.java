/*
 * Links MessageDataVideoActivity's annotated fields to the views in the given source and makes the
 * back button call the activity's onClick. The constructor looks up each id and fails if a view is
 * missing or has the wrong type. unbind clears the four fields and the back listener, and a second
 * call throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MessageDataVideoActivity_ViewBinding<T extends MessageDataVideoActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so that unbind can remove its click listener.
     */
    private View view2131689701;

    @UiThread
    public MessageDataVideoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mJCplayer = Utils.findRequiredViewAsType(source, R.id.mJCplayer, "field 'mJCplayer'", JCVideoPlayerStandard.class);
        View view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        view2131689701 = view;
        // A DebouncingOnClickListener drops further clicks until its reset runs on the main
        // thread, so fast double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks the binding as used up, which makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mJCplayer = null;
        target.mBack = null;
        target.titleContent = null;
        target.mTitleSearch = null;

        // The listener is removed so the view no longer refers to the target after unbinding.
        view2131689701.setOnClickListener(null);
        view2131689701 = null;

        this.target = null;
    }
}
