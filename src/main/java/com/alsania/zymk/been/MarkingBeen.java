package com.alsania.zymk.been;

/**
 * Reply of the marking list.
 */
public class MarkingBeen {


    public static class BodyBean {
    }
}
