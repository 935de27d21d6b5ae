/*
 * Connects DiskChooseActivity's annotated fields to views under a source view. mBack and mSure are
 * looked up, cast and given debouncing listeners that call target.onClick. titleContent is found
 * and cast as a TextView, and mField and mType as MyViewGroup. unbind nulls the five fields,
 * removes the two listeners through the views stored here and drops the target, so a second call
 * throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.MyViewGroup;

public class DiskChooseActivity_ViewBinding<T extends DiskChooseActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is what the guard in unbind tests.
   */
  protected T target;

  /**
   * References kept to the two clickable views, because unbind clears their listeners after the
   * matching target fields are nulled.
   */
  private View view2131689701;

  private View view2131689699;

  @UiThread
  public DiskChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.mSure, "field 'mSure'", TextView.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mField and mType must be MyViewGroup instances; a view of another type under these ids makes
    // the cast step fail.
    target.mField = Utils.findRequiredViewAsType(source, R.id.mField, "field 'mField'", MyViewGroup.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", MyViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mSure = null;
    target.mField = null;
    target.mType = null;

    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;

    this.target = null;
  }
}
