/*
 * Binds MySetPosswordActivity's nine annotated fields to views inside the given source view.
 * Clicks on the back and modify buttons go to the activity's onClick along with the clicked view,
 * so its id switch can tell them apart. Every lookup throws if the view is missing or has another
 * type. unbind clears the fields and both listeners, and it throws if called a second time.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class MySetPosswordActivity_ViewBinding<T extends MySetPosswordActivity> implements Unbinder {
  protected T target;

  /**
   * Back button kept here so unbind can detach its listener after the target's field is nulled.
   */
  private View view2131689701;

  /**
   * Modify button, kept for the same reason as the back button above.
   */
  private View view2131689856;

  @UiThread
  public MySetPosswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // p0 is the back button itself, which sends onClick down its R.id.mBack case; a click arriving
    // before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.mOldPassword, "field 'mOldPassword'", EditText.class);
    target.mOldControl = Utils.findRequiredViewAsType(source, R.id.mOldControl, "field 'mOldControl'", CheckBox.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.mNew, "field 'mNew'", TextView.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.mNewPassword, "field 'mNewPassword'", EditText.class);
    target.mNewControl = Utils.findRequiredViewAsType(source, R.id.mNewControl, "field 'mNewControl'", CheckBox.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // plain View is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.mModify, "field 'mModify' and method 'onClick'");
    target.mModify = Utils.castView(view, R.id.mModify, "field 'mModify'", Button.class);
    view2131689856 = view;
    // The debounce keeps a rapid double tap on modify from running onClick, and so the password
    // request, twice.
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
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mOldPassword = null;
    target.mOldControl = null;
    target.mNew = null;
    target.mNewPassword = null;
    target.mNewControl = null;
    target.mModify = null;

    // The listeners are detached after the fields are nulled, through these separate references
    // that unbind then clears.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689856.setOnClickListener(null);
    view2131689856 = null;

    this.target = null;
  }
}
