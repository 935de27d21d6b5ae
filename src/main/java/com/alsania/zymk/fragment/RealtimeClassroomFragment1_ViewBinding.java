/*
 * Attaches a RealtimeClassroomFragment1 to its inflated layout: the search field and its hint
 * container go into fields, and the text1_zhangjie and text2_type views go into fields and also
 * send their clicks to the single onViewClicked method, which receives the clicked view. unbind
 * nulls every field and removes both click listeners.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds
 * RealtimeClassroomFragment1's @BindView fields and routes clicks on text1_zhangjie, text2_type to
 * target.onViewClicked.
 */
public class RealtimeClassroomFragment1_ViewBinding<T extends RealtimeClassroomFragment1> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View text1_zhangjieView;

  private View text2_typeView;

  @UiThread
  public RealtimeClassroomFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.mSearchHint, "field 'mSearchHint'", RelativeLayout.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener; castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.text1_zhangjie, "field 'zhangjie' and method 'onViewClicked'");
    target.zhangjie = Utils.castView(view, R.id.text1_zhangjie, "field 'zhangjie'", TextView.class);
    text1_zhangjieView = view;
    // The debouncing listener ignores a repeat click that arrives before it has been re-enabled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2_type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.text2_type, "field 'type'", TextView.class);
    text2_typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearch = null;
    target.mSearchHint = null;
    target.zhangjie = null;
    target.type = null;

    // Removing the listeners matters because each anonymous listener holds target, and would
    // otherwise keep the fragment reachable through the views.
    text1_zhangjieView.setOnClickListener(null);
    text1_zhangjieView = null;
    text2_typeView.setOnClickListener(null);
    text2_typeView = null;

    this.target = null;
  }
}
