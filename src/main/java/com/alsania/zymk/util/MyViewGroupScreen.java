package com.alsania.zymk.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The row-wrapping chip group of the filter (screening) panels.
 */
public class MyViewGroupScreen extends MyViewGroup {

    public MyViewGroupScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
