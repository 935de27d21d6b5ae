/*
 * Fills and clears MyShareDialog's two bound view fields. ButterKnife.bind creates this object
 * with the inflated layout, and unbind reverses the binding.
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

public class MyShareDialog_ViewBinding<T extends MyShareDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyShareDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // field name appears in the message.
    target.mShareRv = Utils.findRequiredViewAsType(source, R.id.mShareRv, "field 'mShareRv'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareRv = null;
    target.mClose = null;

    this.target = null;
  }
}
