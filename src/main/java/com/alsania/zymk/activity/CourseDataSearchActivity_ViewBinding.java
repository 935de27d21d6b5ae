/*
 * Connects CourseDataSearchActivity's bound fields and its onClick handler to the views under a
 * given root view. The constructor looks up each view by id, throws if one is missing or has the
 * wrong type, and sends clicks on the back, search and history-delete views to target.onClick.
 * unbind must be called once afterward to clear those fields and listeners.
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

public class CourseDataSearchActivity_ViewBinding<T extends CourseDataSearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * This field and the next two keep the three clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131689701;

  private View view2131689741;

  private View view2131689743;

  @UiThread
  public CourseDataSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDataSearchRV = Utils.findRequiredViewAsType(source, R.id.mDataSearchRV, "field 'mDataSearchRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.mSearchHistory, "field 'mSearchHistory'", MyViewGroup.class);
    target.mSerchLl = Utils.findRequiredViewAsType(source, R.id.mSerchLl, "field 'mSerchLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSearchDet, "field 'mSearchDet' and method 'onClick'");
    target.mSearchDet = Utils.castView(view, R.id.mSearchDet, "field 'mSearchDet'", ImageView.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSerchRl = Utils.findRequiredViewAsType(source, R.id.mSerchRl, "field 'mSerchRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mSearch = null;
    target.mCancel = null;
    target.mDataSearchRV = null;
    target.refreshLayout = null;
    target.mSearchHistory = null;
    target.mSerchLl = null;
    target.mSearchDet = null;
    target.mSerchRl = null;

    // Listeners are removed so that the views no longer hold a reference to the activity.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;

    this.target = null;
  }
}
