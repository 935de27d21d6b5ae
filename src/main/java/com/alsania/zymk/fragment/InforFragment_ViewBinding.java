/*
 * Binds the six views of InforFragment by id and type and routes clicks on the title icon to its
 * onClick. The icon's view is kept in a field so unbind can remove the listener installed here,
 * after nulling the fragment's view fields. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.alsania.zymk.fragment;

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

public class InforFragment_ViewBinding<T extends InforFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the title icon view so unbind can detach its click listener.
   */
  private View view2131689739;

  @UiThread
  public InforFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    View view;
    // The icon is looked up once as a plain view, so the same reference serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.mSearchHint, "field 'mSearchHint'", RelativeLayout.class);
    target.mInforRv = Utils.findRequiredViewAsType(source, R.id.mInforRv, "field 'mInforRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleContent = null;
    target.mTitleSearch = null;
    target.mSearch = null;
    target.mSearchHint = null;
    target.mInforRv = null;
    target.refreshLayout = null;

    // Removing the listener ends the view's hold on the target through the anonymous listener.
    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    this.target = null;
  }
}
