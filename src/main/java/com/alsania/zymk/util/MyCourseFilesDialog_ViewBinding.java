/*
 * Assigns the file dialog's section title, exit icon and file list from the inflated view by
 * resource id, and clears those fields again in unbind.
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

public class MyCourseFilesDialog_ViewBinding<T extends MyCourseFilesDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyCourseFilesDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is the wrong type, naming the
    // field in the message.
    target.mSectionFiles = Utils.findRequiredViewAsType(source, R.id.mSectionFiles, "field 'mSectionFiles'", TextView.class);
    target.mExitFiles = Utils.findRequiredViewAsType(source, R.id.mExitFiles, "field 'mExitFiles'", ImageView.class);
    target.mCourseFilesRv = Utils.findRequiredViewAsType(source, R.id.mCourseFilesRv, "field 'mCourseFilesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mSectionFiles = null;
    target.mExitFiles = null;
    target.mCourseFilesRv = null;

    // Dropping the reference ends this binding; it cannot be used again.
    this.target = null;
  }
}
