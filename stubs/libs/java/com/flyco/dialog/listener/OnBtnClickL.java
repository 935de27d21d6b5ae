// Stand-in for the flyco dialog library's button listener.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
