/*
 * Counts down on a text view: each tick shows the whole seconds left and makes it unclickable, and
 * at the end it shows the retry text and is clickable again.
 */
package com.alsania.zymk.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer{
    private TextView code;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView code) {
        super(millisInFuture, countDownInterval);
        this.code=code;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        code.setClickable(false);
        // Integer division drops the fraction, so 59,400 ms left shows as 59 followed by "秒".
        code.setText(millisUntilFinished / 1000 + "秒");
        code.setTextSize(16);
        code.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onFinish() {
        code.setText("重新获取");
        code.setClickable(true);
        code.setTextSize(16);
        code.setTextColor(Color.parseColor("#1fc8ae"));
    }
}
