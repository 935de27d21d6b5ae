/*
 * Connects AnswerActivity's annotated fields to its layout views and routes taps on the back arrow
 * to the activity's no-argument onClick. The constructor looks up and type-checks each view by ID.
 * unbind nulls every field, detaches the listener and can run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class AnswerActivity_ViewBinding<T extends AnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back arrow has a listener, so it is the only view kept here for unbind to detach.
   */
  private View mBackView;

  @UiThread
  public AnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing mBack ID throws here, with a message naming both the field and onClick.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target.onClick takes no parameters, so the clicked view is not passed along.
        target.onClick();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mTopicRv = Utils.findRequiredViewAsType(source, R.id.mTopicRv, "field 'mTopicRv'", RecyclerView.class);
    target.mTopicType = Utils.findRequiredViewAsType(source, R.id.mTopicType, "field 'mTopicType'", TextView.class);
    target.mTopicNumber = Utils.findRequiredViewAsType(source, R.id.mTopicNumber, "field 'mTopicNumber'", TextView.class);
    target.mTopicTotal = Utils.findRequiredViewAsType(source, R.id.mTopicTotal, "field 'mTopicTotal'", TextView.class);
    target.mTopicFraction = Utils.findRequiredViewAsType(source, R.id.mTopicFraction, "field 'mTopicFraction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mTopicRv = null;
    target.mTopicType = null;
    target.mTopicNumber = null;
    target.mTopicTotal = null;
    target.mTopicFraction = null;

    // Detaching the listener releases the captured target, so the view stops holding the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
