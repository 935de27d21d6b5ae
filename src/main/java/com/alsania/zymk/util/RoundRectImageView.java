/*
 * Clips only the content drawn by ImageView's onDraw to a rounded rect of the current size; the
 * background is drawn before onDraw and keeps square corners.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image shown with rounded corners.
 */
public class RoundRectImageView extends ImageView {

    private final Path path = new Path();
    private final float radius;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DensityUtil.dp2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so a resize is honoured; save and restore keep the clip from
        // outliving this draw.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
