/*
 * Connects ObjectiveActivity's annotated view fields to views found by id in a source view, using
 * ButterKnife's findRequiredViewAsType. That call fails with a message naming the field when a
 * view is missing or has another type. unbind nulls every field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.view.Tasktimer;

public class ObjectiveActivity_ViewBinding<T extends ObjectiveActivity> implements Unbinder {
  protected T target;

  /**
   * All ten fields are set in one pass. The target is kept so that unbind can clear the same
   * fields later.
   */
  @UiThread
  public ObjectiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'textView_type'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", Button.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.totle = Utils.findRequiredViewAsType(source, R.id.totle, "field 'totle'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.jishi = Utils.findRequiredViewAsType(source, R.id.jishi, "field 'jishi'", Tasktimer.class);
    target.robe = Utils.findRequiredViewAsType(source, R.id.robe, "field 'robe'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", LinearLayout.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time, "field 'time1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView_type = null;
    target.mViewPager = null;
    target.last = null;
    target.next = null;
    target.totle = null;
    target.rank = null;
    target.jishi = null;
    target.robe = null;
    target.mNumber = null;
    target.time1 = null;

    // Dropping the reference releases the activity and marks this binding as cleared for the check
    // above.
    this.target = null;
  }
}
