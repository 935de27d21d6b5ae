/*
 * Feeds ChapterAdapter one section adapter per chapter for the tests tab, each built with the
 * course and serial ids fixed at construction.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.been.PraxisPopuBean;

/**
 * The course tests tab: one row per chapter, its sections and sets listed by NewtestListjieAdapter.
 */
public class NewtestListzhangAdapter extends ChapterAdapter {
    /**
     * Never reassigned after the constructor, so every section adapter gets the same pair of ids.
     */
    private String courseId;
    private String serialId;

    public NewtestListzhangAdapter(Activity mContext, String courseId, String serialId) {
        super(mContext);
        this.courseId = courseId;
        this.serialId = serialId;
    }

    @Override
    protected RecyclerView.Adapter sections(PraxisPopuBean chapter) {
        // A fresh adapter per call, loaded with the chapter's sections and exercise sets in one
        // setBean call.
        NewtestListjieAdapter adapter = new NewtestListjieAdapter(mContext, courseId, serialId);
        adapter.setBean(chapter.getSections(), chapter.getExerciseSets());
        return adapter;
    }
}
