/*
 * Binds ChoiceFileActivity's back image, next text, file list and title text from the given view.
 * Clicks on back and next both go to the activity's single onClick, which tells them apart by
 * view. Each click passes through a DebouncingOnClickListener, which ignores further debounced
 * clicks until the main thread runs the posted re-enable step. unbind clears the fields and then
 * detaches both listeners.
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

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds ChoiceFileActivity's
 * @BindView fields and routes clicks on mBack, mNext to target.onClick.
 */
public class ChoiceFileActivity_ViewBinding<T extends ChoiceFileActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View mBackView;

  private View mNextView;

  @UiThread
  public ChoiceFileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNext, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.mNext, "field 'mNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFileRv = Utils.findRequiredViewAsType(source, R.id.mFileRv, "field 'mFileRv'", RecyclerView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mNext = null;
    target.mFileRv = null;
    target.titleContent = null;

    // Removing the listener matters because each one captures the activity, so a view outliving
    // the binding would otherwise keep the activity reachable.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;

    this.target = null;
  }
}
