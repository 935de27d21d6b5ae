/*
 * Fills SystemInforActivity's four annotated fields with views found under source and puts a
 * debounced click listener on mBack that calls the activity's onClick. Each required lookup fails
 * with a message naming the field when the view is missing or has the wrong type. unbind undoes
 * this by clearing the fields and the listener, and throws if it is called a second time.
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

public class SystemInforActivity_ViewBinding<T extends SystemInforActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the mBack view so unbind can still remove its listener after target.mBack has been
   * nulled.
   */
  private View view2131689701;

  @UiThread
  public SystemInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mSystemRv = Utils.findRequiredViewAsType(source, R.id.mSystemRv, "field 'mSystemRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mSystemRv = null;

    view2131689701.setOnClickListener(null);
    view2131689701 = null;

    this.target = null;
  }
}
