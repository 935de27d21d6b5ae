/*
 * Looks up each required view of FolderActivity's layout by id, casts it and assigns it to the
 * matching field, then connects the back button to the activity's onClick. The constructor has to
 * run before those fields are used. unbind clears the fields and the listener, and it may be
 * called only once.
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

public class FolderActivity_ViewBinding<T extends FolderActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  @UiThread
  public FolderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The back view is kept in mBackView so that unbind can remove its listener later.
    View view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.mSearchImg, "field 'mSearchImg'", ImageView.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.mSearchHint, "field 'mSearchHint'", RelativeLayout.class);
    target.mCloudRv = Utils.findRequiredViewAsType(source, R.id.mCloudRv, "field 'mCloudRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: it is set to null at the end, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mSearch = null;
    target.mSearchImg = null;
    target.mSearchHint = null;
    target.mCloudRv = null;
    target.refreshLayout = null;

    // Removing the listener releases its reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
