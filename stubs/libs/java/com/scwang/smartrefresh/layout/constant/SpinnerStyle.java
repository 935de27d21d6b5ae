// Stand-in for the smartrefresh library's SpinnerStyle: how a footer appears as the list is pulled up.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Slides in with the list. */
    Translate,
    /** Grows in place. */
    Scale
}
