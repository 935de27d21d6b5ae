/*
 * ButterKnife binder for BindMobileActivity. The constructor finds each annotated view in source
 * and casts it into the activity's field. Clicks on the back, get-code and confirm views go to the
 * activity's onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * removing the listeners of the stored views. unbind can succeed only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.MClearEditText;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach their listeners. Only the back and confirm views are stored
   * here.
   */
  private View mBackView;

  private View mSureView;

  @UiThread
  public BindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The clicked view is passed through so that onClick can switch on its id. The debouncing base
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mB = Utils.findRequiredViewAsType(source, R.id.mB, "field 'mB'", TextView.class);
    target.mBindText = Utils.findRequiredViewAsType(source, R.id.mBindText, "field 'mBindText'", TextView.class);
    target.mBinded = Utils.findRequiredViewAsType(source, R.id.mBinded, "field 'mBinded'", RelativeLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", MClearEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.mPassword, "field 'mPassword'", MClearEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.mCode, "field 'mCode'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.mSure, "field 'mSure'", Button.class);
    mSureView = view;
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
    // target doubles as the bound flag and is nulled at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mB = null;
    target.mBindText = null;
    target.mBinded = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mSure = null;

    // Listeners are removed through the stored view references, because the target's fields were
    // just nulled.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSureView.setOnClickListener(null);
    mSureView = null;

    this.target = null;
  }
}
