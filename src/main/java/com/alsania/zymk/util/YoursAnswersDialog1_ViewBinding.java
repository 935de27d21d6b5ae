/*
 * Fills and clears YoursAnswersDialog1's three bound view fields. ButterKnife.bind constructs this
 * object with the inflated layout, and unbind reverses the binding.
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

public class YoursAnswersDialog1_ViewBinding<T extends YoursAnswersDialog1> implements Unbinder {
  protected T target;

  @UiThread
  public YoursAnswersDialog1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, quoting
    // the field name in the message. The three ids match the dialog's @BindView fields.
    target.mSectionFiles = Utils.findRequiredViewAsType(source, R.id.mSectionFiles, "field 'mSectionFiles'", TextView.class);
    target.mExitFiles = Utils.findRequiredViewAsType(source, R.id.mExitFiles, "field 'mExitFiles'", ImageView.class);
    target.mCourseFilesRv = Utils.findRequiredViewAsType(source, R.id.mCourseFilesRv, "field 'mCourseFilesRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSectionFiles = null;
    target.mExitFiles = null;
    target.mCourseFilesRv = null;

    this.target = null;
  }
}
