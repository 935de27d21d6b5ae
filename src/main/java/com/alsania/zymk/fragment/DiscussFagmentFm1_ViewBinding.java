/*
 * Binds DiscussFagmentFm1's annotated views by id and routes clicks on mComment to onViewClicked;
 * unbind reverses this by clearing the fields and the click listener.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class DiscussFagmentFm1_ViewBinding<T extends DiscussFagmentFm1> implements Unbinder {
    protected T target;

    private View mCommentView;

    @UiThread
    public DiscussFagmentFm1_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the inflated view or has the wrong
        // type, and the message names the field.
        target.mDiscussRv = Utils.findRequiredViewAsType(source, R.id.mDiscussRv, "field 'mDiscussRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mComment, "field 'mComment' and method 'onViewClicked'");
        target.mComment = Utils.castView(view, R.id.mComment, "field 'mComment'", TextView.class);
        // The mComment view is kept so unbind can detach its click listener.
        mCommentView = view;
        // A debouncing listener, so rapid repeat taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.mComment1 = Utils.findRequiredViewAsType(source, R.id.mComment1, "field 'mComment1'", TextView.class);
        target.mSummaryTeacher1 = Utils.findRequiredViewAsType(source, R.id.mSummaryTeacher1, "field 'mSummaryTeacher1'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDiscussRv = null;
        target.mComment = null;
        target.refreshLayout = null;
        target.mComment1 = null;
        target.mSummaryTeacher1 = null;

        mCommentView.setOnClickListener(null);
        mCommentView = null;

        this.target = null;
    }
}
