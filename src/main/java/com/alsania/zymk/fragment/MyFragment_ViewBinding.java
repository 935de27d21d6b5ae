/*
 * Binds views from a fragment's layout to the fragment's fields and sends clicks on six
 * RelativeLayout rows to the fragment's single onClick method. The constructor looks up each view
 * by id in the source view and stores it on the target. For the clickable rows it also keeps the
 * plain View in a private field and attaches a debounced listener. unbind reverses all of this: it
 * clears the target's fields, removes the listeners through those private fields, and then drops
 * the target. A second call to unbind fails.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and its guard uses that null to reject a second
   * call.
   */
  protected T target;

  /**
   * Each of these six fields holds the same object as the matching RelativeLayout field on target.
   * They are kept here because unbind nulls the target's fields before it removes the click
   * listeners.
   */
  private View mRlMyView;

  private View mRlMyDiskView;

  private View mRlMyFollowView;

  private View mRlMyFollowteacherView;

  private View mRlMyOfflineView;

  private View mRlMySetView;

  /**
   * Every lookup in source is required: a missing id or a view of the wrong type throws. The
   * quoted string names the field in that error message.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mMyUserImg = Utils.findRequiredViewAsType(source, R.id.mMyUserImg, "field 'mMyUserImg'", CircleImageView.class);
    target.mMytitle = Utils.findRequiredViewAsType(source, R.id.mMytitle, "field 'mMytitle'", TextView.class);
    target.mMyStatus = Utils.findRequiredViewAsType(source, R.id.mMyStatus, "field 'mMyStatus'", TextView.class);
    target.mMySchool = Utils.findRequiredViewAsType(source, R.id.mMySchool, "field 'mMySchool'", TextView.class);
    // For clickable rows the view is fetched untyped first. It is then cast for the target field
    // and kept untyped for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.mRlMy, "field 'mRlMy' and method 'onClick'");
    target.mRlMy = Utils.castView(view, R.id.mRlMy, "field 'mRlMy'", RelativeLayout.class);
    mRlMyView = view;
    // The listener passes the clicked view to target.onClick, so the fragment tells the six rows
    // apart by that view. ButterKnife's debouncing drops a repeat click that arrives before the
    // main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlMyDisk, "field 'mRlMyDisk' and method 'onClick'");
    target.mRlMyDisk = Utils.castView(view, R.id.mRlMyDisk, "field 'mRlMyDisk'", RelativeLayout.class);
    mRlMyDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlMyFollow, "field 'mRlMyFollow' and method 'onClick'");
    target.mRlMyFollow = Utils.castView(view, R.id.mRlMyFollow, "field 'mRlMyFollow'", RelativeLayout.class);
    mRlMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id has an underscore that the field name lacks, so the error strings use the
    // field name.
    view = Utils.findRequiredView(source, R.id.mRlMyFollow_teacher, "field 'mRlMyFollowteacher' and method 'onClick'");
    target.mRlMyFollowteacher = Utils.castView(view, R.id.mRlMyFollow_teacher, "field 'mRlMyFollowteacher'", RelativeLayout.class);
    mRlMyFollowteacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlMyOffline, "field 'mRlMyOffline' and method 'onClick'");
    target.mRlMyOffline = Utils.castView(view, R.id.mRlMyOffline, "field 'mRlMyOffline'", RelativeLayout.class);
    mRlMyOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlMySet, "field 'mRlMySet' and method 'onClick'");
    target.mRlMySet = Utils.castView(view, R.id.mRlMySet, "field 'mRlMySet'", RelativeLayout.class);
    mRlMySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The order matters. The guard comes first, so a second call throws before touching anything.
   * The target is cleared last, so that guard works on the next call.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mMyUserImg = null;
    target.mMytitle = null;
    target.mMyStatus = null;
    target.mMySchool = null;
    target.mRlMy = null;
    target.mRlMyDisk = null;
    target.mRlMyFollow = null;
    target.mRlMyFollowteacher = null;
    target.mRlMyOffline = null;
    target.mRlMySet = null;

    // Listeners are removed through the retained Views, because the matching target fields were
    // already nulled above.
    mRlMyView.setOnClickListener(null);
    mRlMyView = null;
    mRlMyDiskView.setOnClickListener(null);
    mRlMyDiskView = null;
    mRlMyFollowView.setOnClickListener(null);
    mRlMyFollowView = null;
    mRlMyFollowteacherView.setOnClickListener(null);
    mRlMyFollowteacherView = null;
    mRlMyOfflineView.setOnClickListener(null);
    mRlMyOfflineView = null;
    mRlMySetView.setOnClickListener(null);
    mRlMySetView = null;

    this.target = null;
  }
}
