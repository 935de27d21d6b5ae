/*
 * Sets the eight view fields of MultipleChoiceFragment by looking up their ids in an inflated view
 * and casting each one to the field's type, and nulls them again in unbind. The lookups all run in
 * the constructor, and unbind sets each field to null before releasing the target. A binding can
 * be unbound only once, and the fragment's onDestroyView relies on that single call to clear its
 * references.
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

public class MultipleChoiceFragment_ViewBinding<T extends MultipleChoiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MultipleChoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument names the field and is used for error messages when the lookup fails.
    target.mRadioTitle = Utils.findRequiredViewAsType(source, R.id.fragment_multiselect_title, "field 'mRadioTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_multiselect_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.Analysis_text1 = Utils.findRequiredViewAsType(source, R.id.fragment_multiselect_Analysis_text1, "field 'Analysis_text1'", TextView.class);
    target.Analysis_text2 = Utils.findRequiredViewAsType(source, R.id.fragment_multiselect_Analysis_text2, "field 'Analysis_text2'", TextView.class);
    target.Analysis_text3 = Utils.findRequiredViewAsType(source, R.id.fragment_multiselect_Analysis_text3, "field 'Analysis_text3'", TextView.class);
    target.AnalysisLayout = Utils.findRequiredViewAsType(source, R.id.fragment_multiselect_Analysis_layout, "field 'AnalysisLayout'", LinearLayout.class);
    target.selectDoneAnalysisLayout1 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_layout1, "field 'selectDoneAnalysisLayout1'", LinearLayout.class);
    target.selectDoneAnalysisText5 = Utils.findRequiredViewAsType(source, R.id.select_done_Analysis_text5, "field 'selectDoneAnalysisText5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadioTitle = null;
    target.mRecyclerView = null;
    target.Analysis_text1 = null;
    target.Analysis_text2 = null;
    target.Analysis_text3 = null;
    target.AnalysisLayout = null;
    target.selectDoneAnalysisLayout1 = null;
    target.selectDoneAnalysisText5 = null;

    // Releasing the target marks this binding as spent, which the check above enforces.
    this.target = null;
  }
}
