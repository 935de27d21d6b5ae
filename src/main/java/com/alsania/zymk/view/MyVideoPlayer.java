package com.alsania.zymk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The course video player. Its back mark leaves full screen, or, in the page, leaves the activity.
 */
public class MyVideoPlayer extends JCVideoPlayerStandard {

    private Activity activity;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton && currentScreen != SCREEN_WINDOW_FULLSCREEN && activity != null) {
            activity.finish();
            return;
        }
        super.onClick(v);
    }
}
