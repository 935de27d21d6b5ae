/*
 * Binds CacheManageActivity's views. Clicks on the back view go to the activity's no-argument
 * onClick through a debouncing listener. The title, check box, tab strip and pager are looked up
 * and cast into the activity's fields. unbind nulls those fields and detaches the back listener,
 * and it throws on a second call.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;

public class CacheManageActivity_ViewBinding<T extends CacheManageActivity> implements Unbinder {
    protected T target;

    private View mBackView;

    @UiThread
    public CacheManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This view is required, so the call throws if mBack is missing from source.
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no argument, so the clicked view is dropped.
                target.onClick();
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.mTitleChoose = Utils.findRequiredViewAsType(source, R.id.mTitleChoose, "field 'mTitleChoose'", CheckBox.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.mViewPagerTab, "field 'mViewPagerTab'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is the bound flag: it is nulled at the end, so repeating unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.titleContent = null;
        target.mTitleChoose = null;
        target.mTabLayout = null;
        target.mViewPagerTab = null;

        // The listener is removed through the stored view, because the field itself was already
        // nulled.
        mBackView.setOnClickListener(null);
        mBackView = null;

        this.target = null;
    }
}
