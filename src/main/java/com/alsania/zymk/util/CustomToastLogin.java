/*
 * Shows a short bottom toast in the same way as CustomToast, but it inflates the toast_view_login
 * layout. The message goes into that layout's message TextView.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alsania.zymk.R;

public class CustomToastLogin {

    private static TextView mTextView;
    public static void showToast(Context context, String message) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_view_login, null);
        mTextView = toastRoot.findViewById(R.id.message);
        mTextView.setText(message);
        mTextView = null;
        Toast toastStart = new Toast(context);
        //获取屏幕高度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display height is read on every call, so the offset follows the current
        // display. For example, 2340 pixels gives an offset of 390.
        int height = wm.getDefaultDisplay().getHeight();
        //Toast的Y坐标是屏幕高度的1/6
        toastStart.setGravity(Gravity.BOTTOM, 0, height/6);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }
}
