/*
 * Shows a centered dialog with a swing entry animation that inflates collect_dialog and binds its
 * TextView. No listener is set before showing, and its text stays as the layout defines it.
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

public class MyCollectDialog extends BaseDialog<MyCollectDialog> {
    @BindView(R.id.mCollectDialog)
    TextView mCollectDialog;

    Context context;

    public MyCollectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 0.85 of the screen width. For example, a 1080-pixel-wide screen
        // gives 918 pixels.
        widthScale(0.85f);

        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.collect_dialog, null);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


}
