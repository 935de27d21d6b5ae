/*
 * Looks up MainActivity's home frame, four radio buttons, their radio group and the root layout in
 * the given view, and stores each one in the activity's field. The constructor must run after the
 * layout is inflated. Every lookup is required: Butter Knife throws an IllegalStateException
 * naming the field when an ID is missing or has a different view type. unbind later clears the
 * same fields.
 */
package com.alsania.zymk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds MainActivity's @BindView
 * fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which marks the
   * binding as spent.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHomeFrame = Utils.findRequiredViewAsType(source, R.id.mHomeFrame, "field 'mHomeFrame'", FrameLayout.class);
    target.mRbtn1 = Utils.findRequiredViewAsType(source, R.id.mRbtn1, "field 'mRbtn1'", RadioButton.class);
    target.mRbtn2 = Utils.findRequiredViewAsType(source, R.id.mRbtn2, "field 'mRbtn2'", RadioButton.class);
    target.mRbtn3 = Utils.findRequiredViewAsType(source, R.id.mRbtn3, "field 'mRbtn3'", RadioButton.class);
    target.mRbtn5 = Utils.findRequiredViewAsType(source, R.id.mRbtn5, "field 'mRbtn5'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeFrame = null;
    target.mRbtn1 = null;
    target.mRbtn2 = null;
    target.mRbtn3 = null;
    target.mRbtn5 = null;
    target.mRadioGroup = null;
    target.activityMain = null;

    this.target = null;
  }
}
