/*
 * Binds the views and click handlers of CourseSearchActivity from a layout root. Each required
 * view is looked up, cast and written into the activity's fields, and the three clickable views
 * get debounced listeners that forward to the activity's onClick. Those views are also kept in
 * private fields so that unbind can detach their listeners. unbind clears every field and listener
 * and then nulls target, so a second call throws IllegalStateException.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.util.MyViewGroup;

public class CourseSearchActivity_ViewBinding<T extends CourseSearchActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View mCancelView;

  private View mSearchDetView;

  private View mBackView;

  @UiThread
  public CourseSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // the wrong type.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    View view;
    // The same view serves as both the mCancel field and a click source, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
    mCancelView = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchDet, "field 'mSearchDet' and method 'onClick'");
    target.mSearchDet = Utils.castView(view, R.id.mSearchDet, "field 'mSearchDet'", ImageView.class);
    mSearchDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.mSearchHistory, "field 'mSearchHistory'", MyViewGroup.class);
    target.activityCourseSearch = Utils.findRequiredViewAsType(source, R.id.activity_course_search, "field 'activityCourseSearch'", LinearLayout.class);
    target.mSerchRl = Utils.findRequiredViewAsType(source, R.id.mSerchRl, "field 'mSerchRl'", RelativeLayout.class);
    target.mSerchLl = Utils.findRequiredViewAsType(source, R.id.mSerchLl, "field 'mSerchLl'", LinearLayout.class);
    target.mSearchCourseRv = Utils.findRequiredViewAsType(source, R.id.mSearchCourseRv, "field 'mSearchCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearch = null;
    target.mCancel = null;
    target.mSearchDet = null;
    target.mSearchHistory = null;
    target.activityCourseSearch = null;
    target.mSerchRl = null;
    target.mSerchLl = null;
    target.mSearchCourseRv = null;
    target.mBack = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer reference
    // the activity.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mSearchDetView.setOnClickListener(null);
    mSearchDetView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
