/*
 * Centered dialog that shows the shared_result_dialog layout with a swinging entrance and a width
 * scaled to 85 percent of the screen; it sets no text or click handlers.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.widget.base.BaseDialog;
import com.alsania.zymk.R;

public class MySharedDialog extends BaseDialog<MySharedDialog> {

    @BindView(R.id.mSharedDialog)
    TextView mSharedDialog;
    Context context;

    public MySharedDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // On a display 1080 pixels wide this gives a dialog about 918 pixels wide.
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.shared_result_dialog, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
