/*
 * Binds ShortAnswerSigleAdapter's show field to the LinearLayout with id show and clears it on
 * unbind; unbind may run once per binding.
 */
package com.alsania.zymk.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds ShortAnswerSigleAdapter's
 * @BindView fields.
 */
public class ShortAnswerSigleAdapter_ViewBinding<T extends ShortAnswerSigleAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public ShortAnswerSigleAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the view is absent or not a LinearLayout, naming the field in the message.
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind set target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.show = null;

    this.target = null;
  }
}
