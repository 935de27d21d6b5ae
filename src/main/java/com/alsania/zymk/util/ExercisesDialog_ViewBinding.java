/*
 * Assigns ExercisesDialog's three annotated view fields by looking up their IDs in the given
 * source view. unbind() sets them back to null.
 */
package com.alsania.zymk.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class ExercisesDialog_ViewBinding<T extends ExercisesDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ExercisesDialog_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if an ID is missing or the view has a different type. A
    // layout without these IDs therefore fails at bind time rather than later.
    target.mSectionFiles = Utils.findRequiredViewAsType(source, R.id.mSectionFiles, "field 'mSectionFiles'", TextView.class);
    target.mExitFiles = Utils.findRequiredViewAsType(source, R.id.mExitFiles, "field 'mExitFiles'", ImageView.class);
    target.mCourseFilesRv = Utils.findRequiredViewAsType(source, R.id.mCourseFilesRv, "field 'mCourseFilesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared on the last line of this method, so a second unbind() call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSectionFiles = null;
    target.mExitFiles = null;
    target.mCourseFilesRv = null;

    this.target = null;
  }
}
