package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.been.PraxisPopuBean;

/**
 * The set popup of the marking screen: one row per chapter, its sections and sets listed by
 * MarkPopuSectionAdapter, which broadcasts the chosen set.
 */
public class MarkPopuAdapter extends ChapterAdapter {

    public MarkPopuAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.Adapter sections(PraxisPopuBean chapter) {
        MarkPopuSectionAdapter adapter = new MarkPopuSectionAdapter(mContext);
        adapter.setBean(chapter.getSections(), chapter.getExerciseSets());
        return adapter;
    }
}
