/*
 * Connects FindCourseFragment's annotated fields to views looked up by id in the inflated layout.
 * It also sends clicks on four of them to the fragment's OnClick. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time, and the quoted field name appears in the
 * message. Four fields keep the clickable views so that unbind can detach their listeners. unbind
 * nulls every target field and then the target itself, so a second call throws.
 */
package com.alsania.zymk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

public class FindCourseFragment_ViewBinding<T extends FindCourseFragment> implements Unbinder {
  /**
   * The fragment being filled. Setting it to null in unbind also marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four view fields hold the views that got click listeners, so unbind can remove those
   * listeners later.
   */
  private View view2131689739;

  private View view2131690132;

  private View view2131690138;

  private View view2131690144;

  @UiThread
  public FindCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mFindMajorRv = Utils.findRequiredViewAsType(source, R.id.mFindMajorRv, "field 'mFindMajorRv'", RecyclerView.class);
    // The plain View is fetched first so that a listener can be attached, and then it is cast for
    // the typed field. The message names both the field and the method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.mRecommendReplace, "field 'mRecommendReplace' and method 'OnClick'");
    target.mRecommendReplace = Utils.castView(view, R.id.mRecommendReplace, "field 'mRecommendReplace'", RelativeLayout.class);
    view2131690132 = view;
    // The debouncing listener filters rapid repeated taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four listeners passes the clicked view, and OnClick switches on that view's
        // id to decide what to open.
        target.OnClick(p0);
      }
    });
    target.mFindRecommendRv = Utils.findRequiredViewAsType(source, R.id.mFindRecommendRv, "field 'mFindRecommendRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mNewestReplace, "field 'mNewestReplace' and method 'OnClick'");
    target.mNewestReplace = Utils.castView(view, R.id.mNewestReplace, "field 'mNewestReplace'", RelativeLayout.class);
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mFindNewestRv = Utils.findRequiredViewAsType(source, R.id.mFindNewestRv, "field 'mFindNewestRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mFindTeacherMore, "field 'mFindTeacherMore' and method 'OnClick'");
    target.mFindTeacherMore = Utils.castView(view, R.id.mFindTeacherMore, "field 'mFindTeacherMore'", RelativeLayout.class);
    view2131690144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mFindTeacherRv = Utils.findRequiredViewAsType(source, R.id.mFindTeacherRv, "field 'mFindTeacherRv'", RecyclerView.class);
    // mBack is bound here but gets no listener, so taps on it do nothing through this binding.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'OnClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.mRecommend, "field 'mRecommend'", TextView.class);
    target.mRecommend1 = Utils.findRequiredViewAsType(source, R.id.mRecommend1, "field 'mRecommend1'", TextView.class);
    target.mReplaceImg = Utils.findRequiredViewAsType(source, R.id.mReplaceImg, "field 'mReplaceImg'", ImageView.class);
    target.mReplace = Utils.findRequiredViewAsType(source, R.id.mReplace, "field 'mReplace'", TextView.class);
    target.mNewest = Utils.findRequiredViewAsType(source, R.id.mNewest, "field 'mNewest'", TextView.class);
    target.mNewest1 = Utils.findRequiredViewAsType(source, R.id.mNewest1, "field 'mNewest1'", TextView.class);
    target.mNewestImg = Utils.findRequiredViewAsType(source, R.id.mNewestImg, "field 'mNewestImg'", ImageView.class);
    // Lookups do not depend on each other, so their order here does not affect the result.
    target.mNewestMore = Utils.findRequiredViewAsType(source, R.id.mNewestMore, "field 'mNewestMore'", TextView.class);
    target.mFindTeacher = Utils.findRequiredViewAsType(source, R.id.mFindTeacher, "field 'mFindTeacher'", TextView.class);
    target.mFindTeacher1 = Utils.findRequiredViewAsType(source, R.id.mFindTeacher1, "field 'mFindTeacher1'", TextView.class);
    target.mFindTeacherImg = Utils.findRequiredViewAsType(source, R.id.mFindTeacherImg, "field 'mFindTeacherImg'", ImageView.class);
    target.mFindMore = Utils.findRequiredViewAsType(source, R.id.mFindMore, "field 'mFindMore'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the fragment's references to the destroyed view hierarchy.
    target.convenientBanner = null;
    target.mFindMajorRv = null;
    target.mRecommendReplace = null;
    target.mFindRecommendRv = null;
    target.mNewestReplace = null;
    target.mFindNewestRv = null;
    target.mFindTeacherMore = null;
    target.mFindTeacherRv = null;
    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mRecommend = null;
    target.mRecommend1 = null;
    target.mReplaceImg = null;
    target.mReplace = null;
    target.mNewest = null;
    target.mNewest1 = null;
    target.mNewestImg = null;
    target.mNewestMore = null;
    target.mFindTeacher = null;
    target.mFindTeacher1 = null;
    target.mFindTeacherImg = null;
    target.mFindMore = null;
    target.refreshLayout = null;
    target.mScrollview = null;

    // Each listener is removed before its saved view is set to null; the reverse order would fail
    // on a null reference.
    view2131690132.setOnClickListener(null);
    view2131690132 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690144.setOnClickListener(null);
    view2131690144 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    // Clearing target last makes any later unbind call throw the IllegalStateException above.
    this.target = null;
  }
}
