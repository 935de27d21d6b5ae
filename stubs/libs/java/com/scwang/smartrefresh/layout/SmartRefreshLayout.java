// Stand-in for the smartrefresh library's SmartRefreshLayout (1.0.x): the same pull-to-refresh container as the
// tkrefreshlayout stand-in, behind the RefreshLayout interface.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends TwinklingRefreshLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                if (loadmoreListener != null) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public RefreshLayout setRefreshHeader(View header) {
        setHeaderView(header);
        return this;
    }

    /**
     * Only a BallPulseFooter set to Scale grows in place; any other view slides in, whereas in the
     * library every footer reports its own spinner style.
     */
    @Override
    public RefreshLayout setRefreshFooter(View footer) {
        setFooter(footer, footer instanceof BallPulseFooter
                && ((BallPulseFooter) footer).getSpinnerStyle() == SpinnerStyle.Scale);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        finishRefreshing();
        return this;
    }
}
