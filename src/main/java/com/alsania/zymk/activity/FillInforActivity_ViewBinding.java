/*
 * View binder for FillInforActivity in the ButterKnife style. The constructor looks up each
 * required view in source and assigns it to the matching target field. It also wires the back,
 * category and upload views to target.onClick through debounced listeners, and keeps those three
 * views so unbind can later detach their listeners. unbind clears the target and every field, and
 * refuses to run a second time.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class FillInforActivity_ViewBinding<T extends FillInforActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null as the sign that the
   * bindings are already gone.
   */
  protected T target;

  private View mBackView;

  private View mTypeView;

  private View mUploadView;

  @UiThread
  public FillInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from source, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mDataImg = Utils.findRequiredViewAsType(source, R.id.mDataImg, "field 'mDataImg'", ImageView.class);
    target.mDataName = Utils.findRequiredViewAsType(source, R.id.mDataName, "field 'mDataName'", TextView.class);
    target.mDataSize = Utils.findRequiredViewAsType(source, R.id.mDataSize, "field 'mDataSize'", TextView.class);
    target.mNtegrity = Utils.findRequiredViewAsType(source, R.id.mNtegrity, "field 'mNtegrity'", TextView.class);
    target.mDataNameNew = Utils.findRequiredViewAsType(source, R.id.mDataNameNew, "field 'mDataNameNew'", EditText.class);
    target.mDf = Utils.findRequiredViewAsType(source, R.id.mDf, "field 'mDf'", TextView.class);
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.mTypeName, "field 'mTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mType, "field 'mType' and method 'onClick'");
    target.mType = Utils.castView(view, R.id.mType, "field 'mType'", ImageView.class);
    mTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUpload, "field 'mUpload' and method 'onClick'");
    target.mUpload = Utils.castView(view, R.id.mUpload, "field 'mUpload'", Button.class);
    mUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mDataImg = null;
    target.mDataName = null;
    target.mDataSize = null;
    target.mNtegrity = null;
    target.mDataNameNew = null;
    target.mDf = null;
    target.mTypeName = null;
    target.mType = null;
    target.mUpload = null;
    target.mShare = null;

    // Listeners are removed from the kept views so they no longer reach the target after
    // unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTypeView.setOnClickListener(null);
    mTypeView = null;
    mUploadView.setOnClickListener(null);
    mUploadView = null;
  }
}
