/*
 * Binds the data tab fragment's views for ButterKnife. The constructor looks up the tab strip, the
 * pager and the search icon by id, fails if any is missing or of the wrong type, and sends the
 * icon's clicks to the fragment's onClick. unbind nulls the same fields and detaches the listener.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;

public class FindDataFragment_ViewBinding<T extends FindDataFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View mTitleSearchView;

  @UiThread
  public FindDataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.mViewPagerTab, "field 'mViewPagerTab'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    mTitleSearchView = view;
    // The debouncing wrapper ignores repeat clicks that arrive in quick succession before passing
    // one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPagerTab = null;
    target.mTitleSearch = null;

    mTitleSearchView.setOnClickListener(null);
    mTitleSearchView = null;

    this.target = null;
  }
}
