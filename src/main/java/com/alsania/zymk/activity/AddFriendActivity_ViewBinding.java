/*
 * Connects AddFriendActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by ID in source, checks its type and stores it in the matching
 * target field. It also wires mBack and mAdd to target.onClick. unbind undoes all of this and may
 * run only once per instance.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  /**
   * References to the two clickable views are kept so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View mBackView;

  private View mAddView;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent. The message names both the field and the method
    // that depend on this view.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are not clickable, so each is found and type-checked in one call without
    // keeping a local reference.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.mSearchHint, "field 'mSearchHint'", RelativeLayout.class);
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", RelativeLayout.class);
    target.mNoFriend = Utils.findRequiredViewAsType(source, R.id.mNoFriend, "field 'mNoFriend'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", CircleImageView.class);
    target.mIdentity = Utils.findRequiredViewAsType(source, R.id.mIdentity, "field 'mIdentity'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mFriendinfor = Utils.findRequiredViewAsType(source, R.id.mFriendinfor, "field 'mFriendinfor'", RelativeLayout.class);
    target.mClass = Utils.findRequiredViewAsType(source, R.id.mClass, "field 'mClass'", TextView.class);
    target.mClassRl = Utils.findRequiredViewAsType(source, R.id.mClassRl, "field 'mClassRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mAdd, "field 'mAdd' and method 'onClick'");
    target.mAdd = Utils.castView(view, R.id.mAdd, "field 'mAdd'", Button.class);
    mAddView = view;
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
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mSearch = null;
    target.mSearchHint = null;
    target.mb = null;
    target.mNoFriend = null;
    target.mHeadImg = null;
    target.mIdentity = null;
    target.mName = null;
    target.mNumber = null;
    target.mSex = null;
    target.mFriendinfor = null;
    target.mClass = null;
    target.mClassRl = null;
    target.mAdd = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // holds a reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;

    // Clearing target marks this binding as used up for the guard above.
    this.target = null;
  }
}
