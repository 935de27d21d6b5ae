/*
 * Sets MyCollectDialog's mCollectDialog from the inflated view on binding and clears it on unbind;
 * a view missing from the layout stops binding with a message naming the field.
 */
package com.alsania.zymk.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds MyCollectDialog's
 * @BindView fields.
 */
public class MyCollectDialog_ViewBinding<T extends MyCollectDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mCollectDialog = Utils.findRequiredViewAsType(source, R.id.mCollectDialog, "field 'mCollectDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollectDialog = null;

    this.target = null;
  }
}
