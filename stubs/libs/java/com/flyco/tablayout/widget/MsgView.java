// Stand-in for the flyco tablayout library's MsgView: a round badge text with a fill and a stroke colour.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable shape = new GradientDrawable();
    private final int strokeWidth;

    public MsgView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only TextView; the library's MsgView reads its own fill, stroke and
     * corner attributes, while here the fill starts fixed.
     */
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = Math.max(1, (int) density);
        shape.setCornerRadius(100 * density);
        shape.setColor(Color.parseColor("#ff4f4f"));
        setBackground(shape);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        int pad = (int) (4 * density);
        setPadding(pad, 0, pad, 0);
        setMinWidth((int) (8 * density));
        setMinHeight((int) (8 * density));
    }

    /** The badge's fill (its shape stays). */
    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        shape.setStroke(strokeWidth, color);
        invalidate();
    }
}
