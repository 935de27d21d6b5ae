// Stand-in for the smartrefresh library's MaterialHeader: the circular refresh spinner, optionally over a
// curved (bezier) wave.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class MaterialHeader extends ProgressLayout {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private boolean showBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are not read and the wave colour is fixed, whereas the library's header takes
     * its colours and wave setting from attributes.
     */
    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#331fc8ae"));
        setWillNotDraw(false);
    }

    public MaterialHeader setShowBezierWave(boolean showBezierWave) {
        this.showBezierWave = showBezierWave;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBezierWave) {
            int w = getWidth();
            int h = getHeight();
            wave.reset();
            wave.moveTo(0, 0);
            wave.lineTo(w, 0);
            wave.lineTo(w, h / 2f);
            wave.quadTo(w / 2f, h * 1.5f, 0, h / 2f);
            wave.close();
            canvas.drawPath(wave, wavePaint);
        }
    }
}
