/*
 * Stores the ListView with id zhangjie_list in the fragment's zhangjie_list field when
 * constructed. unbind() nulls that field and the held target, and a second call throws.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds ZhangJieFragment1's
 * @BindView fields.
 */
public class ZhangJieFragment1_ViewBinding<T extends ZhangJieFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public ZhangJieFragment1_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if source has no such id or the view is not a
    // ListView.
    target.zhangjie_list = Utils.findRequiredViewAsType(source, R.id.zhangjie_list, "field 'zhangjie_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only on a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhangjie_list = null;

    this.target = null;
  }
}
