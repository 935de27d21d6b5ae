/*
 * Binds views from a source layout into the view fields of a PdfPttActivity and routes clicks on
 * four of them to the activity's onClick method. The constructor looks up each view by id, casts
 * it to the field's declared type and assigns it to the target. It also keeps its own reference to
 * each clickable view. unbind later uses those references to remove the listeners and to null
 * every bound field. The instance is meant to be unbound once, and a second unbind throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class PdfPttActivity_ViewBinding<T extends PdfPttActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the exact view it was set on; the three
   * fields below serve the same purpose.
   */
  private View view2131689701;

  private View view2131689869;

  private View view2131689870;

  private View view2131689872;

  /**
   * Must run on the UI thread. Each required lookup fails at once if the id is absent from source
   * or the view has the wrong type, so a mismatched layout stops here instead of failing later
   * with a null field.
   */
  @UiThread
  public PdfPttActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, then forwards the clicked view, so onClick must tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.mUpload, "field 'mUpload'", TextView.class);
    target.mUploadCourse = Utils.findRequiredViewAsType(source, R.id.mUploadCourse, "field 'mUploadCourse'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.mPublishTime, "field 'mPublishTime'", TextView.class);
    target.mPraise = Utils.findRequiredViewAsType(source, R.id.mPraise, "field 'mPraise'", TextView.class);
    target.mDwonNumber = Utils.findRequiredViewAsType(source, R.id.mDwonNumber, "field 'mDwonNumber'", TextView.class);
    target.mBrowse = Utils.findRequiredViewAsType(source, R.id.mBrowse, "field 'mBrowse'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mPttNum = Utils.findRequiredViewAsType(source, R.id.mPttNum, "field 'mPttNum'", TextView.class);
    target.mPttNumAll = Utils.findRequiredViewAsType(source, R.id.mPttNumAll, "field 'mPttNumAll'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.mComment, "field 'mComment'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    target.mDiscussRv = Utils.findRequiredViewAsType(source, R.id.mDiscussRv, "field 'mDiscussRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCourseComment, "field 'mCourseComment' and method 'onClick'");
    target.mCourseComment = Utils.castView(view, R.id.mCourseComment, "field 'mCourseComment'", ImageView.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCourseDwon, "field 'mCourseDwon' and method 'onClick'");
    target.mCourseDwon = Utils.castView(view, R.id.mCourseDwon, "field 'mCourseDwon'", ImageView.class);
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no click listener is set on this checkbox here.
    target.mCourseCollect = Utils.findRequiredViewAsType(source, R.id.mCourseCollect, "field 'mCourseCollect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mCourseShare, "field 'mCourseShare' and method 'onClick'");
    target.mCourseShare = Utils.castView(view, R.id.mCourseShare, "field 'mCourseShare'", ImageView.class);
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  /**
   * Subclasses that override this must call through, because the listener fields can only be
   * detached here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first lets this check catch a second unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to views it bound.
    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.convenientBanner = null;
    target.mUpload = null;
    target.mUploadCourse = null;
    target.mPublishTime = null;
    target.mPraise = null;
    target.mDwonNumber = null;
    target.mBrowse = null;
    target.appBar = null;
    target.mPttNum = null;
    target.mPttNumAll = null;
    target.mComment = null;
    target.mScore = null;
    target.mDiscussRv = null;
    target.mCourseComment = null;
    target.mCourseDwon = null;
    target.mCourseCollect = null;
    target.mCourseShare = null;
    target.refreshLayout = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the target activity and would otherwise keep it reachable through the views.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
