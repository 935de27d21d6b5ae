/*
 * Finds EndObjectiveActivityActivity's views in the given view and stores them in the activity's
 * fields: eight TextViews, a ListViewForScrollView and a LinearLayout. Every lookup is required. A
 * layout lacking any of these IDs, or giving one a different view type, makes the constructor
 * throw IllegalStateException before the activity can use the fields. No listeners are set, so
 * unbind only has to null the ten fields and the target.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.view.ListViewForScrollView;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds
 * EndObjectiveActivityActivity's @BindView fields.
 */
public class EndObjectiveActivityActivity_ViewBinding<T extends EndObjectiveActivityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EndObjectiveActivityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.robe = Utils.findRequiredViewAsType(source, R.id.robe, "field 'robe'", TextView.class);
    target.usetime = Utils.findRequiredViewAsType(source, R.id.usetime, "field 'usetime'", TextView.class);
    target.gread = Utils.findRequiredViewAsType(source, R.id.gread, "field 'gread'", TextView.class);
    target.mingci = Utils.findRequiredViewAsType(source, R.id.mingci, "field 'mingci'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Here the field name differs from the resource ID (paimingList against paiming_list). The
    // message string names the field, so a lookup error points at the Java side.
    target.paimingList = Utils.findRequiredViewAsType(source, R.id.paiming_list, "field 'paimingList'", ListViewForScrollView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.totle = Utils.findRequiredViewAsType(source, R.id.totle, "field 'totle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.robe = null;
    target.usetime = null;
    target.gread = null;
    target.mingci = null;
    target.name = null;
    target.paimingList = null;
    target.score = null;
    target.totle = null;
    target.time = null;
    target.top = null;

    this.target = null;
  }
}
