// Stand-in for the convenientbanner library's ConvenientBanner: a ViewPager of one page per item, each made by a
// Holder; it can loop round and turns to the next page every startTurning interval until stopTurning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    /** A looping banner offers this many rounds of its items, starting in the middle. */
    private static final int ROUNDS = 1000;

    private final ViewPager pager;
    private final SparseArray<Holder<T>> holders = new SparseArray<>();
    private CBViewHolderCreator<? extends Holder<T>> creator;
    private List<T> items = new ArrayList<>();
    private boolean canLoop = true;
    private boolean turning;
    private long interval;
    private OnItemClickListener onItemClickListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (turning && adapter != null && adapter.getCount() > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < adapter.getCount() ? next : 0);
            }
            if (turning) {
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The shown page's holder is told again, so what it shows outside the page follows.
                Holder<T> holder = holders.get(position);
                if (holder != null) {
                    int index = position % items.size();
                    holder.UpdateUI(getContext(), index, items.get(index));
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> items) {
        this.creator = creator;
        this.items = items == null ? new ArrayList<T>() : items;
        resetPages();
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        resetPages();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * In this stub turning goes on while the user touches or drags the pager, unlike the library
     * banner, which stops turning on touch down and starts it again when the touch ends.
     */
    public ConvenientBanner<T> startTurning(long interval) {
        stopTurning();
        this.interval = interval;
        turning = true;
        postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    private void resetPages() {
        if (creator == null) {
            return;
        }
        holders.clear();
        final boolean loops = canLoop && items.size() > 1;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loops ? items.size() * ROUNDS : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % items.size();
                Holder<T> holder = creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), index, items.get(index));
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                });
                container.addView(page);
                holders.put(position, holder);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                holders.remove(position);
            }
        });
        if (loops) {
            pager.setCurrentItem(items.size() * (ROUNDS / 2), false);
        }
    }
}
