/*
 * Keeps the right compound drawable in step with focus and text: both focus changes and text edits
 * recompute whether the clear mark shows, and a release over the mark empties the field, which in
 * turn hides the mark.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field that shows a clear mark at its right end while it has focus and text; tapping the
 * mark empties the field.
 */
public class MClearEditText extends EditText {

    private final Drawable clear;

    public MClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // setCompoundDrawables draws with the drawable's own bounds, so it is sized here to a
        // square as tall as the text.
        clear.setBounds(0, 0, size, size);
        showClear(false);
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clear : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the right padding inward by the mark's width, e.g. width 600,
        // padding 20 and mark 40 give x ≥ 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run from the EditText constructor before clear is assigned, so null
        // here means not yet set up.
        if (clear != null) {
            showClear(hasFocus() && text.length() > 0);
        }
    }
}
