/*
 * Connects DetailedInformationActivity's annotated fields to views under a source view and routes
 * clicks to the activity's onClick. The constructor looks up each id, casts it to the field's type
 * and assigns it. For mBack, mCallPhone and mSend it also keeps the view and sets a debouncing
 * click listener that forwards to target.onClick. unbind nulls every field on the activity,
 * removes those three listeners and drops the target, so a second unbind throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class DetailedInformationActivity_ViewBinding<T extends DetailedInformationActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can clear this view's listener after target.mBack has already been nulled; the
   * next two fields do the same for mCallPhone and mSend.
   */
  private View view2131689701;

  private View view2131689757;

  private View view2131689726;

  @UiThread
  public DetailedInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler only need find-and-cast, so no reference to them is stored
    // here.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", CircleImageView.class);
    target.mIdentity = Utils.findRequiredViewAsType(source, R.id.mIdentity, "field 'mIdentity'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCallPhone, "field 'mCallPhone' and method 'onClick'");
    target.mCallPhone = Utils.castView(view, R.id.mCallPhone, "field 'mCallPhone'", ImageView.class);
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClass = Utils.findRequiredViewAsType(source, R.id.mClass, "field 'mClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onClick'");
    target.mSend = Utils.castView(view, R.id.mSend, "field 'mSend'", Button.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mHeadImg = null;
    target.mIdentity = null;
    target.mName = null;
    target.mNumber = null;
    target.mSex = null;
    target.mPhone = null;
    target.mCallPhone = null;
    target.mClass = null;
    target.mSend = null;

    // Listeners are cleared through the stored views because the matching target fields were
    // nulled just above.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;

    // Releases the activity; from here on any further unbind throws.
    this.target = null;
  }
}
