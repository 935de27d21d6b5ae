/*
 * Looks up MySetActivity's views in the given source view and stores them in the activity's
 * fields. Clicks on the back icon, the three settings rows and the quit button all go to the
 * activity's single onClick, which must tell them apart by the view it receives. unbind reverses
 * this: it clears the activity's fields, detaches the listeners and may run only once.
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

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds MySetActivity's @BindView
 * fields and routes clicks on mBack, mSetPossword, mFeedback, mAbout, mQuit to target.onClick.
 */
public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  protected T target;

  /**
   * A view that got a click listener is kept here only so that unbind can detach it; views without
   * listeners are not stored.
   */
  private View mBackView;

  private View mSetPosswordView;

  private View mFeedbackView;

  private View mAboutView;

  private View mQuitView;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * is not the expected type, and the quoted description goes into the message.
   */
  @UiThread
  public MySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run
    // again, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleContent and mTitleSearch are bound without listeners, so clicks on mTitleSearch are not
    // routed to onClick.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSetPossword, "field 'mSetPossword' and method 'onClick'");
    target.mSetPossword = Utils.castView(view, R.id.mSetPossword, "field 'mSetPossword'", RelativeLayout.class);
    mSetPosswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.mFeedback, "field 'mFeedback'", RelativeLayout.class);
    mFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAbout, "field 'mAbout' and method 'onClick'");
    target.mAbout = Utils.castView(view, R.id.mAbout, "field 'mAbout'", RelativeLayout.class);
    mAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuit, "field 'mQuit' and method 'onClick'");
    target.mQuit = Utils.castView(view, R.id.mQuit, "field 'mQuit'", Button.class);
    mQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mSetPossword = null;
    target.mFeedback = null;
    target.mAbout = null;
    target.mQuit = null;

    // Detaching the listeners means the views no longer keep the activity reachable through the
    // captured target.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSetPosswordView.setOnClickListener(null);
    mSetPosswordView = null;
    mFeedbackView.setOnClickListener(null);
    mFeedbackView = null;
    mAboutView.setOnClickListener(null);
    mAboutView = null;
    mQuitView.setOnClickListener(null);
    mQuitView = null;

    this.target = null;
  }
}
