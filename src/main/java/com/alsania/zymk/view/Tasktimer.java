/*
 * Counts down a total of seconds and shows what remains through TimeUtil.calculatTime. initTime
 * sets the total and the text, and start posts the first tick a second later. Each tick reposts
 * itself until the count reaches zero, then calls the listener once.
 */
package com.alsania.zymk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alsania.zymk.util.TimeUtil;

/**
 * A countdown shown as "HH:mm:ss" that ticks each second and tells its listener when it reaches zero.
 */
public class Tasktimer extends TextView {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private int seconds;
    private OnTimeCompleteListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count drops before the test, so initTime(0, 0, 2) shows 00:00:01 after one
            // second and 00:00:00 with the listener after two; a total of zero or less ends on the
            // first tick.
            seconds--;
            if (seconds > 0) {
                setText(TimeUtil.calculatTime(seconds));
                postDelayed(this, 1000);
            } else {
                setText(TimeUtil.calculatTime(0));
                if (listener != null) {
                    listener.onTimeComplete();
                }
            }
        }
    };

    public Tasktimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(int hours, int minutes, int seconds) {
        this.seconds = hours * 3600 + minutes * 60 + seconds;
        setText(TimeUtil.calculatTime(Math.max(this.seconds, 0)));
    }

    public void start() {
        // Removing the pending tick first keeps a repeated start from running two chains of ticks
        // at once.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
