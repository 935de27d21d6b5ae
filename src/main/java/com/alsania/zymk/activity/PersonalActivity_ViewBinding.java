/*
 * Connects the views of a personal-info layout to fields of the target activity, and routes clicks
 * on three of those views to the activity's onClick. The constructor looks up each view by
 * resource id inside source, casts it to the field's type and stores it on target. The three
 * clickable views are also kept here, so unbind can detach their listeners. unbind then nulls
 * every target field and this object's own references, and it can run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;

/**
 * The type parameter lets a binding for a subclass of PersonalActivity reuse this constructor and
 * unbind.
 */
public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null value is also the marker that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept apart from target.mBack so the listener can still be removed after the target fields have
   * been nulled.
   */
  private View mBackView;

  private View mMyHeadImgRlView;

  private View mSetPhoneView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source or the view has
   * another type, and the quoted description names the field in the message, so a layout missing
   * any of these ids fails at bind time.
   */
  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This view is both a field and a click source, so it is looked up generically and then cast,
    // rather than fetched with findRequiredViewAsType.
    View view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    target.mMyHeadImg = Utils.findRequiredViewAsType(source, R.id.mMyHeadImg, "field 'mMyHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mMyHeadImgRl, "field 'mMyHeadImgRl' and method 'onClick'");
    target.mMyHeadImgRl = Utils.castView(view, R.id.mMyHeadImgRl, "field 'mMyHeadImgRl'", RelativeLayout.class);
    mMyHeadImgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetPhone, "field 'mSetPhone' and method 'onClick'");
    target.mSetPhone = Utils.castView(view, R.id.mSetPhone, "field 'mSetPhone'", RelativeLayout.class);
    mSetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are plain fields with no listener.
    target.mMyPhone = Utils.findRequiredViewAsType(source, R.id.mMyPhone, "field 'mMyPhone'", TextView.class);
    target.mpersonal0 = Utils.findRequiredViewAsType(source, R.id.mpersonal0, "field 'mpersonal0'", TextView.class);
    target.mpersonal1 = Utils.findRequiredViewAsType(source, R.id.mpersonal1, "field 'mpersonal1'", TextView.class);
    target.mpersonal2 = Utils.findRequiredViewAsType(source, R.id.mpersonal2, "field 'mpersonal2'", TextView.class);
    target.mpersonal2Layout = Utils.findRequiredViewAsType(source, R.id.mpersonal2_layout, "field 'mpersonal2Layout'", RelativeLayout.class);
    target.mpersonal3 = Utils.findRequiredViewAsType(source, R.id.mpersonal3, "field 'mpersonal3'", TextView.class);
    target.mpersonal4 = Utils.findRequiredViewAsType(source, R.id.mpersonal4, "field 'mpersonal4'", TextView.class);
    target.mpersonal5 = Utils.findRequiredViewAsType(source, R.id.mpersonal5, "field 'mpersonal5'", TextView.class);
    target.mpersonal5Layout = Utils.findRequiredViewAsType(source, R.id.mpersonal5_layout, "field 'mpersonal5Layout'", RelativeLayout.class);
    target.mpersonal6 = Utils.findRequiredViewAsType(source, R.id.mpersonal6, "field 'mpersonal6'", TextView.class);
    target.mpersonal7 = Utils.findRequiredViewAsType(source, R.id.mpersonal7, "field 'mpersonal7'", TextView.class);
    target.mpersonal7Layout = Utils.findRequiredViewAsType(source, R.id.mpersonal7_layout, "field 'mpersonal7Layout'", RelativeLayout.class);
    target.mpersonal8 = Utils.findRequiredViewAsType(source, R.id.mpersonal8, "field 'mpersonal8'", TextView.class);
    target.mpersonal8Layout = Utils.findRequiredViewAsType(source, R.id.mpersonal8_layout, "field 'mpersonal8Layout'", RelativeLayout.class);
    target.mpersonal9 = Utils.findRequiredViewAsType(source, R.id.mpersonal9, "field 'mpersonal9'", TextView.class);
    target.mpersonal9Layout = Utils.findRequiredViewAsType(source, R.id.mpersonal9_layout, "field 'mpersonal9Layout'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.mMyHeadImg = null;
    target.mMyHeadImgRl = null;
    target.mSetPhone = null;
    target.mMyPhone = null;
    target.mpersonal0 = null;
    target.mpersonal1 = null;
    target.mpersonal2 = null;
    target.mpersonal2Layout = null;
    target.mpersonal3 = null;
    target.mpersonal4 = null;
    target.mpersonal5 = null;
    target.mpersonal5Layout = null;
    target.mpersonal6 = null;
    target.mpersonal7 = null;
    target.mpersonal7Layout = null;
    target.mpersonal8 = null;
    target.mpersonal8Layout = null;
    target.mpersonal9 = null;
    target.mpersonal9Layout = null;

    // Removing the listeners releases the anonymous classes' hold on target, so the activity can
    // be collected after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMyHeadImgRlView.setOnClickListener(null);
    mMyHeadImgRlView = null;
    mSetPhoneView.setOnClickListener(null);
    mSetPhoneView = null;

    // Cleared last, so a second call trips the check at the top.
    this.target = null;
  }
}
