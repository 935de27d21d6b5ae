/*
 * Wires SinglePeopleActivity's twelve annotated view fields and its onClick method to an inflated
 * layout. The constructor resolves each id under source, throwing when a view is missing or not of
 * the declared type, and assigns it to the target. For the eight clickable ids it also stores the
 * view privately and attaches a DebouncingOnClickListener that forwards the tap to target.onClick.
 * unbind nulls all twelve target fields, clears those eight listeners and then the target itself,
 * so it can run only once per binding.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class SinglePeopleActivity_ViewBinding<T extends SinglePeopleActivity> implements Unbinder {
  /**
   * Non-null until unbind finishes; unbind uses null here to reject a repeated call.
   */
  protected T target;

  /**
   * Each of these private fields holds one of the eight clickable views, so unbind can remove its
   * listener after the target's fields are nulled.
   */
  private View view2131689701;

  private View view2131689739;

  private View view2131689921;

  private View view2131689657;

  private View view2131689916;

  private View view2131689918;

  private View view2131689919;

  private View view2131689920;

  /**
   * Must run on the UI thread, with source already holding every id looked up below.
   */
  @UiThread
  public SinglePeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in the error.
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
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDeteFriend, "field 'mDeteFriend' and method 'onClick'");
    target.mDeteFriend = Utils.castView(view, R.id.mDeteFriend, "field 'mDeteFriend'", Button.class);
    view2131689921 = view;
    // As for every clickable view here, the debouncing listener ignores rapid repeat taps until a
    // later main-thread pass re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeadImg, "field 'mHeadImg' and method 'onClick'");
    // The view must be a CircleImageView or a subclass of it, or castView throws.
    target.mHeadImg = Utils.castView(view, R.id.mHeadImg, "field 'mHeadImg'", CircleImageView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMoreImg, "field 'mMoreImg' and method 'onClick'");
    target.mMoreImg = Utils.castView(view, R.id.mMoreImg, "field 'mMoreImg'", CircleImageView.class);
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlimg = Utils.findRequiredViewAsType(source, R.id.mRlimg, "field 'mRlimg'", RelativeLayout.class);
    // A CheckBox flips its own checked state on a click before this listener runs, and onClick has
    // no case for this id, so a tap only toggles the box.
    view = Utils.findRequiredView(source, R.id.mNoDisturb, "field 'mNoDisturb' and method 'onClick'");
    target.mNoDisturb = Utils.castView(view, R.id.mNoDisturb, "field 'mNoDisturb'", CheckBox.class);
    view2131689918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRlimg and mRldarao are containers bound without listeners, so unbind only nulls their
    // fields.
    target.mRldarao = Utils.findRequiredViewAsType(source, R.id.mRldarao, "field 'mRldarao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mEmptyInfor, "field 'mEmptyInfor' and method 'onClick'");
    target.mEmptyInfor = Utils.castView(view, R.id.mEmptyInfor, "field 'mEmptyInfor'", TextView.class);
    view2131689919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mComplaint, "field 'mComplaint' and method 'onClick'");
    target.mComplaint = Utils.castView(view, R.id.mComplaint, "field 'mComplaint'", TextView.class);
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners capture target, so removing them below stops the views from holding the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mDeteFriend = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mMoreImg = null;
    target.mRlimg = null;
    target.mNoDisturb = null;
    target.mRldarao = null;
    target.mEmptyInfor = null;
    target.mComplaint = null;

    // Each stored view has its listener removed before the reference itself is dropped.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689921.setOnClickListener(null);
    view2131689921 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689918.setOnClickListener(null);
    view2131689918 = null;
    view2131689919.setOnClickListener(null);
    view2131689919 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
