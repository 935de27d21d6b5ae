/*
 * Binds PraxisdetailsActivity's views from the source view: the title bar, the exercise-set header
 * and score texts, the answers layout, the six numbered texts and the two containers. Clicks on
 * the back icon, the search icon and the main button all go to the activity's onClick(View), which
 * must tell them apart by id. unbind sets every bound field to null, detaches those three
 * listeners and throws if called again.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsania.zymk.R;

/**
 * Hand-written binding (the form butterknife-compiler 8.8.1 emits): binds PraxisdetailsActivity's
 * @BindView fields and routes clicks on mBack, mTitleSearch, praxisdetails_btn to target.onClick.
 */
public class PraxisdetailsActivity_ViewBinding<T extends PraxisdetailsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; while it is non-null, the activity's view fields point into
   * the bound layout.
   */
  protected T target;

  private View mBackView;

  private View mTitleSearchView;

  /**
   * Named after the layout id, not after the field praxisdetailsBtn; like the other stored views,
   * it exists only so that unbind can detach the listener.
   */
  private View praxisdetails_btnView;

  /**
   * Must run on the main thread. Every id below is required, so a layout that lacks any of them,
   * or holds the wrong view type, throws here with the quoted field name.
   */
  @UiThread
  public PraxisdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity's root layout is bound first, found in source by its own id.
    target.activityPraxisdetails = Utils.findRequiredViewAsType(source, R.id.activity_praxisdetails, "field 'activityPraxisdetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The listener is debounced: a second click before the main thread runs again is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTitleSearch, "field 'mTitleSearch' and method 'onClick'");
    target.mTitleSearch = Utils.castView(view, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
    mTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.mCourseFraction = Utils.findRequiredViewAsType(source, R.id.mCourseFraction, "field 'mCourseFraction'", TextView.class);
    // Several field names differ from their ids (mTielename, mPraxisAsk, the score fields,
    // mlayout), so renaming an id in the layout means changing the id here, not the field.
    target.mTielename = Utils.findRequiredViewAsType(source, R.id.praxisdetails_tielename, "field 'mTielename'", TextView.class);
    target.praxisdetailsTextTime = Utils.findRequiredViewAsType(source, R.id.praxisdetails_text_time, "field 'praxisdetailsTextTime'", TextView.class);
    target.praxisdetailsTextAsoftime = Utils.findRequiredViewAsType(source, R.id.praxisdetails_text_Asoftime, "field 'praxisdetailsTextAsoftime'", TextView.class);
    target.mPraxisAsk = Utils.findRequiredViewAsType(source, R.id.praxisdetails_text_PraxisAsk, "field 'mPraxisAsk'", TextView.class);
    target.mtotalGrade = Utils.findRequiredViewAsType(source, R.id.praxisdetails_totalGrade, "field 'mtotalGrade'", TextView.class);
    target.maverage = Utils.findRequiredViewAsType(source, R.id.praxisdetails_average, "field 'maverage'", TextView.class);
    target.maccuracy = Utils.findRequiredViewAsType(source, R.id.praxisdetails_accuracy, "field 'maccuracy'", TextView.class);
    target.mlayout = Utils.findRequiredViewAsType(source, R.id.activity_answers_layout, "field 'mlayout'", LinearLayout.class);
    // The button gets both a field and a click route, and it is cast to Button rather than
    // TextView.
    view = Utils.findRequiredView(source, R.id.praxisdetails_btn, "field 'praxisdetailsBtn' and method 'onClick'");
    target.praxisdetailsBtn = Utils.castView(view, R.id.praxisdetails_btn, "field 'praxisdetailsBtn'", Button.class);
    praxisdetails_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Everything from here on is bound without listeners.
    target.hava = Utils.findRequiredViewAsType(source, R.id.hava, "field 'hava'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.praxisdetailsBtnAllGrade = Utils.findRequiredViewAsType(source, R.id.praxisdetails_btn_AllGrade, "field 'praxisdetailsBtnAllGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is set to null below at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityPraxisdetails = null;
    target.mBack = null;
    target.titleContent = null;
    target.mTitleSearch = null;
    target.none = null;
    target.mCourseFraction = null;
    target.mTielename = null;
    target.praxisdetailsTextTime = null;
    target.praxisdetailsTextAsoftime = null;
    target.mPraxisAsk = null;
    target.mtotalGrade = null;
    target.maverage = null;
    target.maccuracy = null;
    target.mlayout = null;
    target.praxisdetailsBtn = null;
    target.hava = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.praxisdetailsBtnAllGrade = null;

    // Only the three clickable views carry listeners to detach; the rest were already set to null
    // above.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleSearchView.setOnClickListener(null);
    mTitleSearchView = null;
    praxisdetails_btnView.setOnClickListener(null);
    praxisdetails_btnView = null;

    this.target = null;
  }
}
