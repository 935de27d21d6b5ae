/*
 * Draws one horizontal dashed line across the full width of the view at its vertical middle, using
 * the "line" color resource and a 3-pixel stroke.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alsania.zymk.R;

public class DashedLine extends View{
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath;

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.line));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        // The intervals {15, 5} draw 15 pixels, then leave a 5-pixel gap, a 20-pixel period. Phase
        // 0 makes the line start with a dash.
        mPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Integer division floors odd heights: a 7-pixel-tall view draws at y = 3. The path is
        // reset first so that segments do not pile up across redraws.
        int center = getHeight()/2;
        mPath.reset();
        mPath.moveTo(0, center);
        mPath.lineTo(getWidth(), center);
        canvas.drawPath(mPath, mPaint);
    }
}
