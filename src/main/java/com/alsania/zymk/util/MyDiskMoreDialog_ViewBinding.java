/*
 * Fills MyDiskMoreDialog's two annotated view fields from the inflated layout by view ID, and
 * clears them on unbind. Each lookup is required, so a missing ID or a view of the wrong type
 * makes binding fail. Unbinding also drops this object's reference to the dialog.
 */
package com.alsania.zymk.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class MyDiskMoreDialog_ViewBinding<T extends MyDiskMoreDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyDiskMoreDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mShareRv = Utils.findRequiredViewAsType(source, R.id.mShareRv, "field 'mShareRv'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareRv = null;
    target.mClose = null;

    this.target = null;
  }
}
