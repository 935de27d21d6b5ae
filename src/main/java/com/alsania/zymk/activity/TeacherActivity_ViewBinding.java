/*
 * Fills TeacherActivity's five annotated fields with views under source and wires mBack to the
 * activity's onClick through a debounced listener. A missing view or one of the wrong type makes
 * the lookup fail with a message naming the field. unbind nulls the fields, detaches the mBack
 * listener and throws if the bindings were already cleared.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class TeacherActivity_ViewBinding<T extends TeacherActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the mBack view after binding so unbind can still reach it to detach the listener.
   */
  private View view2131689701;

  @UiThread
  public TeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mTeachRv = Utils.findRequiredViewAsType(source, R.id.mTeachRv, "field 'mTeachRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Lookups run in this order, so when several views are missing, the first one reached is the
    // one reported.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.mTitleSearch = null;
    target.mTeachRv = null;
    target.mBack = null;
    target.refreshLayout = null;

    // Removing the listener and dropping both references means this binding no longer points at
    // the view or the activity.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;

    this.target = null;
  }
}
