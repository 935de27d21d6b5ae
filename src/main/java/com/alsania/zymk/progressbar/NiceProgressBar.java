/*
 * Draws a circular progress ring sized to the smaller side of the view, with the value as text in
 * the middle. The setters store the value, colors and percent-sign flag and return this for
 * chaining, but they do not redraw. noAnimShow() invalidates the view, and onDraw then paints a
 * full background ring, a colored arc proportional to the clamped value, and the whole-number
 * value in the centre.
 */
package com.alsania.zymk.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise to a percent value, with the value written in its middle. Set up by
 * chained calls ending in noAnimShow().
 */
public class NiceProgressBar extends View {

    /**
     * Not range-checked when set. onDraw clamps it only for the arc, so a value of 150 shows a
     * full ring but the text "150".
     */
    private float value;
    private boolean withPercent;
    private int textColor = Color.DKGRAY;
    private int defaultWheelColor = Color.LTGRAY;
    private int wheelColor = Color.BLUE;
    /**
     * Shared by the ring, the arc and the text, so onDraw resets style, color and width before
     * each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public NiceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The percent (0 to 100) the ring fills to. */
    public NiceProgressBar setTextMax(float value) {
        this.value = value;
        return this;
    }

    public NiceProgressBar showWithPercent(boolean withPercent) {
        this.withPercent = withPercent;
        return this;
    }

    public NiceProgressBar setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public NiceProgressBar setDefaultWheelColor(int defaultWheelColor) {
        this.defaultWheelColor = defaultWheelColor;
        return this;
    }

    public NiceProgressBar setWheelColor(int wheelColor) {
        this.wheelColor = wheelColor;
        return this;
    }

    /** Shows the value at once. */
    public void noAnimShow() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 200×100 view gives size 100 and stroke 10. The oval is inset by half the
        // stroke so the thick line stays inside the view: left 55, top 5, right 145, bottom 95.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        oval.set((getWidth() - size) / 2 + stroke / 2, (getHeight() - size) / 2 + stroke / 2,
                (getWidth() + size) / 2 - stroke / 2, (getHeight() + size) / 2 - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(defaultWheelColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(wheelColor);
        // The arc starts at -90 degrees, the top, and sweeps clockwise. A value of 25 sweeps 90
        // degrees, -10 sweeps 0 and 130 sweeps 360.
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(value, 100)) / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // (int) truncates, so 99.9 shows "99". Because ascent is negative, subtracting half of
        // descent plus ascent moves the baseline down so the text is centred vertically.
        canvas.drawText((int) value + (withPercent ? "%" : ""), getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
