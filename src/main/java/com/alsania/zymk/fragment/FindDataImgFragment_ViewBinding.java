/*
 * Attaches a FindDataImgFragment to its inflated layout by filling its refresh layout and
 * mDataVPrV list fields, and nulls them on unbind.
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
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds FindDataImgFragment's
 * @BindView fields.
 */
public class FindDataImgFragment_ViewBinding<T extends FindDataImgFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind tests it to detect a repeated call.
   */
  protected T target;

  @UiThread
  public FindDataImgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // Fails with an exception naming 'mDataVPrV' if the id is missing from the layout or is not a
    // RecyclerView.
    target.mDataVPrV = Utils.findRequiredViewAsType(source, R.id.mDataVPrV, "field 'mDataVPrV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mDataVPrV = null;

    // Clearing the reference frees the fragment and turns any later unbind into an exception.
    this.target = null;
  }
}
