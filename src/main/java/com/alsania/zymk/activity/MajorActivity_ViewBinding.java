/*
 * Binds MajorActivity's title bar, the mSearchCourseRv list, the mScreen control and a
 * TwinklingRefreshLayout from the given view. Clicks on back and mScreen both reach the activity's
 * onClick through debounced listeners that capture the activity. The list and refresh layout are
 * only bound, with no listeners. unbind nulls the five fields, removes the two listeners through
 * the views kept here and finally drops the target.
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
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds MajorActivity's @BindView
 * fields and routes clicks on mBack, mScreen to target.onClick.
 */
public class MajorActivity_ViewBinding<T extends MajorActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  private View mScreenView;

  @UiThread
  public MajorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looking the view up untyped first lets the same instance be cast into the ImageView field
    // and kept in mBackView for unbind. A missing ID or wrong type throws IllegalStateException
    // naming the field.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mSearchCourseRv = Utils.findRequiredViewAsType(source, R.id.mSearchCourseRv, "field 'mSearchCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mScreen, "field 'mScreen' and method 'onClick'");
    target.mScreen = Utils.castView(view, R.id.mScreen, "field 'mScreen'", TextView.class);
    mScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mSearchCourseRv = null;
    target.mScreen = null;
    target.refreshLayout = null;

    // Listeners are removed last because they are reached through this binding's own view fields,
    // which stay set until here.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mScreenView.setOnClickListener(null);
    mScreenView = null;

    this.target = null;
  }
}
