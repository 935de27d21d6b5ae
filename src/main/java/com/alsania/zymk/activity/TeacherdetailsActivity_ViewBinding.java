/*
 * Connects TeacherdetailsActivity's annotated fields to the views in its layout. The constructor
 * looks up each view by id, checks it against the field's type and assigns it. It also routes
 * clicks on the back arrow to the activity's onClick. unbind reverses all of this: it nulls every
 * field, detaches the click listener and clears the target, so it can succeed only once per
 * binding.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class TeacherdetailsActivity_ViewBinding<T extends TeacherdetailsActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on the back arrow.
   */
  private View mBackView;

  @UiThread
  public TeacherdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // forwards a single onClick to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining lookup combines the find and the type check, so a view of the wrong class
    // fails during binding rather than at first use.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mTeacherImg = Utils.findRequiredViewAsType(source, R.id.mTeacherImg, "field 'mTeacherImg'", CircleImageView.class);
    target.ma = Utils.findRequiredViewAsType(source, R.id.ma, "field 'ma'", TextView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.mTeacherName, "field 'mTeacherName'", TextView.class);
    target.mTeacherPosition = Utils.findRequiredViewAsType(source, R.id.mTeacherPosition, "field 'mTeacherPosition'", TextView.class);
    target.mTeacherSchool = Utils.findRequiredViewAsType(source, R.id.mTeacherSchool, "field 'mTeacherSchool'", TextView.class);
    target.mTeacherDepartment = Utils.findRequiredViewAsType(source, R.id.mTeacherDepartment, "field 'mTeacherDepartment'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.mSummary, "field 'mSummary'", TextView.class);
    target.mSummary1 = Utils.findRequiredViewAsType(source, R.id.mSummary1, "field 'mSummary1'", TextView.class);
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", RelativeLayout.class);
    target.mSummaryText = Utils.findRequiredViewAsType(source, R.id.mSummaryText, "field 'mSummaryText'", TextView.class);
    target.activityTeacherdetails = Utils.findRequiredViewAsType(source, R.id.activity_teacherdetails, "field 'activityTeacherdetails'", LinearLayout.class);
    target.mSummaryTextMore = Utils.findRequiredViewAsType(source, R.id.mSummaryTextMore, "field 'mSummaryTextMore'", CheckBox.class);
    target.mRelevantRv = Utils.findRequiredViewAsType(source, R.id.mRelevantRv, "field 'mRelevantRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mTeacherImg = null;
    target.ma = null;
    target.mTeacherName = null;
    target.mTeacherPosition = null;
    target.mTeacherSchool = null;
    target.mTeacherDepartment = null;
    target.mSummary = null;
    target.mSummary1 = null;
    target.mb = null;
    target.mSummaryText = null;
    target.activityTeacherdetails = null;
    target.mSummaryTextMore = null;
    target.mRelevantRv = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are already
    // null.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
