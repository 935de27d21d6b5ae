/*
 * Connects the views of an inflated layout to a DiscussFagmentFm2's fields and routes taps on
 * mComment to onViewClicked. unbind nulls each field, removes the click listener and clears the
 * target, so a second unbind throws IllegalStateException.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class DiscussFagmentFm2_ViewBinding<T extends DiscussFagmentFm2> implements Unbinder {
  protected T target;

  /**
   * Holds the mComment view so unbind can remove its click listener.
   */
  private View view2131689951;

  @UiThread
  public DiscussFagmentFm2_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mDiscussRv = Utils.findRequiredViewAsType(source, R.id.mDiscussRv, "field 'mDiscussRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mComment, "field 'mComment' and method 'onViewClicked'");
    target.mComment = Utils.castView(view, R.id.mComment, "field 'mComment'", TextView.class);
    view2131689951 = view;
    // A debounced listener, so repeated taps are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mComment1 = Utils.findRequiredViewAsType(source, R.id.mComment1, "field 'mComment1'", TextView.class);
    target.mSummaryTeacher1 = Utils.findRequiredViewAsType(source, R.id.mSummaryTeacher1, "field 'mSummaryTeacher1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDiscussRv = null;
    target.mComment = null;
    target.refreshLayout = null;
    target.mComment1 = null;
    target.mSummaryTeacher1 = null;

    view2131689951.setOnClickListener(null);
    view2131689951 = null;

    this.target = null;
  }
}
