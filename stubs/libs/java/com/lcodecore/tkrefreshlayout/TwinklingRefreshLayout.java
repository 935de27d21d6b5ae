// Stand-in for the tkrefreshlayout library's TwinklingRefreshLayout: a FrameLayout around one list; pulling down
// at the list's top calls onRefresh, pulling up at its bottom calls onLoadMore, with a header and a footer
// shown meanwhile until finishRefreshing()/finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout headerBox;
    private final FrameLayout footerBox;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private View headerView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean overScrollRefreshShow = true;
    /** The footer grows (scales) with the pull instead of sliding in. */
    protected boolean footerScales;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int dragDirection;
    private float offset;
    private ValueAnimator settle;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout sees the attribute set, so the library's tr_ XML attributes, such as those
     * enabling refresh or load more, are not read in this stub.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBox = new FrameLayout(context);
        headerBox.setVisibility(GONE);
        footerBox = new FrameLayout(context);
        footerBox.setVisibility(GONE);
        super.addView(headerBox, -1, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        super.addView(footerBox, -1, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        setHeaderView(new ProgressLayout(context));
        setFooter(new ProgressBar(context), false);
    }

    /** The list: the first child that is not the header or the footer. */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerBox && child != footerBox) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Children go under the header and footer, which stay drawn on top.
        super.addView(child, index < 0 ? getChildCount() - 2 : index, params);
    }

    /**
     * Only onRefresh and onLoadMore are ever called in this stub; the library's layout also
     * reports pulling, releasing and finishing to this listener.
     */
    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(View header) {
        headerBox.removeAllViews();
        headerView = header;
        headerBox.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected void setFooter(View footer, boolean scales) {
        footerBox.removeAllViews();
        footerScales = scales;
        footerBox.addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * The flag is stored but nothing in this stub reads it, so no fling over-scroll happens here;
     * the library uses it to turn its over-scroll bounce on and off.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /**
     * Stored and never read in this stub, unlike the library, where it decides whether the header
     * shows during an over-scroll.
     */
    public void setOverScrollRefreshShow(boolean overScrollRefreshShow) {
        this.overScrollRefreshShow = overScrollRefreshShow;
    }

    /** Shows the header and calls onRefresh from the message queue, after the caller's set-up. */
    public void startRefresh() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!refreshing && !loading) {
                beginRefresh();
            }
        });
    }

    private void beginRefresh() {
        refreshing = true;
        settleTo(headerHeight);
        if (headerView instanceof ProgressLayout) {
            ((ProgressLayout) headerView).spin(true);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        loading = true;
        settleTo(-footerHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            if (headerView instanceof ProgressLayout) {
                ((ProgressLayout) headerView).spin(false);
            }
            settleTo(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            settleTo(0);
        }
    }

    /** Whether a move of dy from the touch-down starts a pull, and which way (1 down, -1 up, 0 none). */
    private int pullDirection(float dy) {
        View target = target();
        if (refreshing || loading || target == null || Math.abs(dy) <= touchSlop) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !target.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && enableLoadmore && !target.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = pullDirection(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = pullDirection(dy);
                }
                if (dragDirection == 1) {
                    applyOffset(Math.max(0, Math.min(dy / 2, headerHeight * 2)));
                } else if (dragDirection == -1) {
                    applyOffset(Math.min(0, Math.max(dy / 2, -footerHeight * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection == 1 && offset >= headerHeight) {
                    beginRefresh();
                } else if (dragDirection == -1 && offset <= -footerHeight) {
                    beginLoadMore();
                } else if (dragDirection != 0) {
                    settleTo(0);
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void settleTo(float to) {
        if (settle != null) {
            settle.cancel();
        }
        settle = ValueAnimator.ofFloat(offset, to).setDuration(200);
        settle.addUpdateListener(a -> applyOffset((Float) a.getAnimatedValue()));
        settle.start();
    }

    /** Moves the list by value (down for a refresh, up for loading more) and shows the header or footer. */
    private void applyOffset(float value) {
        offset = value;
        View target = target();
        if (target != null) {
            target.setTranslationY(floatRefresh && value > 0 ? 0 : value);
        }
        headerBox.setVisibility(value > 0 ? VISIBLE : GONE);
        headerBox.setTranslationY(value - headerHeight);
        if (headerView instanceof ProgressLayout) {
            ((ProgressLayout) headerView).onPull(value / headerHeight);
        }
        footerBox.setVisibility(value < 0 ? VISIBLE : GONE);
        if (footerScales) {
            float scale = Math.min(1f, -value / footerHeight);
            footerBox.setScaleX(scale);
            footerBox.setScaleY(scale);
        } else {
            footerBox.setTranslationY(value + footerHeight);
        }
    }
}
