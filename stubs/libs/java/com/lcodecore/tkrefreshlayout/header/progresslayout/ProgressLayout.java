// Stand-in for the tkrefreshlayout library's ProgressLayout: a refresh header holding a circular spinner
// whose arc follows the pull and which turns while refreshing.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ProgressLayout extends FrameLayout {
    private final CircularProgressDrawable spinner;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new CircularProgressDrawable(context);
        spinner.setStyle(CircularProgressDrawable.DEFAULT);
        ImageView image = new ImageView(context);
        image.setImageDrawable(spinner);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getResources().getColor(colorResIds[i]);
        }
        spinner.setColorSchemeColors(colors);
    }

    /** Called by the refresh layout: fraction is the pull over the header's height. */
    public void onPull(float fraction) {
        if (!spinner.isRunning()) {
            spinner.setStartEndTrim(0f, 0.8f * Math.max(0f, Math.min(1f, fraction)));
        }
    }

    /** Called by the refresh layout as a refresh starts and ends. */
    public void spin(boolean on) {
        if (on) {
            spinner.start();
        } else {
            spinner.stop();
        }
    }
}
