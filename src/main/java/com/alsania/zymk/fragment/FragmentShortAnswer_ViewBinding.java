/*
 * Binds six views of FragmentShortAnswer by id and type when constructed, and nulls the same
 * fields in unbind. One view is a WebView, and the rest are an ImageView and TextViews. Each
 * lookup throws if its id is missing or its view class differs. After unbind clears target, a
 * further unbind throws IllegalStateException.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

public class FragmentShortAnswer_ViewBinding<T extends FragmentShortAnswer> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentShortAnswer_ViewBinding(T target, View source) {
    this.target = target;

    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.fujian = Utils.findRequiredViewAsType(source, R.id.fujian, "field 'fujian'", TextView.class);
    target.textViewAnnex = Utils.findRequiredViewAsType(source, R.id.textView_annex, "field 'textViewAnnex'", TextView.class);
    target.completionDoAnalysisText = Utils.findRequiredViewAsType(source, R.id.completion_do_Analysis_text, "field 'completionDoAnalysisText'", WebView.class);
    target.AnalysisTextViewAnnex = Utils.findRequiredViewAsType(source, R.id.Analysis_textView_annex, "field 'AnalysisTextViewAnnex'", TextView.class);
    target.yousAnalysisText = Utils.findRequiredViewAsType(source, R.id.yous_Analysis_text, "field 'yousAnalysisText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add = null;
    target.fujian = null;
    target.textViewAnnex = null;
    target.completionDoAnalysisText = null;
    target.AnalysisTextViewAnnex = null;
    target.yousAnalysisText = null;

    this.target = null;
  }
}
