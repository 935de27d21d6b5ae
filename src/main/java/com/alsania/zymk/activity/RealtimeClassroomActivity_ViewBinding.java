/*
 * Binds RealtimeClassroomActivity's sliding tab layout and view pager from the source view and
 * clears them in unbind. No clicks are routed, so no views are kept.
 */
package com.alsania.zymk.activity;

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
 * RealtimeClassroomActivity's @BindView fields.
 */
public class RealtimeClassroomActivity_ViewBinding<T extends RealtimeClassroomActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread; if either id is missing or holds another view type, this throws.
   */
  @UiThread
  public RealtimeClassroomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
