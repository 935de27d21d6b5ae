/*
 * Fills MyDwonDialog's three TextView fields from an inflated layout by view ID, and sets them
 * back to null on unbind. Each lookup is required, so a missing ID or a view that is not a
 * TextView makes the constructor fail. After unbind the binding holds no dialog reference.
 */
package com.alsania.zymk.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class MyDwonDialog_ViewBinding<T extends MyDwonDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyDwonDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mDwon = Utils.findRequiredViewAsType(source, R.id.mDwon, "field 'mDwon'", TextView.class);
    target.mDwonAndCollect = Utils.findRequiredViewAsType(source, R.id.mDwonAndCollect, "field 'mDwonAndCollect'", TextView.class);
    target.mDwoncancel = Utils.findRequiredViewAsType(source, R.id.mDwoncancel, "field 'mDwoncancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that were already cleared, so calling unbind twice throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDwon = null;
    target.mDwonAndCollect = null;
    target.mDwoncancel = null;

    this.target = null;
  }
}
