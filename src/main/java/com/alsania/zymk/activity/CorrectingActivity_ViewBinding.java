/*
 * Binds CorrectingActivity's seven view fields and attaches click listeners to three of them, each
 * forwarding to the activity's onClick(View) with the clicked view. Each clickable view is also
 * kept in its own field, so unbind can remove its listener. unbind clears the target's fields, the
 * listeners and the target, and it throws if called again.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class CorrectingActivity_ViewBinding<T extends CorrectingActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  private View mTitleSearchView;

  private View mMarkedView;

  @UiThread
  public CorrectingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the field named in the message, so the layout
    // must contain every id bound here.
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
    // mTitleSearch is cast to TextView here. The layout's view with this id must be one, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", TextView.class);
    mTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", RelativeLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", LinearLayout.class);
    target.mTopicRv = Utils.findRequiredViewAsType(source, R.id.mTopicRv, "field 'mTopicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mMarked, "field 'mMarked' and method 'onClick'");
    target.mMarked = Utils.castView(view, R.id.mMarked, "field 'mMarked'", Button.class);
    mMarkedView = view;
    // The debouncing listener ignores a repeat tap that arrives while the previous click is still
    // being debounced, which limits double submissions from the mark button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mTopicRv = null;
    target.mMarked = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the target through these anonymous handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleSearchView.setOnClickListener(null);
    mTitleSearchView = null;
    mMarkedView.setOnClickListener(null);
    mMarkedView = null;

    this.target = null;
  }
}
