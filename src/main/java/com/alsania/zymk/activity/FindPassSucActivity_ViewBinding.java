/*
 * Connects the fields of FindPassSucActivity to views under a source view. Clicks on the back
 * icon, the return button and the contact text go to the target's onClick. unbind reverses this:
 * it clears the fields, removes the three listeners and forgets the target.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class FindPassSucActivity_ViewBinding<T extends FindPassSucActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the views assigned from mBack, mReturn and mContact, in that order. Keeping them
   * lets unbind detach the listeners after the target's fields are gone.
   */
  private View view2131689701;

  private View view2131689795;

  private View view2131689793;

  @UiThread
  public FindPassSucActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is absent from the source
    // layout.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so they are looked up and cast in a single call and are
    // not kept in this class.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mPasswordInfor = Utils.findRequiredViewAsType(source, R.id.mPasswordInfor, "field 'mPasswordInfor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mReturn, "field 'mReturn' and method 'onClick'");
    target.mReturn = Utils.castView(view, R.id.mReturn, "field 'mReturn'", Button.class);
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContact, "field 'mContact' and method 'onClick'");
    target.mContact = Utils.castView(view, R.id.mContact, "field 'mContact'", TextView.class);
    view2131689793 = view;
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
    // Throws on a repeated call, because target is nulled as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mPasswordInfor = null;
    target.mReturn = null;
    target.mContact = null;

    // Listeners are removed through the retained views, since the target's copies were already set
    // to null above.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;

    this.target = null;
  }
}
