/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.alsania.zymk.been;

public class FragmentRadioBean {
}
