/*
 * Connects a fragment's view fields to views in its inflated layout and releases them later. The
 * constructor looks up each id under the given root view and stores the result in the target's
 * field. unbind() nulls those fields and the held target. It must run once, after construction,
 * when the views go away.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds
 * RealtimeClassroomFragment3's @BindView fields.
 */
public class RealtimeClassroomFragment3_ViewBinding<T extends RealtimeClassroomFragment3> implements Unbinder {
  protected T target;

  @UiThread
  public RealtimeClassroomFragment3_ViewBinding(T target, View source) {
    this.target = target;

    // If no view with this id exists under source, or the view is not a ListView, this fails with
    // an exception naming the field.
    target.fragment1Listview = Utils.findRequiredViewAsType(source, R.id.fragment3_listview, "field 'fragment1Listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment1Listview = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
