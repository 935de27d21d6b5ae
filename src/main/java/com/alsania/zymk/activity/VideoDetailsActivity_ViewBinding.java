/*
 * Looks up the views of a VideoDetailsActivity layout by id and stores them in the activity's
 * fields. It also sends clicks on the back, comment, download and share views to the activity's
 * single onClick method. The constructor does all of the binding at once, and it keeps the four
 * clickable views in private fields so unbind can later detach their listeners. unbind reverses
 * the work: it nulls every bound field, clears the four listeners and drops the target, so a
 * second unbind call throws.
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

import cn.jzvd.JZVideoPlayerStandard;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class VideoDetailsActivity_ViewBinding<T extends VideoDetailsActivity> implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled at the end of unbind, so null
   * here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next three fields do
   * the same for the comment, download and share views.
   */
  private View mBackView;

  private View mCourseCommentView;

  private View mCourseDwonView;

  private View mCourseShareView;

  @UiThread
  public VideoDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is first found as a plain View and then cast, because the same
    // View object is also stored in mBackView and given the listener. The quoted text names the
    // field and method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Each click goes through ButterKnife's debouncing listener, which drops further clicks until
    // the pending one has run. It then calls target.onClick with the clicked view, so the activity
    // tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are looked up and cast in one step; a missing id or a view of
    // another type fails here with the field name in the message.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", JZVideoPlayerStandard.class);
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.mUpload, "field 'mUpload'", TextView.class);
    target.mUploadCourse = Utils.findRequiredViewAsType(source, R.id.mUploadCourse, "field 'mUploadCourse'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.mPublishTime, "field 'mPublishTime'", TextView.class);
    target.mPraise = Utils.findRequiredViewAsType(source, R.id.mPraise, "field 'mPraise'", TextView.class);
    target.mDwonNumber = Utils.findRequiredViewAsType(source, R.id.mDwonNumber, "field 'mDwonNumber'", TextView.class);
    target.mBrowse = Utils.findRequiredViewAsType(source, R.id.mBrowse, "field 'mBrowse'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.mComment, "field 'mComment'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    target.mDiscussRv = Utils.findRequiredViewAsType(source, R.id.mDiscussRv, "field 'mDiscussRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCourseComment, "field 'mCourseComment' and method 'onClick'");
    target.mCourseComment = Utils.castView(view, R.id.mCourseComment, "field 'mCourseComment'", ImageView.class);
    mCourseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCourseDwon, "field 'mCourseDwon' and method 'onClick'");
    target.mCourseDwon = Utils.castView(view, R.id.mCourseDwon, "field 'mCourseDwon'", ImageView.class);
    mCourseDwonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect view is bound as a CheckBox and gets no listener from this binding.
    target.mCourseCollect = Utils.findRequiredViewAsType(source, R.id.mCourseCollect, "field 'mCourseCollect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mCourseShare, "field 'mCourseShare' and method 'onClick'");
    target.mCourseShare = Utils.castView(view, R.id.mCourseShare, "field 'mCourseShare'", ImageView.class);
    mCourseShareView = view;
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
    // Reads the field into a local so the null check and the clearing below act on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mVideo = null;
    target.mUpload = null;
    target.mUploadCourse = null;
    target.mPublishTime = null;
    target.mPraise = null;
    target.mDwonNumber = null;
    target.mBrowse = null;
    target.appBar = null;
    target.mComment = null;
    target.mScore = null;
    target.mDiscussRv = null;
    target.mCourseComment = null;
    target.mCourseDwon = null;
    target.mCourseCollect = null;
    target.mCourseShare = null;
    target.refreshLayout = null;

    // Listeners are removed so the views stop referring to the activity through the anonymous
    // click handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCourseCommentView.setOnClickListener(null);
    mCourseCommentView = null;
    mCourseDwonView.setOnClickListener(null);
    mCourseDwonView = null;
    mCourseShareView.setOnClickListener(null);
    mCourseShareView = null;

    // Cleared last; this null is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
