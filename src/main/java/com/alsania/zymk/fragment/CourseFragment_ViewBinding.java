/*
 * Binds CourseFragment's RecyclerView and TwinklingRefreshLayout by id in the constructor and
 * clears both in unbind. No listeners are attached, so unbind only nulls fields and drops the
 * target.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds CourseFragment's
 * @BindView fields.
 */
public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type.
    target.mCourseRv = Utils.findRequiredViewAsType(source, R.id.mCourseRv, "field 'mCourseRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCourseRv = null;
    target.refreshLayout = null;

    // Dropping the target means this binding holds no reference to the fragment after unbind.
    this.target = null;
  }
}
