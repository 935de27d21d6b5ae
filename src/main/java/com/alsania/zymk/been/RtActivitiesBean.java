/*
 * Pairs a chapter label with a list whose items hold boxed Integer fields, so any of them may be
 * null.
 */
package com.alsania.zymk.been;

import java.util.List;

public class RtActivitiesBean {
    public String chapterSection;
    public List<ActivitiesBean> questions;

    public static class ActivitiesBean{
        public Integer itemId;
        public Integer index;
        public String title ;
    }
}
