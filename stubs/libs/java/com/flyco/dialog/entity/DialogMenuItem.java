// Stand-in for the flyco dialog library's DialogMenuItem: one row of a NormalListDialog, a text and an icon (0 = none).
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }
}
