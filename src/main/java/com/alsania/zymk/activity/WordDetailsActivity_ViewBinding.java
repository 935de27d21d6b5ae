/*
 * Binds the views of a WordDetailsActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's onClick; unbind undoes both. The constructor looks up each id
 * under the given source view with ButterKnife's Utils and casts it to the widget type the field
 * declares. It keeps its own references to the five clickable views so their listeners can be
 * removed later. The target reference is the state the two methods share: unbind reads it, nulls
 * every bound field, detaches the listeners and then clears it. The constructor has to run first,
 * and unbind may run only once.
 */
package com.alsania.zymk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;

/**
 * The type parameter lets a subclass of WordDetailsActivity be bound with the same code; target
 * stays set from construction until unbind.
 */
public class WordDetailsActivity_ViewBinding<T extends WordDetailsActivity> implements Unbinder {
    protected T target;
    /**
     * These five references are kept apart from the target's fields because unbind nulls those
     * fields first and still needs the views to take their click listeners off.
     */
    private View mBackView;
    private View mCourseCommentView;
    private View mCourseDwonView;
    private View mCourseCollectView;
    private View mCourseShareView;

    @UiThread
    public WordDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and its message includes
        // the description string, so every id bound here must exist in the layout passed in.
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        mBackView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so quick repeated taps do not all reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one handler, so the activity's onClick must
                // tell them apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; it is used for views
        // that need no listener and so no kept reference.
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.mTitleSearch, "field 'mTitleSearch'", ImageView.class);
        target.mDiscussRv = Utils.findRequiredViewAsType(source, R.id.mDiscussRv, "field 'mDiscussRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mCourseComment, "field 'mCourseComment' and method 'onClick'");
        target.mCourseComment = Utils.castView(view, R.id.mCourseComment, "field 'mCourseComment'", ImageView.class);
        mCourseCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCourseDwon, "field 'mCourseDwon' and method 'onClick'");
        target.mCourseDwon = Utils.castView(view, R.id.mCourseDwon, "field 'mCourseDwon'", ImageView.class);
        mCourseDwonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCourseCollect, "field 'mCourseCollect' and method 'onClick'");
        target.mCourseCollect = Utils.castView(view, R.id.mCourseCollect, "field 'mCourseCollect'", ImageView.class);
        mCourseCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCourseShare, "field 'mCourseShare' and method 'onClick'");
        target.mCourseShare = Utils.castView(view, R.id.mCourseShare, "field 'mCourseShare'", ImageView.class);
        mCourseShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNewsTxt = Utils.findRequiredViewAsType(source, R.id.mNewsTxt, "field 'mNewsTxt'", TextView.class);
        target.mDwonNumber = Utils.findRequiredViewAsType(source, R.id.mDwonNumber, "field 'mDwonNumber'", TextView.class);
        target.mBrowse = Utils.findRequiredViewAsType(source, R.id.mBrowse, "field 'mBrowse'", TextView.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.mComment, "field 'mComment'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
        // The view at this id must really be a TwinklingRefreshLayout, or the cast fails while
        // binding rather than later when the field is used.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.mUpload = Utils.findRequiredViewAsType(source, R.id.mUpload, "field 'mUpload'", TextView.class);
        target.mUploadCourse = Utils.findRequiredViewAsType(source, R.id.mUploadCourse, "field 'mUploadCourse'", TextView.class);
        target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.mPublishTime, "field 'mPublishTime'", TextView.class);
        target.mPraise = Utils.findRequiredViewAsType(source, R.id.mPraise, "field 'mPraise'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the binding was cleared, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.titleContent = null;
        target.mTitleSearch = null;
        target.mDiscussRv = null;
        target.mCourseComment = null;
        target.mCourseDwon = null;
        target.mCourseCollect = null;
        target.mCourseShare = null;
        target.mNewsTxt = null;
        target.mDwonNumber = null;
        target.mBrowse = null;
        target.mComment = null;
        target.mScore = null;
        target.refreshLayout = null;
        target.mUpload = null;
        target.mUploadCourse = null;
        target.mPublishTime = null;
        target.mPraise = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the view would keep the activity reachable through its listener.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mCourseCommentView.setOnClickListener(null);
        mCourseCommentView = null;
        mCourseDwonView.setOnClickListener(null);
        mCourseDwonView = null;
        mCourseCollectView.setOnClickListener(null);
        mCourseCollectView = null;
        mCourseShareView.setOnClickListener(null);
        mCourseShareView = null;
        // Cleared last, which makes any later unbind call hit the check above.
        this.target = null;
    }
}
