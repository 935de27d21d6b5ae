/*
 * Connects DiskDataEditActivity's annotated fields to views under a source view and routes clicks
 * from mBack, mType and mUpload to the activity's onClick. Each id is looked up and cast to its
 * field's type. The three clickable views are also stored here with a debouncing listener that
 * forwards to target.onClick. unbind nulls all ten fields, clears the three listeners through the
 * stored views and drops the target, so calling it twice throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class DiskDataEditActivity_ViewBinding<T extends DiskDataEditActivity> implements Unbinder {
  /**
   * The bound activity; cleared by unbind, so a null value means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Stored so unbind can still reach the view and clear its listener after target.mBack is nulled;
   * the next two do the same for mType and mUpload.
   */
  private View view2131689701;

  private View view2131689681;

  private View view2131689718;

  @UiThread
  public DiskDataEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field and method when R.id.mBack is not under source.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener lets only one click through until the main thread re-enables clicks,
    // so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mDataImg = Utils.findRequiredViewAsType(source, R.id.mDataImg, "field 'mDataImg'", ImageView.class);
    target.mDataName = Utils.findRequiredViewAsType(source, R.id.mDataName, "field 'mDataName'", TextView.class);
    target.mDataSize = Utils.findRequiredViewAsType(source, R.id.mDataSize, "field 'mDataSize'", TextView.class);
    // mDataNameNew must be an EditText; findRequiredViewAsType finds and casts in one step and
    // fails if the view has another type.
    target.mDataNameNew = Utils.findRequiredViewAsType(source, R.id.mDataNameNew, "field 'mDataNameNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mType, "field 'mType' and method 'onClick'");
    // mType is cast to ImageView here, while DiskChooseActivity binds its own mType as a
    // MyViewGroup, so the two fields are separate views.
    target.mType = Utils.castView(view, R.id.mType, "field 'mType'", ImageView.class);
    view2131689681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUpload, "field 'mUpload' and method 'onClick'");
    target.mUpload = Utils.castView(view, R.id.mUpload, "field 'mUpload'", Button.class);
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.mTypeName, "field 'mTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the fields and stored views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mDataImg = null;
    target.mDataName = null;
    target.mDataSize = null;
    target.mDataNameNew = null;
    target.mType = null;
    target.mUpload = null;
    target.mTypeName = null;

    // Listeners are removed through the stored references because the target fields were nulled
    // just above.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;

    // Releases the activity; any later unbind throws at the guard.
    this.target = null;
  }
}
