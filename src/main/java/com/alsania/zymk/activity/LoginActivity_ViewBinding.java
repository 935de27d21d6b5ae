/*
 * Wires LoginActivity's four view fields to a source layout, and sends clicks on the sign and
 * forget views to its onClick. Every lookup is required, so a missing id stops construction.
 * unbind clears the fields and both listeners and may run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.MClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can detach the listener on the mSign view.
   */
  private View view2131689811;

  /**
   * Stored so unbind can detach the listener on the mForget view.
   */
  private View view2131689812;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mId and mPassword get no listener, so they are only looked up and cast to MClearEditText.
    target.mId = Utils.findRequiredViewAsType(source, R.id.mId, "field 'mId'", MClearEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.mPassword, "field 'mPassword'", MClearEditText.class);
    // One lookup serves both the field and the listener, which keeps them on the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.mSign, "field 'mSign' and method 'onClick'");
    target.mSign = Utils.castView(view, R.id.mSign, "field 'mSign'", Button.class);
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mForget, "field 'mForget' and method 'onClick'");
    target.mForget = Utils.castView(view, R.id.mForget, "field 'mForget'", TextView.class);
    view2131689812 = view;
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
    // target is cleared at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mId = null;
    target.mPassword = null;
    target.mSign = null;
    target.mForget = null;

    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;

    this.target = null;
  }
}
