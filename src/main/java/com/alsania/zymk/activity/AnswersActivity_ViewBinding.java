/*
 * Finds AnswersActivity's view pager, its last1 and next1 buttons and three text views in the
 * given view, and writes them into the activity's fields. Each must exist in the layout with the
 * declared type, or the lookup throws IllegalStateException. No click handlers are wired here.
 * unbind nulls the same six fields and the stored target, after which the binding cannot be
 * reused.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds AnswersActivity's
 * @BindView fields.
 */
public class AnswersActivity_ViewBinding<T extends AnswersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnswersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.last1 = Utils.findRequiredViewAsType(source, R.id.last1, "field 'last1'", Button.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", Button.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target was nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.last1 = null;
    target.next1 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;

    this.target = null;
  }
}
