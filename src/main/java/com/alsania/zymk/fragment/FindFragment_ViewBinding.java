/*
 * Binds the four views of the find page. The constructor looks each one up by id in the inflated
 * view and assigns it to the target's field. unbind clears those fields again so the fragment no
 * longer holds the views.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatched layout fails at bind time.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.mViewPagerTab, "field 'mViewPagerTab'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.mTitleSearch = null;
    target.mViewPagerTab = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
