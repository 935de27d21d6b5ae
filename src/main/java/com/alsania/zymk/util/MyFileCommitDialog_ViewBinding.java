/*
 * Binds MyFileCommitDialog's counter text, text box, confirm button and rating bar from the
 * inflated view and sets all four back to null on unbind. A lookup that finds no view or a view of
 * another type fails binding with a message naming that field.
 */
package com.alsania.zymk.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds MyFileCommitDialog's
 * @BindView fields.
 */
public class MyFileCommitDialog_ViewBinding<T extends MyFileCommitDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyFileCommitDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mCommentTxtNum = Utils.findRequiredViewAsType(source, R.id.mCommentTxtNum, "field 'mCommentTxtNum'", TextView.class);
    target.mCommitEdit = Utils.findRequiredViewAsType(source, R.id.mCommitEdit, "field 'mCommitEdit'", EditText.class);
    target.mCommitSure = Utils.findRequiredViewAsType(source, R.id.mCommitSure, "field 'mCommitSure'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called again, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommentTxtNum = null;
    target.mCommitEdit = null;
    target.mCommitSure = null;
    target.ratingBar = null;

    this.target = null;
  }
}
