/*
 * Attaches a RealtimeClassroomFragment2 to its inflated layout by placing the tl_10 tab strip in
 * mTabLayout and the pager in mViewPager, and clears both on unbind.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds
 * RealtimeClassroomFragment2's @BindView fields.
 */
public class RealtimeClassroomFragment2_ViewBinding<T extends RealtimeClassroomFragment2> implements Unbinder {
  /**
   * Live from construction until unbind; null afterwards, so a second unbind is rejected.
   */
  protected T target;

  @UiThread
  public RealtimeClassroomFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming 'mTabLayout', if R.id.tl_10 is missing or is not a SlidingTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_10, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_realtimeclassroom, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    // Releases the fragment so the binding no longer keeps it reachable.
    this.target = null;
  }
}
