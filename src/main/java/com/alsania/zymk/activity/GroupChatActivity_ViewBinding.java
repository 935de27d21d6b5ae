/*
 * Binds GroupChatActivity's title bar, message list, text input, mLine text and send row from the
 * given view, plus six clickable controls: back, mTitleSearch, mVoice, mBrow, mSendInfor and
 * mMore. All six clicks go to the activity's single onClick, which must switch on the view ID.
 * Each click is wrapped in a DebouncingOnClickListener that holds the final target. Each clicked
 * view is kept in its own field so unbind can detach its listener after the activity's fields are
 * cleared. unbind then drops the target, which makes any further call throw.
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

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds GroupChatActivity's
 * @BindView fields and routes clicks on mBack, mTitleSearch, mVoice, mBrow, mSendInfor, mMore to
 * target.onClick.
 */
public class GroupChatActivity_ViewBinding<T extends GroupChatActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled only by unbind; a null value means the binding is
   * spent.
   */
  protected T target;

  /**
   * There is one view field per clicked control. They exist only for unbind, which cannot use the
   * target's fields because it nulls them first.
   */
  private View mBackView;

  private View mTitleSearchView;

  private View mVoiceView;

  private View mBrowView;

  private View mSendInforView;

  private View mMoreView;

  @UiThread
  public GroupChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable control and reassigned before every listener is
    // attached. Each anonymous listener reads target, not view, so the reuse does not mix them up.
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
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    mTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupChatRv = Utils.findRequiredViewAsType(source, R.id.mGroupChatRv, "field 'mGroupChatRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mVoice, "field 'mVoice' and method 'onClick'");
    target.mVoice = Utils.castView(view, R.id.mVoice, "field 'mVoice'", ImageView.class);
    mVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text input and mLine are found and cast in one step because nothing is attached to them.
    target.mInforText = Utils.findRequiredViewAsType(source, R.id.mInforText, "field 'mInforText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBrow, "field 'mBrow' and method 'onClick'");
    target.mBrow = Utils.castView(view, R.id.mBrow, "field 'mBrow'", ImageView.class);
    mBrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSendInfor, "field 'mSendInfor' and method 'onClick'");
    target.mSendInfor = Utils.castView(view, R.id.mSendInfor, "field 'mSendInfor'", TextView.class);
    mSendInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMore, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.mMore, "field 'mMore'", ImageView.class);
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSendRl = Utils.findRequiredViewAsType(source, R.id.mSendRl, "field 'mSendRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a second call would fail later with a NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mGroupChatRv = null;
    target.mVoice = null;
    target.mInforText = null;
    target.mBrow = null;
    target.mLine = null;
    target.mSendInfor = null;
    target.mMore = null;
    target.mSendRl = null;

    // Listener removal must cover the same six views the constructor wired. A new clickable
    // control needs its view field, its listener and its removal here.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleSearchView.setOnClickListener(null);
    mTitleSearchView = null;
    mVoiceView.setOnClickListener(null);
    mVoiceView = null;
    mBrowView.setOnClickListener(null);
    mBrowView = null;
    mSendInforView.setOnClickListener(null);
    mSendInforView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;

    this.target = null;
  }
}
