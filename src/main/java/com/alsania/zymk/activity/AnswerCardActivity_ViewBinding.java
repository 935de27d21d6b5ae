/*
 * Connects AnswerCardActivity's ten @BindView fields to views found by id under source, and sends
 * taps on the back and submit views to the activity's onClick. The required-view lookups fail when
 * an id is missing or a view has the wrong type, so the layout and the fields must agree. The two
 * clickable views are also kept in fields so unbind can remove their listeners. unbind then nulls
 * every bound field and may be called only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class AnswerCardActivity_ViewBinding<T extends AnswerCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the target's own field is cleared
   * separately.
   */
  private View backView;

  private View submitTestView;

  @UiThread
  public AnswerCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so near-simultaneous taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSubmitTest, "field 'mSubmitTest' and method 'onClick'");
    target.mSubmitTest = Utils.castView(view, R.id.mSubmitTest, "field 'mSubmitTest'", Button.class);
    submitTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioRv = Utils.findRequiredViewAsType(source, R.id.mRadioRv, "field 'mRadioRv'", RecyclerView.class);
    target.mMultiselectRv = Utils.findRequiredViewAsType(source, R.id.mMultiselectRv, "field 'mMultiselectRv'", RecyclerView.class);
    target.mJudgeRv = Utils.findRequiredViewAsType(source, R.id.mJudgeRv, "field 'mJudgeRv'", RecyclerView.class);
    target.mCompletionRv = Utils.findRequiredViewAsType(source, R.id.mCompletionRv, "field 'mCompletionRv'", RecyclerView.class);
    target.mShortRv = Utils.findRequiredViewAsType(source, R.id.mShortRv, "field 'mShortRv'", RecyclerView.class);
    target.motherRv = Utils.findRequiredViewAsType(source, R.id.motherRv, "field 'motherRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mSubmitTest = null;
    target.mRadioRv = null;
    target.mMultiselectRv = null;
    target.mJudgeRv = null;
    target.mCompletionRv = null;
    target.mShortRv = null;
    target.motherRv = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    backView.setOnClickListener(null);
    backView = null;
    submitTestView.setOnClickListener(null);
    submitTestView = null;

    this.target = null;
  }
}
