/*
 * Passes the horizontal progress bar style as the default style, so layouts get a horizontal bar
 * without setting one.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (download progress).
 */
public class MyHoriztalProgressBar extends ProgressBar {

    public MyHoriztalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
