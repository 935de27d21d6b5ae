/*
 * Links MyCacheActivity's six annotated fields, including a search EditText, a RecyclerView and a
 * TwinklingRefreshLayout, to views in the given source and makes the back button call onClick. The
 * constructor fails at once if any id is missing or has the wrong view type. unbind nulls every
 * field and detaches the back listener, and it may be called only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class MyCacheActivity_ViewBinding<T extends MyCacheActivity> implements Unbinder {
    protected T target;

    /**
     * Only the back view gets a listener, so it is the one view kept for unbind.
     */
    private View view2131689701;

    @UiThread
    public MyCacheActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        view2131689701 = view;
        // The debouncing listener drops further clicks until its reset runs on the main thread, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
        target.mMyDataRv = Utils.findRequiredViewAsType(source, R.id.mMyDataRv, "field 'mMyDataRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        // The EditText is looked up under the id activity_my_cache_mSearch but stored in the field
        // mSearch.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.activity_my_cache_mSearch, "field 'mSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, making a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.titleContent = null;
        target.mTitleSearch = null;
        target.mMyDataRv = null;
        target.refreshLayout = null;
        target.mSearch = null;

        // The listener is removed before the reference is dropped so the back view stops pointing
        // at the target.
        view2131689701.setOnClickListener(null);
        view2131689701 = null;

        this.target = null;
    }
}
