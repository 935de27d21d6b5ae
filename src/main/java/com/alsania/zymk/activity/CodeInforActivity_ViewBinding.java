/*
 * Binds CodeInforActivity's six view fields and routes clicks on the back and send views to the
 * activity's onClick(View). The clicked view is passed along, so the switch there can tell the two
 * apart. unbind nulls each field, detaches both listeners and may run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class CodeInforActivity_ViewBinding<T extends CodeInforActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  private View mSendView;

  @UiThread
  public CodeInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that carry a click handler are fetched with findRequiredView and cast in a separate
    // step, so the raw view can be kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onClick'");
    target.mSend = Utils.castView(view, R.id.mSend, "field 'mSend'", TextView.class);
    mSendView = view;
    // This is the same handler as the back button's. The activity's switch on the view id decides
    // between finishing and sending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mCommentTxtAll = Utils.findRequiredViewAsType(source, R.id.mCommentTxtAll, "field 'mCommentTxtAll'", TextView.class);
    target.mCommentTxtNum = Utils.findRequiredViewAsType(source, R.id.mCommentTxtNum, "field 'mCommentTxtNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mSend = null;
    target.mSearch = null;
    target.mCommentTxtAll = null;
    target.mCommentTxtNum = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;

    this.target = null;
  }
}
