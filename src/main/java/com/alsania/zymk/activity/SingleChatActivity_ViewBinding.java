/*
 * Connects SingleChatActivity's annotated fields and its onClick handler to the views of an
 * inflated layout. The constructor looks up each id under source, throwing if a view is absent or
 * of the wrong type, and stores it on the target. For the six clickable ids it also keeps a
 * private reference and installs a DebouncingOnClickListener that forwards the tap to
 * target.onClick. unbind reverses this: it nulls the target's view fields, removes the six
 * listeners and drops the target, so a second unbind throws IllegalStateException.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class SingleChatActivity_ViewBinding<T extends SingleChatActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  protected T target;

  /**
   * Each of these private fields keeps one clickable view so unbind can still reach it to remove
   * its listener after the target's fields are nulled.
   */
  private View view2131689701;

  private View view2131689739;

  private View view2131689708;

  private View view2131689710;

  private View view2131689712;

  private View view2131689711;

  /**
   * Must run on the UI thread, with source already holding every id looked up below.
   */
  @UiThread
  public SingleChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the same kind of message on
    // a mismatch.
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on a later main-thread
    // pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and type-checked in one step and not kept privately,
    // since they have no listener to remove later.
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
    target.mSingleChatRv = Utils.findRequiredViewAsType(source, R.id.mSingleChatRv, "field 'mSingleChatRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mVoice, "field 'mVoice' and method 'onClick'");
    target.mVoice = Utils.castView(view, R.id.mVoice, "field 'mVoice'", ImageView.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMore, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.mMore, "field 'mMore'", ImageView.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBrow, "field 'mBrow' and method 'onClick'");
    target.mBrow = Utils.castView(view, R.id.mBrow, "field 'mBrow'", ImageView.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mInforText and mSendRl are bound for the activity to use but get no listener.
    target.mInforText = Utils.findRequiredViewAsType(source, R.id.mInforText, "field 'mInforText'", EditText.class);
    target.mSendRl = Utils.findRequiredViewAsType(source, R.id.mSendRl, "field 'mSendRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSendInfor, "field 'mSendInfor' and method 'onClick'");
    target.mSendInfor = Utils.castView(view, R.id.mSendInfor, "field 'mSendInfor'", TextView.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each anonymous listener captures target, so setting the listeners to null below stops the
   * views from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of a successful unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mSingleChatRv = null;
    target.mVoice = null;
    target.mLine = null;
    target.mMore = null;
    target.mBrow = null;
    target.mInforText = null;
    target.mSendRl = null;
    target.mSendInfor = null;

    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;

    // Cleared last so the guard at the top catches any later call.
    this.target = null;
  }
}
