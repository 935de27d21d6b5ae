/*
 * Fills the view fields of FragmentShortAnswerSigle from an inflated layout and later clears them,
 * as ButterKnife.bind and Unbinder.unbind expect. The constructor looks up each of the eight views
 * by id and type. unbind sets the same fields back to null and drops the target, so an instance
 * serves a single bind and unbind pair.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class FragmentShortAnswerSigle_ViewBinding<T extends FragmentShortAnswerSigle> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentShortAnswerSigle_ViewBinding(T target, View source) {
    this.target = target;

    target.selectDoneMRadioTitle = Utils.findRequiredViewAsType(source, R.id.select_done_mRadioTitle, "field 'selectDoneMRadioTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_done_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.Analysis_text1 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_text1, "field 'Analysis_text1'", TextView.class);
    target.Analysis_text2 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_text2, "field 'Analysis_text2'", TextView.class);
    target.Analysis_text3 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_text3, "field 'Analysis_text3'", TextView.class);
    target.Analysis_layout = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_layout, "field 'Analysis_layout'", LinearLayout.class);
    target.selectDoneAnalysisLayout1 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_layout1, "field 'selectDoneAnalysisLayout1'", LinearLayout.class);
    target.selectDoneAnalysisText5 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_text5, "field 'selectDoneAnalysisText5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the fragment must call unbind once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectDoneMRadioTitle = null;
    target.mRecyclerView = null;
    target.Analysis_text1 = null;
    target.Analysis_text2 = null;
    target.Analysis_text3 = null;
    target.Analysis_layout = null;
    target.selectDoneAnalysisLayout1 = null;
    target.selectDoneAnalysisText5 = null;

    // Dropping the target lets the fragment be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
