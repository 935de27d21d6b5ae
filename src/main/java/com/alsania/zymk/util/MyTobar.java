/*
 * Title bar built in code from XML attributes. The constructor reads the MyTobar styleable,
 * creates a left button, a right button and a centered title, places them with RelativeLayout
 * rules and forwards button clicks to a TopBarClickListener. A listener must be set through
 * setTopBarClickListener before either button is clicked, because the click handlers call it
 * directly.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsania.zymk.R;

public class MyTobar extends RelativeLayout {
    private String titleText;
    private float titleSize;
    private int titleColor;
    private String leftText;
    private Drawable leftBackground;
    private int leftTextColor;
    private String rightText;
    private Drawable rightBackground;
    private int rightTextColor;
    private Button leftBtn, rightBtn;
    private TextView titleView;
    private RelativeLayout.LayoutParams leftParams, rightParams, titleParams;

    public void setTopBarClickListener(TopBarClickListener listener) {
        this.listener = listener;
    }

    private TopBarClickListener listener;

    public interface TopBarClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * This requires API 16 because View.setBackground, which both buttons use, exists only from
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MyTobar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTobar);
        // indices into the MyTobar styleable
        leftTextColor = ta.getColor(3, 0);
        leftBackground = ta.getDrawable(4);
        // A string attribute left unset yields null, and the TextView shows null as empty text.
        leftText = ta.getString(5);
        rightTextColor = ta.getColor(6, 0);
        rightBackground = ta.getDrawable(7);
        rightText = ta.getString(8);
        titleColor = ta.getColor(2, 0);
        // getDimension returns pixels already converted from dp or sp, which is why the size is
        // applied below with COMPLEX_UNIT_PX; passing it as sp would scale it a second time.
        titleSize = ta.getDimension(1, 0);
        titleText = ta.getString(0);
        // This returns the TypedArray once every value has been read, and ta must not be used
        // after this line.
        ta.recycle();
        leftBtn = new Button(context);
        rightBtn = new Button(context);
        titleView = new TextView(context);
        leftBtn.setText(leftText);
        leftBtn.setBackground(leftBackground);
        leftBtn.setTextColor(leftTextColor);
        rightBtn.setText(rightText);
        rightBtn.setBackground(rightBackground);
        rightBtn.setTextColor(rightTextColor);
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setGravity(Gravity.CENTER);
        leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Full parent height together with centered gravity keeps the title text vertically
        // centered in the bar.
        titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        addView(leftBtn, leftParams);
        rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(rightBtn, rightParams);
        // The title is added last, so it draws above either button where they overlap.
        titleParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(titleView, titleParams);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightClick();
            }
        });
    }

    public void setLeftVisibility(boolean leftTag) {
        if (leftTag) {
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the button out of layout, and the title stays where it is because it is
            // centered on the parent rather than placed relative to the buttons.
            leftBtn.setVisibility(View.GONE);
        }
    }

    public void setRightVisibility(boolean rightTag) {
        if (rightTag) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }
}
