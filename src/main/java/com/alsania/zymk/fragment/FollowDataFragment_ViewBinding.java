/*
 * Attaches a FollowDataFragment to its inflated layout through its mDataVPrV list and refresh
 * layout fields, and releases both when unbind runs.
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
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds FollowDataFragment's
 * @BindView fields.
 */
public class FollowDataFragment_ViewBinding<T extends FollowDataFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind clears it; a null here means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public FollowDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming 'mDataVPrV' if the layout has no such id or a different view
    // type.
    target.mDataVPrV = Utils.findRequiredViewAsType(source, R.id.mDataVPrV, "field 'mDataVPrV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDataVPrV = null;
    target.refreshLayout = null;

    // Clearing the fragment reference frees it and makes any later unbind throw.
    this.target = null;
  }
}
