/*
 * Binds CatalogFagment's views: the constructor looks up the RecyclerView and the ImageView by id
 * and assigns them to the fragment. It also attaches a click listener that calls target.onClick.
 * unbind reverses this: it clears both fields, detaches the listener and drops the target. It must
 * run at most once, after the constructor.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds CatalogFagment's
 * @BindView fields and routes clicks on mDwonVideo to target.onClick.
 */
public class CatalogFagment_ViewBinding<T extends CatalogFagment> implements Unbinder {
  protected T target;

  /**
   * The clicked view is kept so that unbind can remove its listener after target.mDwonVideo is
   * nulled.
   */
  private View mDwonVideoView;

  @UiThread
  public CatalogFagment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCatalogRv = Utils.findRequiredViewAsType(source, R.id.mCatalogRv, "field 'mCatalogRv'", RecyclerView.class);
    // Throws an exception naming the field and method if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.mDwonVideo, "field 'mDwonVideo' and method 'onClick'");
    target.mDwonVideo = Utils.castView(view, R.id.mDwonVideo, "field 'mDwonVideo'", ImageView.class);
    mDwonVideoView = view;
    // The debouncing listener lets through one click and drops repeats that arrive before it is
    // re-enabled, so onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCatalogRv = null;
    target.mDwonVideo = null;

    // Removing the listener stops a click after unbind from reaching a fragment whose fields are
    // already null.
    mDwonVideoView.setOnClickListener(null);
    mDwonVideoView = null;

    this.target = null;
  }
}
