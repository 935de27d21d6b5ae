/*
 * Binds FindMailActivity's title bar (back, mTitleSearch, title), the mail input and the next and
 * contact controls from the given view. Clicks on back, next and contact all reach the activity's
 * single onClick, which must switch on the view ID; the search icon and title get no listener.
 * Each listener is debounced and captures the activity. The clicked views are kept in this object
 * so unbind can detach them after nulling the activity's fields.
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
import com.alsania.zymk.util.MClearEditText;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds FindMailActivity's
 * @BindView fields and routes clicks on mBack, mNext, mContact to target.onClick.
 */
public class FindMailActivity_ViewBinding<T extends FindMailActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  private View mNextView;

  private View mContactView;

  @UiThread
  public FindMailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Doing findRequiredView before castView lets the untyped view also be kept for unbind. Both
    // steps throw IllegalStateException: the first when the ID is absent, the second when the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mMail = Utils.findRequiredViewAsType(source, R.id.mMail, "field 'mMail'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.mNext, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.mNext, "field 'mNext'", Button.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContact, "field 'mContact' and method 'onClick'");
    target.mContact = Utils.castView(view, R.id.mContact, "field 'mContact'", TextView.class);
    mContactView = view;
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
    // Calling unbind twice fails here, since the listeners were already removed by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitleSearch = null;
    target.titleContent = null;
    target.mMail = null;
    target.mNext = null;
    target.mContact = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mContactView.setOnClickListener(null);
    mContactView = null;

    this.target = null;
  }
}
