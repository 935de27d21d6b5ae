/*
 * Assigns the reply dialog's edit box, counter and submit button from the inflated view by
 * resource id, and clears those fields again in unbind.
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

public class MyCommitDialogReply_ViewBinding<T extends MyCommitDialogReply> implements Unbinder {
  protected T target;

  @UiThread
  public MyCommitDialogReply_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is the wrong type; the quoted
    // field name goes into the error message.
    target.mCommitEdit = Utils.findRequiredViewAsType(source, R.id.mCommitEdit, "field 'mCommitEdit'", EditText.class);
    target.mCommentTxtNum = Utils.findRequiredViewAsType(source, R.id.mCommentTxtNum, "field 'mCommentTxtNum'", TextView.class);
    target.mCommitSure = Utils.findRequiredViewAsType(source, R.id.mCommitSure, "field 'mCommitSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mCommitEdit = null;
    target.mCommentTxtNum = null;
    target.mCommitSure = null;

    // After clearing, target is null, so this binding cannot be used again.
    this.target = null;
  }
}
