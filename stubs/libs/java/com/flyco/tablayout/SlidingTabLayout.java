// Stand-in for the flyco tablayout library's SlidingTabLayout: a scrolling row of tab titles bound to a ViewPager
// (titles from the adapter or given), with an underline under the current page and a MsgView badge per tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED = Color.parseColor("#1fc8ae");
    private static final int UNSELECTED = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private ViewPager viewPager;
    private String[] titles;
    private boolean tabSpaceEqual;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attribute set reaches only HorizontalScrollView, so the library's tl_ XML attributes for
     * indicator, text colours and sizes have no effect here, and the colours stay fixed.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /** Binds to the pager; titles, when given, name the tabs instead of the adapter's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter gives zero tabs here, and titles are never checked against the page
        // count, unlike the library, which throws IllegalStateException for a missing pager or
        // adapter, for empty titles, or for titles whose length differs from the adapter's count.
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            tabsContainer.addView(newTab(i, title == null ? "" : title));
        }
        applyTabWidths();
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabColors();
    }

    private View newTab(final int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        int pad = dp(15);
        tab.setPadding(pad, 0, pad, 0);
        tab.setClipChildren(false);
        TextView text = new TextView(getContext());
        text.setId(View.generateViewId());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(text, textParams);
        MsgView msg = new MsgView(getContext());
        msg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(-2, dp(16));
        msgParams.addRule(RelativeLayout.RIGHT_OF, text.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, text.getId());
        msgParams.topMargin = -dp(6);
        tab.addView(msg, msgParams);
        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return tab;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        applyTabWidths();
    }

    private void applyTabWidths() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, -1, 1)
                    : new LinearLayout.LayoutParams(-2, -1));
        }
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView text = (TextView) ((RelativeLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            text.setTextColor(i == currentTab ? SELECTED : UNSELECTED);
        }
        invalidate();
    }

    /** The tab at position, or the last tab for a position past the end. */
    private RelativeLayout tabAt(int position) {
        int last = tabsContainer.getChildCount() - 1;
        return (RelativeLayout) tabsContainer.getChildAt(Math.max(0, Math.min(position, last)));
    }

    public MsgView getMsgView(int position) {
        return (MsgView) tabAt(position).getChildAt(1);
    }

    /** Shows the badge of a tab with num (a plain dot when num is not positive). */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        msg.setText(num > 0 ? (num > 99 ? "99+" : String.valueOf(num)) : "");
        msg.setVisibility(View.VISIBLE);
    }

    /** Moves a tab's badge leftPadding dp right of the title and bottomPadding dp above its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        params.topMargin = -dp(bottomPadding);
        msg.setLayoutParams(params);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabColors();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        int height = getHeight();
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }
}
