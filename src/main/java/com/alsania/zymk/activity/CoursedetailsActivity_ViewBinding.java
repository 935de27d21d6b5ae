/*
 * Binds the views and click handlers of CoursedetailsActivity from a layout root. Required views
 * are found, cast and written into the activity's fields, and the back, title-search and join
 * views get debounced listeners that all forward to the activity's onClick. Those three views are
 * kept privately so unbind can remove their listeners. unbind nulls every bound field and listener
 * and then target, so a second call throws IllegalStateException.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.view.MyVideoPlayer;

public class CoursedetailsActivity_ViewBinding<T extends CoursedetailsActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each stored click view exists only so unbind can detach its listener later.
   */
  private View mBackView;

  private View mTitleSearchView;

  private View mCourseJoinView;

  @UiThread
  public CoursedetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mBack is both a field and a click source, so one lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Debouncing drops rapid repeated taps before they reach onClick.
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
    // The view with id mVideo is written to the field myJCVideoPlayer; the field name and the id
    // differ.
    target.myJCVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'myJCVideoPlayer'", MyVideoPlayer.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.mViewPagerTab, "field 'mViewPagerTab'", ViewPager.class);
    // The coordinator layout with id mb goes into the field of the same name.
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.mCourseJoin, "field 'mCourseJoin' and method 'onClick'");
    target.mCourseJoin = Utils.castView(view, R.id.mCourseJoin, "field 'mCourseJoin'", TextView.class);
    mCourseJoinView = view;
    // The join button also routes to the single onClick, which tells sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityCoursedetails = Utils.findRequiredViewAsType(source, R.id.activity_coursedetails, "field 'activityCoursedetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.myJCVideoPlayer = null;
    target.mTabLayout = null;
    target.appBar = null;
    target.mViewPagerTab = null;
    target.mb = null;
    target.mCourseJoin = null;
    target.activityCoursedetails = null;

    // Listeners are cleared before the stored views are dropped, so the views no longer reference
    // the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleSearchView.setOnClickListener(null);
    mTitleSearchView = null;
    mCourseJoinView.setOnClickListener(null);
    mCourseJoinView = null;

    // Setting target to null last is what makes a later unbind throw.
    this.target = null;
  }
}
