// Stand-in for the flyco dialog library's NormalDialog: a title, a text and one to three buttons, built in code;
// button i calls the i-th OnBtnClickL given (or closes the dialog when there is none).
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    /** Title on the left above a coloured line. */
    public static final int STYLE_ONE = 0;
    /** Title and text centred, no line. */
    public static final int STYLE_TWO = 1;

    private String title = "温馨提示";
    private String content = "";
    private int style = STYLE_ONE;
    private boolean titleShow = true;
    private int bgColor = Color.WHITE;
    private float cornerRadius = 3;
    private int contentGravity = -1;
    private int titleTextColor = Color.parseColor("#333333");
    private int contentTextColor = Color.parseColor("#555555");
    private int titleLineColor = Color.parseColor("#1fc8ae");
    private int dividerColor = Color.parseColor("#dcdcdc");
    private float titleTextSize = 20;
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {Color.parseColor("#333333")};
    private float[] btnTextSizes = {15};
    private int btnPressColor = Color.parseColor("#e3e3e3");
    private OnBtnClickL[] btnListeners = new OnBtnClickL[0];

    private LinearLayout root;
    private TextView titleView;
    private View titleLine;
    private TextView contentView;
    private View divider;
    private LinearLayout buttons;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(mContext);
        titleView.setPadding(dp(15), dp(15), dp(15), dp(5));
        root.addView(titleView);
        titleLine = new View(mContext);
        root.addView(titleLine, new LinearLayout.LayoutParams(-1, dp(1)));
        contentView = new TextView(mContext);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(dp(15), dp(15), dp(15), dp(15));
        root.addView(contentView, new LinearLayout.LayoutParams(-1, -2));
        divider = new View(mContext);
        root.addView(divider, new LinearLayout.LayoutParams(-1, 1));
        buttons = new LinearLayout(mContext);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, dp(45)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(dp(cornerRadius));
        root.setBackground(bg);

        titleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        titleLine.setVisibility(titleShow && style == STYLE_ONE ? View.VISIBLE : View.GONE);
        titleLine.setBackgroundColor(titleLineColor);

        contentView.setText(content);
        contentView.setTextColor(contentTextColor);
        contentView.setGravity(contentGravity != -1 ? contentGravity
                : style == STYLE_TWO ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        divider.setBackgroundColor(dividerColor);

        buttons.removeAllViews();
        // The stub shows as many buttons as there are texts, clamped to one through three, unlike
        // the library dialog, which takes the count from btnNum and rejects bad text counts.
        int count = Math.max(1, Math.min(3, btnTexts.length));
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(dividerColor);
                buttons.addView(line, new LinearLayout.LayoutParams(1, -1));
            }
            TextView button = new TextView(mContext);
            button.setGravity(Gravity.CENTER);
            button.setText(i < btnTexts.length ? btnTexts[i] : "");
            button.setTextColor(btnTextColors[Math.min(i, btnTextColors.length - 1)]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[Math.min(i, btnTextSizes.length - 1)]);
            StateListDrawable press = new StateListDrawable();
            press.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(btnPressColor));
            press.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(press);
            final int index = i;
            button.setOnClickListener(v -> {
                if (index < btnListeners.length && btnListeners[index] != null) {
                    btnListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, -1, 1));
        }
    }

    private int dp(float value) {
        return (int) (value * mDisplayMetrics.density + 0.5f);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadiusDp) {
        this.cornerRadius = cornerRadiusDp;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSizeSp) {
        this.titleTextSize = titleTextSizeSp;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        this.titleLineColor = titleLineColor;
        return this;
    }

    /**
     * Any number of texts is accepted here, even none or more than three, unlike the library,
     * which throws IllegalStateException unless there are one to three.
     */
    public NormalDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    /**
     * An empty argument is ignored here and the old colours stay, unlike the library, which throws
     * IllegalStateException when the count is outside one to three; btnTextSize below does the
     * same with sizes.
     */
    public NormalDialog btnTextColor(int... btnTextColors) {
        if (btnTextColors.length > 0) {
            this.btnTextColors = btnTextColors;
        }
        return this;
    }

    public NormalDialog btnTextSize(float... btnTextSizesSp) {
        if (btnTextSizesSp.length > 0) {
            this.btnTextSizes = btnTextSizesSp;
        }
        return this;
    }

    public NormalDialog btnPressColor(int btnPressColor) {
        this.btnPressColor = btnPressColor;
        return this;
    }

    /** The listeners of the buttons, left to right. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        btnListeners = listeners;
    }
}
