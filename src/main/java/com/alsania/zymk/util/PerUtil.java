package com.alsania.zymk.util;

import java.text.DecimalFormat;

/**
 * Percent texts.
 */
public class PerUtil {

    /** A fraction (0.25) as a percent text ("25%"). */
    public static String percent(double fraction) {
        return percent1(fraction * 100);
    }

    /** A value that is already in percent (25) as a percent text ("25%"). */
    public static String percent1(double percent) {
        return new DecimalFormat("0.##").format(percent) + "%";
    }
}
