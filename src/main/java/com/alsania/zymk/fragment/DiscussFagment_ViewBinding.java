/*
 * Connects the tab layout and view pager of an inflated layout to a DiscussFagment's fields;
 * unbind nulls both and clears the target, so a second unbind throws IllegalStateException.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;

public class DiscussFagment_ViewBinding<T extends DiscussFagment> implements Unbinder {
  protected T target;

  @UiThread
  public DiscussFagment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required and throw if the view is missing or of the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.mViewPagerTab, "field 'mViewPagerTab'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPagerTab = null;

    this.target = null;
  }
}
