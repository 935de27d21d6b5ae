/*
 * Binds the views of FindMajorActivity from a source view and sends clicks on the search icon, the
 * screen layout and the back icon to the target's OnClick. The constructor fills the target's
 * fields and installs debounced listeners. unbind later nulls those fields, removes the listeners
 * and drops the target, so it can run only once per binding.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;

public class FindMajorActivity_ViewBinding<T extends FindMajorActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well as in the target, so unbind can still remove
   * their listeners after it has nulled the target's fields.
   */
  private View view2131689739;

  private View view2131689796;

  private View view2131689701;

  @UiThread
  public FindMajorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    // findRequiredView is used here instead of the typed lookup because this view is both cast
    // into a field and given a listener. The description names both, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'OnClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    view2131689739 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches OnClick once. Each listener passes the clicked view, which lets
    // OnClick branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.mScreen, "field 'mScreen' and method 'OnClick'");
    target.mScreen = Utils.castView(view, R.id.mScreen, "field 'mScreen'", RelativeLayout.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.mViewPagerTab, "field 'mViewPagerTab'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'OnClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.mTitleSearch = null;
    target.mTabLayout = null;
    target.mScreen = null;
    target.mViewPagerTab = null;
    target.mBack = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into this activity.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;

    this.target = null;
  }
}
