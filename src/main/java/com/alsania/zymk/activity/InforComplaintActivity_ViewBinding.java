/*
 * Connects InforComplaintActivity's view fields to the views found in a source layout, and routes
 * clicks on mBack and mTitleSearch to the activity's onClick. The constructor looks up each view
 * by id and assigns it to the target. unbind later clears those same fields and both listeners, so
 * it belongs after construction and may run only once; a second call throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class InforComplaintActivity_ViewBinding<T extends InforComplaintActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the mBack view.
   */
  private View view2131689701;

  /**
   * Kept so unbind can remove the click listener set on the mTitleSearch view.
   */
  private View view2131689739;

  @UiThread
  public InforComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // without mBack stops binding here.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener ignores clicks that arrive before its pending re-enable runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", TextView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommitEdit = Utils.findRequiredViewAsType(source, R.id.mCommitEdit, "field 'mCommitEdit'", EditText.class);
    target.mCommentTxtAll = Utils.findRequiredViewAsType(source, R.id.mCommentTxtAll, "field 'mCommentTxtAll'", TextView.class);
    target.mCommentTxtNum = Utils.findRequiredViewAsType(source, R.id.mCommentTxtNum, "field 'mCommentTxtNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mCommitEdit = null;
    target.mCommentTxtAll = null;
    target.mCommentTxtNum = null;

    // Listeners are removed through the stored views because the target's fields were cleared just
    // above.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    this.target = null;
  }
}
