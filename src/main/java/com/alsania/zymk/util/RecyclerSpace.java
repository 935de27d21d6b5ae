package com.alsania.zymk.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space (px) around the items of a list or grid, filled with the given colour.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int space;
    private final int color;

    public RecyclerSpace(int space, int color) {
        this.space = space;
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.drawColor(color);
    }
}
