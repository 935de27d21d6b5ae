/*
 * ButterKnife view binding for SummaryFragment. The constructor looks up each view by id in the
 * inflated layout, checks its type and assigns it to the fragment's field. unbind sets every one
 * of those fields back to null. Because this class writes the fields directly, they must not be
 * private in SummaryFragment. Each of the thirty bound ids must exist in the layout, or binding
 * fails when the view is created.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class SummaryFragment_ViewBinding<T extends SummaryFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * ButterKnife requires this constructor to run on the UI thread, with source as the root view of
   * the inflated layout.
   */
  @UiThread
  public SummaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class. The quoted field text goes into that error message. Every line below follows
    // the same pattern, and a layout change that drops or retypes an id fails here.
    target.mSummaryTeacherRv = Utils.findRequiredViewAsType(source, R.id.mSummaryTeacherRv, "field 'mSummaryTeacherRv'", RecyclerView.class);
    target.mSummaryText = Utils.findRequiredViewAsType(source, R.id.mSummaryText, "field 'mSummaryText'", TextView.class);
    target.mSummaryTextMore = Utils.findRequiredViewAsType(source, R.id.mSummaryTextMore, "field 'mSummaryTextMore'", CheckBox.class);
    target.mSummaryTeacher = Utils.findRequiredViewAsType(source, R.id.mSummaryTeacher, "field 'mSummaryTeacher'", TextView.class);
    target.mSummaryTeacher1 = Utils.findRequiredViewAsType(source, R.id.mSummaryTeacher1, "field 'mSummaryTeacher1'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.mSummary, "field 'mSummary'", TextView.class);
    target.mSummary1 = Utils.findRequiredViewAsType(source, R.id.mSummary1, "field 'mSummary1'", TextView.class);
    target.mPlan = Utils.findRequiredViewAsType(source, R.id.mPlan, "field 'mPlan'", TextView.class);
    target.mPlan1 = Utils.findRequiredViewAsType(source, R.id.mPlan1, "field 'mPlan1'", TextView.class);
    target.mPlanImg1 = Utils.findRequiredViewAsType(source, R.id.mPlanImg1, "field 'mPlanImg1'", ImageView.class);
    target.mPlanTime = Utils.findRequiredViewAsType(source, R.id.mPlanTime, "field 'mPlanTime'", TextView.class);
    target.mPlanImg2 = Utils.findRequiredViewAsType(source, R.id.mPlanImg2, "field 'mPlanImg2'", ImageView.class);
    target.mPlanRate = Utils.findRequiredViewAsType(source, R.id.mPlanRate, "field 'mPlanRate'", TextView.class);
    target.mPlanImg3 = Utils.findRequiredViewAsType(source, R.id.mPlanImg3, "field 'mPlanImg3'", ImageView.class);
    target.mPlanAllTime = Utils.findRequiredViewAsType(source, R.id.mPlanAllTime, "field 'mPlanAllTime'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.mCheck, "field 'mCheck'", TextView.class);
    target.mCheck1 = Utils.findRequiredViewAsType(source, R.id.mCheck1, "field 'mCheck1'", TextView.class);
    // The only RelativeLayout field; all other fields are TextView, ImageView, CheckBox or the
    // RecyclerView.
    target.md = Utils.findRequiredViewAsType(source, R.id.md, "field 'md'", RelativeLayout.class);
    target.mCheckTest = Utils.findRequiredViewAsType(source, R.id.mCheckTest, "field 'mCheckTest'", TextView.class);
    target.mCheckTestRate = Utils.findRequiredViewAsType(source, R.id.mCheckTestRate, "field 'mCheckTestRate'", TextView.class);
    target.mPraxis = Utils.findRequiredViewAsType(source, R.id.mPraxis, "field 'mPraxis'", TextView.class);
    target.mPraxisRate = Utils.findRequiredViewAsType(source, R.id.mPraxisRate, "field 'mPraxisRate'", TextView.class);
    target.mCheckTestEnd = Utils.findRequiredViewAsType(source, R.id.mCheckTestEnd, "field 'mCheckTestEnd'", TextView.class);
    target.mCheckTestEndRate = Utils.findRequiredViewAsType(source, R.id.mCheckTestEndRate, "field 'mCheckTestEndRate'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.mCourseName, "field 'mCourseName'", TextView.class);
    target.mCourseMajor = Utils.findRequiredViewAsType(source, R.id.mCourseMajor, "field 'mCourseMajor'", TextView.class);
    target.mCourseSchool = Utils.findRequiredViewAsType(source, R.id.mCourseSchool, "field 'mCourseSchool'", TextView.class);
    target.mCourseClass = Utils.findRequiredViewAsType(source, R.id.mCourseClass, "field 'mCourseClass'", TextView.class);
    target.mCourseCollect = Utils.findRequiredViewAsType(source, R.id.mCourseCollect, "field 'mCourseCollect'", CheckBox.class);
    target.mCourseNumber = Utils.findRequiredViewAsType(source, R.id.mCourseNumber, "field 'mCourseNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were bound; once this runs, any fragment code
    // that touches these views sees null.
    target.mSummaryTeacherRv = null;
    target.mSummaryText = null;
    target.mSummaryTextMore = null;
    target.mSummaryTeacher = null;
    target.mSummaryTeacher1 = null;
    target.mSummary = null;
    target.mSummary1 = null;
    target.mPlan = null;
    target.mPlan1 = null;
    target.mPlanImg1 = null;
    target.mPlanTime = null;
    target.mPlanImg2 = null;
    target.mPlanRate = null;
    target.mPlanImg3 = null;
    target.mPlanAllTime = null;
    target.mCheck = null;
    target.mCheck1 = null;
    target.md = null;
    target.mCheckTest = null;
    target.mCheckTestRate = null;
    target.mPraxis = null;
    target.mPraxisRate = null;
    target.mCheckTestEnd = null;
    target.mCheckTestEndRate = null;
    target.mCourseName = null;
    target.mCourseMajor = null;
    target.mCourseSchool = null;
    target.mCourseClass = null;
    target.mCourseCollect = null;
    target.mCourseNumber = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
