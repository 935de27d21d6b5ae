/*
 * Binds MarkingActivity's title bar, the mMarkRv list and a refresh layout from the given view,
 * and wires the back and mTitleSearch controls. A back click runs two activity handlers in turn,
 * onClick then onViewClicked, while mTitleSearch reaches only onClick. unbind clears the five
 * fields, detaches both listeners through the views kept in this binding and then drops the
 * target.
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

import com.alsania.zymk.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds MarkingActivity's
 * @BindView fields and routes clicks on mBack, mTitleSearch to target.onClick and
 * target.onViewClicked.
 */
public class MarkingActivity_ViewBinding<T extends MarkingActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  private View mTitleSearchView;

  @UiThread
  public MarkingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description lists both methods, and it is used only in the error text if the ID is
    // missing.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // One listener carries both methods because a view holds a single click listener. If onClick
    // finishes the activity, onViewClicked still runs afterwards in the same call, so both
    // handlers must tolerate that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    mTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMarkRv = Utils.findRequiredViewAsType(source, R.id.mMarkRv, "field 'mMarkRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since the first call nulled target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mMarkRv = null;
    target.refreshLayout = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleSearchView.setOnClickListener(null);
    mTitleSearchView = null;

    this.target = null;
  }
}
