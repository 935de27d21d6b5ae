/*
 * Puts the view with id type_list into the fragment's type_list field on construction. unbind()
 * sets that field and the held target back to null, and allows only one call.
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
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds TypeFragment2's @BindView
 * fields.
 */
public class TypeFragment2_ViewBinding<T extends TypeFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public TypeFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing under source or the view is
    // not a ListView.
    target.type_list = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'type_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type_list = null;

    this.target = null;
  }
}
