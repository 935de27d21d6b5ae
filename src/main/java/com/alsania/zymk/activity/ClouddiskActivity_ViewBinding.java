/*
 * Connects ClouddiskActivity's annotated fields to their views, found by ID in the given root view
 * and cast to each field's declared type. The three clickable views get debouncing click listeners
 * that forward to the activity's single onClick. unbind reverses this: it nulls every field,
 * detaches the three listeners and drops the target, so a second call throws.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class ClouddiskActivity_ViewBinding<T extends ClouddiskActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view after binding so unbind can remove its click listener; the next two fields
   * do the same for the upload and screen views.
   */
  private View view2131689701;

  private View view2131689718;

  private View view2131689722;

  @UiThread
  public ClouddiskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, which names
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view2131689701 = view;
    // The debouncing listener passes the clicked view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mUpload, "field 'mUpload' and method 'onClick'");
    target.mUpload = Utils.castView(view, R.id.mUpload, "field 'mUpload'", TextView.class);
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.mSearchHint, "field 'mSearchHint'", RelativeLayout.class);
    target.mCd = Utils.findRequiredViewAsType(source, R.id.mCd, "field 'mCd'", TextView.class);
    target.mCd1 = Utils.findRequiredViewAsType(source, R.id.mCd1, "field 'mCd1'", TextView.class);
    target.mCd2 = Utils.findRequiredViewAsType(source, R.id.mCd2, "field 'mCd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCdScreen, "field 'mCdScreen' and method 'onClick'");
    target.mCdScreen = Utils.castView(view, R.id.mCdScreen, "field 'mCdScreen'", ImageView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCloudRv = Utils.findRequiredViewAsType(source, R.id.mCloudRv, "field 'mCloudRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mUpload = null;
    target.mSearch = null;
    target.mSearchHint = null;
    target.mCd = null;
    target.mCd1 = null;
    target.mCd2 = null;
    target.mCdScreen = null;
    target.mCloudRv = null;
    target.refreshLayout = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the activity.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    this.target = null;
  }
}
