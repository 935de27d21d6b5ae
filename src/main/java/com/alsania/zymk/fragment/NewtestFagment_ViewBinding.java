/*
 * Attaches a NewtestFagment to its inflated layout by filling its mCatalogRv list field, and sets
 * that field back to null on unbind.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds NewtestFagment's
 * @BindView fields.
 */
public class NewtestFagment_ViewBinding<T extends NewtestFagment> implements Unbinder {
  /**
   * Held until unbind; null afterwards, so a repeated unbind throws.
   */
  protected T target;

  @UiThread
  public NewtestFagment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails, naming 'mCatalogRv', if the id is absent or the view is not a
    // RecyclerView.
    target.mCatalogRv = Utils.findRequiredViewAsType(source, R.id.mCatalogRv, "field 'mCatalogRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCatalogRv = null;

    // Dropping the reference lets the fragment be garbage collected.
    this.target = null;
  }
}
