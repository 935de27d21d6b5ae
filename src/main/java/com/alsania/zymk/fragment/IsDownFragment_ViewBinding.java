/*
 * Sets IsDownFragment's five view fields by looking up each id in an inflated view and casting it
 * to the field's type, and sets them back to null in unbind. The constructor does all the lookups
 * at once, and unbind can succeed only once per binding.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class IsDownFragment_ViewBinding<T extends IsDownFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IsDownFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIsDownRv = Utils.findRequiredViewAsType(source, R.id.mIsDownRv, "field 'mIsDownRv'", RecyclerView.class);
    target.mAllPause = Utils.findRequiredViewAsType(source, R.id.mAllPause, "field 'mAllPause'", RadioButton.class);
    target.mAllDwon = Utils.findRequiredViewAsType(source, R.id.mAllDwon, "field 'mAllDwon'", RadioButton.class);
    target.mAllDelet = Utils.findRequiredViewAsType(source, R.id.mAllDelet, "field 'mAllDelet'", RadioButton.class);
    target.ma = Utils.findRequiredViewAsType(source, R.id.ma, "field 'ma'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIsDownRv = null;
    target.mAllPause = null;
    target.mAllDwon = null;
    target.mAllDelet = null;
    target.ma = null;

    // Clearing target is what makes a repeated unbind fail, as checked above.
    this.target = null;
  }
}
