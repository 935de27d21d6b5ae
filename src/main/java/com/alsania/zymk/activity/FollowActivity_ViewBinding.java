/*
 * Binds FollowActivity's annotated view fields and click handler. The constructor finds each
 * required view by id in the source view, casts it to the field's type and assigns it on the
 * target. Clicks on mBack and mSubmit go through a debouncing listener to target.onClick. unbind
 * nulls every field, removes both click listeners and drops the target, and it may run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class FollowActivity_ViewBinding<T extends FollowActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View submitView;

  @UiThread
  public FollowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, so onClick does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mCommitEdit = Utils.findRequiredViewAsType(source, R.id.mCommitEdit, "field 'mCommitEdit'", EditText.class);
    target.mCommentTxtAll = Utils.findRequiredViewAsType(source, R.id.mCommentTxtAll, "field 'mCommentTxtAll'", TextView.class);
    target.mCommentTxtNum = Utils.findRequiredViewAsType(source, R.id.mCommentTxtNum, "field 'mCommentTxtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSheet = Utils.findRequiredViewAsType(source, R.id.mSheet, "field 'mSheet'", TextView.class);
    target.mAlbumrV = Utils.findRequiredViewAsType(source, R.id.mAlbumrV, "field 'mAlbumrV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mCommitEdit = null;
    target.mCommentTxtAll = null;
    target.mCommentTxtNum = null;
    target.mSubmit = null;
    target.mSheet = null;
    target.mAlbumrV = null;

    // Clearing the listeners stops them from holding on to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
