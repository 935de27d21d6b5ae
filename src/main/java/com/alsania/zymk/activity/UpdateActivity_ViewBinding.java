/*
 * Binds the views of an inflated layout into the fields of an UpdateActivity, then releases them
 * on unbind. The constructor looks up each required view id in source, casts it to its widget type
 * and stores it on the target. mBack and mUpEdition also get click listeners that forward to
 * target.onClick. unbind must follow the constructor and may run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Set to null by unbind, which is how a second call is detected.
 */
public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  /**
   * The mBack view, kept only so unbind can detach its listener.
   */
  private View view2131689701;

  /**
   * The mUpEdition view, kept for the same reason.
   */
  private View view2131689948;

  @UiThread
  public UpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mUpName = Utils.findRequiredViewAsType(source, R.id.mUpName, "field 'mUpName'", TextView.class);
    target.mEdition = Utils.findRequiredViewAsType(source, R.id.mEdition, "field 'mEdition'", TextView.class);
    target.mEd = Utils.findRequiredViewAsType(source, R.id.mEd, "field 'mEd'", TextView.class);
    target.mEditionText = Utils.findRequiredViewAsType(source, R.id.mEditionText, "field 'mEditionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mUpEdition, "field 'mUpEdition' and method 'onClick'");
    target.mUpEdition = Utils.castView(view, R.id.mUpEdition, "field 'mUpEdition'", TextView.class);
    view2131689948 = view;
    // Both listeners call the same onClick, so the activity tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.activityUpdate = Utils.findRequiredViewAsType(source, R.id.activity_update, "field 'activityUpdate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mUpName = null;
    target.mEdition = null;
    target.mEd = null;
    target.mEditionText = null;
    target.mUpEdition = null;
    target.mPhone = null;
    target.activityUpdate = null;

    // Dropping the listeners releases the anonymous classes that capture target.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689948.setOnClickListener(null);
    view2131689948 = null;

    this.target = null;
  }
}
