/*
 * Connects AnswerAnalysisActivity's fields to the header views and the five RecyclerViews, and
 * routes back-arrow taps to the activity's no-argument onClick. Each view is looked up by ID and
 * type-checked in the constructor. unbind clears everything and throws if called a second time.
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

public class AnswerAnalysisActivity_ViewBinding<T extends AnswerAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * This is the one clickable view, kept so unbind can remove its listener.
   */
  private View mBackView;

  @UiThread
  public AnswerAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks mBack, naming both the field and onClick.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mChapterName = Utils.findRequiredViewAsType(source, R.id.mChapterName, "field 'mChapterName'", TextView.class);
    target.mCourseFraction = Utils.findRequiredViewAsType(source, R.id.mCourseFraction, "field 'mCourseFraction'", TextView.class);
    // Each list is type-checked as a RecyclerView. A view of any other class under the same ID
    // makes this throw.
    target.mRadioRv = Utils.findRequiredViewAsType(source, R.id.mRadioRv, "field 'mRadioRv'", RecyclerView.class);
    target.mMultiselectRv = Utils.findRequiredViewAsType(source, R.id.mMultiselectRv, "field 'mMultiselectRv'", RecyclerView.class);
    target.mJudgeRv = Utils.findRequiredViewAsType(source, R.id.mJudgeRv, "field 'mJudgeRv'", RecyclerView.class);
    target.mCompletionRv = Utils.findRequiredViewAsType(source, R.id.mCompletionRv, "field 'mCompletionRv'", RecyclerView.class);
    target.mShortRv = Utils.findRequiredViewAsType(source, R.id.mShortRv, "field 'mShortRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target was nulled by an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mChapterName = null;
    target.mCourseFraction = null;
    target.mRadioRv = null;
    target.mMultiselectRv = null;
    target.mJudgeRv = null;
    target.mCompletionRv = null;
    target.mShortRv = null;

    // Removing the listener drops its captured reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
